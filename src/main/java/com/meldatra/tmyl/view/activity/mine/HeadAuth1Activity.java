/*
 * Shows the avatar and its check state, reloaded from AuthStatusManager on every onResume so that
 * a return from the upload or detection screen shows the new state. The stored status decides what
 * the button opens. The detection result comes back as a HeadAuthEvent on the EventBus, and a
 * successful capture is sent to verifyAvatar. The outcome is judged by reloading the user and
 * reading its avatar-verified flag, not by the verify response.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AvatarAuthenticationStatus;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.callback.AuthStatusListener;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.listener.RealPersonListener;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;

/**
 * Real-person avatar check, step one: my avatar and its check state. Without an avatar of my own the
 * button opens the avatar upload; otherwise it opens head detection (step two), whose face is then
 * compared with the avatar (CerCenter/v3/avatarCer). A pass makes the avatar verified.
 */
public class HeadAuth1Activity extends BaseActivity {
    @BindView(R.id.head_auth1_avatar)
    ImageView headAuth1Avatar;
    @BindView(R.id.head_auth1_status)
    TextView headAuth1Status;
    @BindView(R.id.head_auth1_start)
    TextView headAuth1Start;

    /**
     * Null until the first status load succeeds; while it is null the button does nothing.
     */
    private AvatarAuthenticationStatus status;

    public static void start(Context context) {
        Intent intent = new Intent(context, HeadAuth1Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_auth1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_head_auth1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AuthStatusManager.getInstance().getAvatarAuthStatus(new AuthStatusListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AvatarAuthenticationStatusVO vo) {
                status = vo.getStatus();
                ImageLoader.loadImage(vo.getAvatar(), headAuth1Avatar);
                // The status text is picked by enum ordinal, so the avatar_auth_status array must
                // hold one entry per AvatarAuthenticationStatus value in declaration order; for
                // example, the third constant reads index 2.
                headAuth1Status.setText(getResources().getStringArray(R.array.avatar_auth_status)[status.ordinal()]);
                // Before an avatar is uploaded the button offers the upload, and in any other
                // state it offers the check; once the check has passed, the button is hidden.
                headAuth1Start.setText(status == AvatarAuthenticationStatus.WAITING_UPLOAD ? R.string.upload_avatar : R.string.go_auth);
                headAuth1Start.setVisibility(status == AvatarAuthenticationStatus.PASSED ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }

    @Override
    protected void registerEvents() {
        // This subscription is how the detection screen's result reaches this screen, since
        // HeadAuth2Activity is started without a result request.
        EventBus.subscribe(this, HeadAuthEvent.class, this::onHeadAuthEvent);
    }

    @OnClick(R.id.head_auth1_start)
    public void onClick(View view) {
        // Any loaded state other than WAITING_UPLOAD, including a pending or failed check, opens
        // detection again.
        if (status == AvatarAuthenticationStatus.WAITING_UPLOAD) {
            openActivity(UploadHeadPicActivity.class);
        } else if (status != null) {
            HeadAuth2Activity.start(this);
        }
    }

    private void onHeadAuthEvent(HeadAuthEvent event) {
        // A failed capture or upload on the detection screen ends here with a toast, and nothing
        // is sent for checking.
        if (!event.isAuth()) {
            ToastUtil.showMessageRes(this, R.string.detection_failure);
            return;
        }
        // The token is the storage key under which the detection screen uploaded the face.
        AuthStatusManager.getInstance().verifyAvatar(event.getToken(), new RealPersonListener() {
            @Override
            public void onStart() {
                showLoadingDialog(R.string.waitting);
            }

            @Override
            public void onSuccess(Boolean passed) {
                // The passed value is not read. The reloaded user's isAvatarVerify() decides both
                // the message and whether the screen closes.
                UserManager.getInstance().loadUserInfo(getActivity(), new RequestCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        dismissLoadingDialog();
                        ToastUtil.showMessageRes(getActivity(), user.isAvatarVerify() ? R.string.auth_success : R.string.detection_failure);
                        // Only a verified avatar closes the screen; otherwise it stays open for
                        // another try.
                        if (user.isAvatarVerify()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        dismissLoadingDialog();
                        ToastUtil.showMessage(getActivity(), msg);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // Every path after onStart dismisses the dialog that onStart opened.
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }
}
