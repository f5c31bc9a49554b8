/*
 * Loads one moment by the id extra, shows it, and lets the user post a comment on it. The first
 * load and each comment post use the same MomentObserver. Its onNext passes the returned
 * MomentBean to showMoment, so the whole screen, comment list included, is redrawn from what the
 * server returns each time. Failures on either request only show a toast.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.MomentDetailCommentAdapter;

import io.reactivex.disposables.Disposable;

/**
 * One moment ("id" extra; "position" is its place in the list it was opened from): the author, the
 * text and picture, and the comments (moment/v1/view); a comment typed below is sent with
 * moment/v1/cmt, whose answer is the moment with it.
 */
public class MomentDetailActivity extends BaseActivity {
    @BindView(R.id.momentdetail_head)
    ImageView momentdetailHead;
    @BindView(R.id.momentdetail_name)
    TextView momentdetailName;
    @BindView(R.id.momentdetail_content)
    TextView momentdetailContent;
    @BindView(R.id.momentdetail_pic)
    ImageView momentdetailPic;
    @BindView(R.id.momentdetail_comments)
    RecyclerView momentdetailComments;
    @BindView(R.id.momentdetail_input)
    EditText momentdetailInput;

    /**
     * One Retrofit service, created when the screen is constructed and used for both the detail
     * and the comment requests.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    private MomentDetailCommentAdapter adapter;
    /**
     * Read once in initView and reused by every comment request, so comments always go to the
     * moment that was loaded.
     */
    private String id;

    /**
     * position is put into the intent, but initView reads only id.
     */
    public static void openDetail(Context context, String id, int position) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_moment_detail);
        id = getIntent().getStringExtra("id");
        adapter = new MomentDetailCommentAdapter(R.layout.item_mdc);
        momentdetailComments.setLayoutManager(new LinearLayoutManager(this));
        momentdetailComments.setAdapter(adapter);
        // The views stay as the layout has them until this answer arrives. On failure they stay
        // that way and only a toast appears.
        api.momentDetail(id).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new MomentObserver());
    }

    @OnClick(R.id.momentdetail_send)
    public void onClick(View view) {
        // Trimmed so that input of only spaces counts as empty and sends nothing.
        String content = momentdetailInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // This anonymous subclass clears the input and then lets MomentObserver.onNext redraw the
        // moment from the answer. On error onNext is never called, so the typed text stays and can
        // be sent again.
        api.momentCmt(new CommentMomentRequest(id, content)).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new MomentObserver() {
            @Override
            public void onNext(MomentBean moment) {
                momentdetailInput.setText(null);
                super.onNext(moment);
            }
        });
    }

    private void showMoment(MomentBean moment) {
        ImageLoader.loadImage(moment.getAvatar(), momentdetailHead);
        momentdetailName.setText(moment.getName());
        momentdetailContent.setText(moment.getContent());
        // Hides the picture view when the moment has no picture URL. The load on the next line
        // still runs with that value.
        momentdetailPic.setVisibility(TextUtils.isEmpty(moment.getContentPic()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImage(moment.getContentPic(), momentdetailPic);
        // Replaces the whole comment list with the one in the answer instead of appending to it.
        adapter.setList(moment.getCmts());
    }

    /**
     * Result handler shared by both requests. onSubscribe is empty, so the Disposable is not kept.
     */
    private class MomentObserver extends ApiObserver<MomentBean> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(MomentBean moment) {
            showMoment(moment);
        }

        @Override
        public void onError(ApiException e) {
            // Shows the error message as a toast and leaves the views as they were.
            ToastUtil.showMessage(getActivity(), e.getErrorMessage());
        }
    }
}
