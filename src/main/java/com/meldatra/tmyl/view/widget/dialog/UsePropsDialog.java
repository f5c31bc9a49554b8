/*
 * Bottom sheet that shows one prop, passed in the arguments under the key "data", and lets the
 * user switch whether that prop is in use. onViewCreated reads the prop and fills in the cover
 * image, name, expiry text and button label. Tapping btn_sure sends a request with the opposite
 * in-use flag and shows a loading indicator while the request runs. On success it notifies the
 * optional refresh listener, shows a toast and dismisses itself; on failure it stays open and
 * shows the error message.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.request.UserPropRequest;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PropImageView;

import io.reactivex.disposables.Disposable;

public class UsePropsDialog extends BaseDialog {
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.iv_props_mall_product_cover)
    PropImageView ivPropsMallProductCover;
    /**
     * Set only in onViewCreated and read by onBindClick, so the dialog expects its arguments to
     * carry a PropVO under "data".
     */
    PropVO prop;
    /**
     * Optional callback fired after a successful toggle; it may stay null, which the success path
     * checks.
     */
    OnRefreshListener refreshListener;
    @BindView(R.id.tv_props_expire_date)
    TextView tvPropsExpireDate;
    @BindView(R.id.tv_props_mall_product_name)
    BTextView tvPropsMallProductName;

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    protected int getGravity() {
        // 80 is the value of Android's Gravity.BOTTOM.
        return 80;
    }

    @Override
    protected int getHeight() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        return -2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_use_props;
    }

    @Override
    protected int getWidth() {
        // -1 is MATCH_PARENT, so the dialog fills the window's width.
        return -1;
    }

    public void setRefreshListener(OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Without arguments the views keep their layout defaults and prop stays null.
        if (arguments == null) {
            return;
        }
        this.prop = (PropVO) arguments.getSerializable("data");
        // Avatar frames with an SVGA animation show the animation, everything else only the icon
        if (this.prop.getPropType() == PropType.AVATAR_FRAME && !TextUtils.isEmpty(this.prop.getAnimateKey()) && this.prop.getAnimateKey().endsWith(".svga")) {
            this.ivPropsMallProductCover.loadProp(this.prop.getAnimateKey(), this.prop.getIcon());
        } else {
            this.ivPropsMallProductCover.loadProp("", this.prop.getIcon());
        }
        this.tvPropsMallProductName.setText(this.prop.getName());
        this.tvPropsExpireDate.setText(String.format("%s到期", this.prop.getValidityDate()));
        // The label follows the current state: a prop that is in use offers to release it, and any
        // other prop offers to use it now.
        this.btnSure.setText(this.prop.isUse() ? "解除使用" : "立即使用");
    }

    @OnClick({R.id.btn_sure})
    @SingleClick
    public void onBindClick(View view) {
        if (view.getId() != R.id.btn_sure) {
            return;
        }
        UserPropRequest userPropRequest = new UserPropRequest();
        // The request asks for the opposite of the current state; for example, isUse true sends
        // use=false to release the prop.
        userPropRequest.setUse(!this.prop.isUse());
        userPropRequest.setPid(this.prop.getId());
        userPropRequest.setPropType(this.prop.getPropType());
        ApiHelper.getApi().useProp(userPropRequest).compose(MainScheduler.bindLifecycle(this)).subscribe(new ApiObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                UsePropsDialog.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object obj) {
                if (UsePropsDialog.this.refreshListener != null) {
                    UsePropsDialog.this.refreshListener.onRefresh();
                }
                UsePropsDialog.this.hideLoading();
                // prop is not updated after the call, so isUse still holds the old state. If it
                // was false, the prop has just been applied and the use-success text is shown; if
                // it was true, the release text is shown.
                UiHelper.getToast().showToast(UiHelper.getContext(), !UsePropsDialog.this.prop.isUse() ? "使用成功" : "解除使用成功");
                // dismissAllowingStateLoss closes the dialog even if the response arrives after
                // the host's state has been saved, where a plain dismiss would throw.
                UsePropsDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onError(ApiException apiError) {
                // Loading is hidden, but the dialog stays open with the same prop, so another tap
                // repeats the same request.
                UsePropsDialog.this.hideLoading();
                UiHelper.getToast().showToast(UiHelper.getContext(), apiError.getMessage());
            }
        });
    }
}
