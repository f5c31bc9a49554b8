/*
 * Shows the current user's level and experience count, fetched once by a getUserLevel request when
 * the view is set up. The answer picks one of the three View2 callbacks: showUserLevel for a
 * positive level, showLevelEmpty otherwise, and showLevelError with the server's message when the
 * request fails. The "isOther" extra is read from the starting intent into a field the subclass
 * can see.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.contract.UserLevelContract;
import com.meldatra.tmyl.network.RetrofitProvider;
import io.reactivex.disposables.Disposable;

/**
 * Grades: the party level and its experience, as the server counts them; "isOther" is set when opened from another
 * user's card.
 */
public class MyGradesActivity extends BaseActivity implements UserLevelContract.View2 {
    protected boolean isOther;

    /**
     * The extra key must match the one initView reads; an intent built elsewhere without it makes
     * isOther false.
     */
    public static void start(Context context, boolean isOther) {
        Intent intent = new Intent(context, MyGradesActivity.class);
        intent.putExtra("isOther", isOther);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_grades;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_grades);
        isOther = getIntent().getBooleanExtra("isOther", false);
        RetrofitProvider.getInstance().createService(SAPI.class).getUserLevel().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<UserLevelVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserLevelVO level) {
                // Only a level above zero counts as having a grade: level 3 shows "3" and the
                // count, while level 0 or a negative level shows the empty text.
                if (level.getLevel() > 0) {
                    showUserLevel(level);
                } else {
                    showLevelEmpty();
                }
            }

            @Override
            public void onError(ApiException e) {
                showLevelError(e.getErrorMessage());
            }
        });
    }

    @Override
    public void showUserLevel(UserLevelVO resp) {
        ((TextView) findViewById(R.id.my_grades_level)).setText(getString(R.string.lv_level, resp.getLevel()));
        ((TextView) findViewById(R.id.my_grades_count)).setText(getString(R.string.my_grades_count, resp.getCount()));
    }

    @Override
    public void showLevelEmpty() {
        ((TextView) findViewById(R.id.my_grades_level)).setText(R.string.my_grades_empty);
    }

    @Override
    public void showLevelError(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
