/*
 * Shows the intimacy between the current user and one target user in a centered dialog. The caller
 * sets the target id with setData before the view is created. onViewCreated then hides the content
 * and shows a loading dialog while the intimacy request runs. On success it fills both avatars,
 * the title and text blocks, and an optional list of lock or unlock rows. On failure it shows the
 * server message as a toast and closes itself, and the single bound button also just closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.request.IntimacyDialogRequest;
import com.meldatra.tmyl.bean.response.IntimacyDialogResponse;
import com.meldatra.tmyl.bean.vo.UnlockText;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

/**
 * 亲密度弹窗
 */
public class IntimacyDialog extends BaseDialog {
    @BindView(R.id.dialog_intimacy_head1)
    ImageView dialogIntimacyHead1;
    @BindView(R.id.dialog_intimacy_head2)
    ImageView dialogIntimacyHead2;
    @BindView(R.id.intimacy_title)
    TextView intimacyTitle;
    @BindView(R.id.intimacy_skill)
    TextView intimacySkill;
    @BindView(R.id.intimacy_permission)
    RecyclerView intimacyPermission;
    @BindView(R.id.intimacy_iknow)
    BTextView intimacyIknow;
    @BindView(R.id.intimacy_skill_title)
    BTextView intimacySkillTitle;
    @BindView(R.id.intimacy_permission_title)
    BTextView intimacyPermissionTitle;

    /**
     * Target user whose intimacy is requested; it stays null unless setData ran before
     * onViewCreated.
     */
    private String targetUserId;
    /**
     * Loading dialog created for each view; it is shown when the request subscribes and dismissed
     * on both success and error.
     */
    private Dialog loadingDialog;

    public void setData(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the DialogFragment builds its Dialog, which is why it sits in
        // onCreate and not later.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content stays hidden so empty views never show while the request is pending;
        // showIntimacyInfo makes it visible again.
        contentView.setVisibility(View.GONE);
        loadingDialog = UiHelper.getDialogHelper().createLoadingDialog(getActivity(), getString(R.string.waitting));
        ApiHelper.getInstance().getIntimacyDialogInfo(new IntimacyDialogRequest(targetUserId))
                .compose(MainScheduler.create(null)).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object pResult) {
                // The observer is raw, so the result arrives as Object and is cast to the response
                // type here.
                showResponse((IntimacyDialogResponse) pResult);
            }

            @Override
            public void onError(ApiException pError) {
                loadingDialog.dismiss();
                UiHelper.getToastHelper().showToast(UiHelper.getContext(), pError.getErrorMessage());
                // State loss is allowed because the error can arrive after the host has saved its
                // state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                loadingDialog.show();
            }

            public void showResponse(IntimacyDialogResponse resp) {
                loadingDialog.dismiss();
                showIntimacyInfo(resp);
            }
        });
    }

    private void showIntimacyInfo(IntimacyDialogResponse resp) {
        contentView.setVisibility(View.VISIBLE);
        //展示亲密度信息
        ImageLoader.load(resp.getAvatar(), dialogIntimacyHead1);
        ImageLoader.load(resp.getTargetAvatar(), dialogIntimacyHead2);
        intimacyTitle.setText(resp.getText());
        intimacySkillTitle.setText(resp.getSubTitle());
        intimacySkill.setText(resp.getSubText());
        intimacyPermissionTitle.setText(resp.getSubTitle2());
        // A null or empty unlock list hides the RecyclerView rather than leaving an empty block; a
        // list of three items gives three rows.
        if (resp.getSubText2List() != null && resp.getSubText2List().size() > 0) {
            intimacyPermission.setVisibility(View.VISIBLE);
            intimacyPermission.setLayoutManager(new LinearLayoutManager(getActivity()));
            intimacyPermission.setAdapter(new BaseQuickAdapter<UnlockText, BaseViewHolder>(R.layout.item_intimacy_dialog, resp.getSubText2List()) {
                @Override
                protected void convert(BaseViewHolder helper, UnlockText item) {
                    bindUnlockText(helper, item);
                }

                protected void bindUnlockText(BaseViewHolder helper, UnlockText unlockText) {
                    // Each row shows the unlock icon when isUnlock is true and the lock icon
                    // otherwise, next to the item's text.
                    helper.setImageResource(R.id.item_intimacy_state,(unlockText.isUnlock())?R.drawable.ic_intimacy_unlock:R.drawable.ic_intimacy_lock);
                    helper.setText(R.id.item_intimacy_des,unlockText.getText());
                }
            });
        } else {
            intimacyPermission.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_intimacy;
    }

    @SingleClick
    @OnClick
    public void onClick() {
        // The view binding wires the intimacy_iknow view to this method, which only closes the
        // dialog.
        dismissAllowingStateLoss();
    }
}
