/*
 * Lets the user score the anchor of the room they last left and send that score to the server.
 * start opens the screen with no extras. The room id is read only at submit time from
 * RoomManager's room cache, so the cache must still hold that room then. onClick serves both
 * buttons: skip finishes at once, while submit builds the request, shows a loading dialog during
 * the call and closes the screen once the server answers. On failure the screen stays open with an
 * error toast, so the user can try again or skip.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

/**
 * Rating the anchor of the date room just left: one to five stars, sent with room/v1/assessAnchor
 * for that room; skipping closes the screen.
 */
public class AssessAnchorActivity extends BaseActivity {
    @BindView(R.id.assess_rating)
    RatingBar assessRating;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AssessAnchorActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assess_anchor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_assess_anchor);
    }

    @OnClick({R.id.assess_submit, R.id.assess_skip})
    public void onClick(View view) {
        // Both bound buttons land here and are told apart by id; any view other than skip is
        // treated as submit.
        if (view.getId() == R.id.assess_skip) {
            finish();
            return;
        }
        AssessAnchorRequest request = new AssessAnchorRequest();
        request.setRoomId(RoomManager.getInstance().getRoomCache().getLastRoomId());
        // getRating returns a float, and the cast drops any fraction, so a bar showing 3.5 stars
        // sends 3.
        request.setScore((int) assessRating.getRating());
        RetrofitProvider.getInstance().createService(SAPI.class).assessAnchor(request)
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is shown on subscribe and dismissed in both onNext and onError, so
                // each way the call can end takes it down.
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(Boolean done) {
                // The screen closes on any answer, whatever Boolean the server returns.
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
