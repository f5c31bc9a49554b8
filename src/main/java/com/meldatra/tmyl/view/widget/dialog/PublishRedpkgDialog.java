/*
 * Bottom dialog for publishing a red envelope of diamonds, either in a family chat or as a family
 * recruitment envelope. The caller sets the group and type with setGroupAndType before the view is
 * created. onViewCreated then picks the title and visible rows by type, and fetches the envelope
 * config while the content stays hidden. bindConfig fills the fields with the config's minimums
 * and the balance, and it stores the config that sendRedEnvelope later checks the parsed input
 * against. Confirm runs the empty-field checks and then sends the request; a failed config load
 * closes the dialog, while a failed send leaves it open.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.KeyboardUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.request.SendRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

import java.math.BigInteger;
import java.util.concurrent.TimeUnit;

import top.androidman.SuperButton;

public class PublishRedpkgDialog extends BaseDialog {
    
    
    /**
     * Null until setGroupAndType runs. It chooses the layout branch in onViewCreated and is passed
     * into both requests.
     */
    private RedEnvelopeType redEnvelopeType;
    
    /**
     * Sent as the group of the new envelope; nothing else in this class reads it.
     */
    private String groupId;
    
    @BindView(R.id.publishredpkg_amount)
    EditText publishredpkgAmount;
    @BindView(R.id.publishredpkg_count)
    EditText publishredpkgCount;
    @BindView(R.id.publishredpkg_desc)
    EditText publishredpkgDesc;
    @BindView(R.id.publishredpkg_confirm)
    SuperButton publishredpkgConfirm;
    @BindView(R.id.publishredpkg_coins)
    TextView publishredpkgCoins;
    @BindView(R.id.publishredpkg_recharge)
    SuperButton publishredpkgRecharge;
    @BindView(R.id.publishredpkg_title)
    TextView publishredpkgTitle;
    @BindView(R.id.publishredpkg_des)
    TextView publishredpkgDes;
    @BindView(R.id.publishredpkg_cunsume_coin)
    TextView publishredpkgCunsumeCoin;
    
    /**
     * Null until the config request succeeds. sendRedEnvelope compares the entered amount and
     * count with its minimums.
     */
    private RedEnvelopesConfigResponse redEnvelopesConfig;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame, and the style resource is used as the
        // dialog theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }
    
    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept hidden until the config arrives, so the fields are not shown before they hold the
        // minimum values.
        contentView.setVisibility(View.GONE);
        
        // Any type other than FAMILY_CHAT, null included, takes the recruitment branch. Only that
        // branch shows the total row and listens for text changes.
        if (redEnvelopeType == RedEnvelopeType.FAMILY_CHAT) {
            publishredpkgTitle.setText("发红包");
            publishredpkgDes.setVisibility(View.GONE);
            publishredpkgCunsumeCoin.setVisibility(View.GONE);
        } else {
            publishredpkgTitle.setText("家族招募红包");
            publishredpkgDes.setVisibility(View.VISIBLE);
            publishredpkgCunsumeCoin.setVisibility(View.VISIBLE);
            // Each keystroke restarts a 500 ms wait, so typing 1, 2, 3 quickly recomputes once,
            // after the last key. Both fields feed the same update because the total depends on
            // both.
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(publishredpkgAmount)
                      .debounce(500, TimeUnit.MILLISECONDS)
                      .compose(MainScheduler.verifyLifecycle())
                      .subscribe(this::onAmountChanged);
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(publishredpkgCount)
                      .debounce(500, TimeUnit.MILLISECONDS)
                      .compose(MainScheduler.verifyLifecycle())
                      .subscribe(this::onCountChanged);
        }
        
        // Loads the config for this envelope type. showLoading in onSubscribe covers the wait, and
        // each outcome hides the loading indicator again.
        ApiHelper.getApi()
                 .getRedEnvelopesConfig(new RedEnvelopesConfigRequest(redEnvelopeType))
                 .compose(MainScheduler.bindToLifecycle(this))
                 .subscribe(new ApiObserver<RedEnvelopesConfigResponse>() {
                     @Override
                     public void onFailure(ApiException apiError) {
                         hideLoading();
                         UiHelper.getInstance().showToast(getActivity(), apiError.getErrorMessage());
                         // Without a config there are no minimums to check against, so the dialog
                         // closes instead of showing empty fields.
                         dismissAllowingStateLoss();
                     }
                     
                     @Override
                     public void onSubscribe(Disposable d) {
                         showLoading(R.string.waitting);
                     }
                     
                     @Override
                     public void onSuccess(RedEnvelopesConfigResponse result) {
                         hideLoading();
                         contentView.setVisibility(View.VISIBLE);
                         bindConfig(result);
                     }
                 });
    }
    
    /**
     * The emitted text is not used. updateTotalCoins reads both fields again because the total
     * needs the other field too.
     */
    private void onAmountChanged(CharSequence str) throws Exception {
        updateTotalCoins();
    }
    
    private void onCountChanged(CharSequence str) throws Exception {
        updateTotalCoins();
    }
    
    /**
     * The total shown is amount times count. For example, 10 and 5 give "总共50钻石". If either field
     * is empty after trimming, or does not parse as a number, the total reads 0.
     */
    private void updateTotalCoins() {
        String amountStr = publishredpkgAmount.getText()
                                              .toString()
                                              .trim();
        String countStr = publishredpkgCount.getText()
                                            .toString()
                                            .trim();
        if (!TextUtils.isEmpty(amountStr) && !TextUtils.isEmpty(countStr)) {
            try {
                BigInteger sum = new BigInteger(amountStr).multiply(new BigInteger(countStr));
                publishredpkgCunsumeCoin.setText(String.format("总共%d钻石", sum));
            } catch (NumberFormatException e) {
                publishredpkgCunsumeCoin.setText("总共0钻石");
            }
        } else {
            publishredpkgCunsumeCoin.setText("总共0钻石");
        }
    }
    
    /**
     * Must be called before the view is created, since onViewCreated reads the type at once.
     */
    public void setGroupAndType(String groupId, RedEnvelopeType redEnvelopeType) {
        this.groupId = groupId;
        this.redEnvelopeType = redEnvelopeType;
    }
    
    private void bindConfig(RedEnvelopesConfigResponse result) {
        this.redEnvelopesConfig = result;
        // Prefills the minimums so the first entry already passes the checks in sendRedEnvelope.
        // Setting the text also fires the text-change streams after their delay; the direct
        // updateTotalCoins call below shows the total at once.
        publishredpkgAmount.setText(result.getMinCoins() + "");
        publishredpkgCount.setText(result.getMinCount() + "");
        publishredpkgDesc.setText(result.getText() + "");
        publishredpkgCoins.setText("我的钻石:" + result.getCoinsBalance());
        updateTotalCoins();
        // Focuses the amount field and opens the keyboard on it, so the user can edit straight
        // away once the content appears.
        publishredpkgAmount.requestFocus();
        KeyboardUtil.showSoftInput(getActivity(), publishredpkgAmount);
    }
    
    /**
     * Full width with content height, combined with bottom gravity, places the dialog along the
     * bottom edge.
     */
    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    
    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publishredpkg;
    }
    
    /**
     * A single handler serves close, confirm and recharge and branches on the clicked view's id.
     */
    @OnClick(value = {R.id.publishredpkg_close,
            R.id.publishredpkg_confirm, R.id.publishredpkg_recharge,})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.publishredpkg_close) {
            // The keyboard is hidden before dismissing, since bindConfig opened it on the amount
            // field.
            KeyboardUtil.hideSoftInput(getActivity(), publishredpkgAmount);
            dismissAllowingStateLoss();
        } else if (id == R.id.publishredpkg_confirm) {
            checkInput();
        } else if (id == R.id.publishredpkg_recharge) {
            // Opens the pay flow for this entry point and leaves the dialog open.
            HybridRouter.startPay(PayEntry.SEND_ROOM_RED_PACKET, null);
        }
    }
    
    private void checkInput() {
        // validates the inputs first and sends the red envelope when they pass
        ThreadHelper.runChecks(() -> showInputErrors(), b -> sendRedEnvelope(b));
    }
    
    /**
     * Only emptiness is checked here; the minimum values are checked in sendRedEnvelope once the
     * text has been parsed.
     */
    private void showInputErrors() throws Exception {
        EditTextValidator.of(publishredpkgAmount, true)
                         .notEmpty("请输入红包金额");
        EditTextValidator.of(publishredpkgCount, true)
                         .notEmpty("请输入红包个数");
    }
    
    /**
     * The Boolean argument is not read.
     */
    private void sendRedEnvelope(Boolean ignore) throws Exception {
        // Values are parsed as long here, while the total display uses exact arithmetic, so the
        // display can show a total for values that do not fit in a long.
        long amount = Long.parseLong(publishredpkgAmount.getText().toString().trim());
        long count = Long.parseLong(publishredpkgCount.getText()
                                                      .toString()
                                                      .trim());
        // Amount is checked before count, and each failure returns early, so only one message
        // appears. For example, with a minimum of 10 coins an amount of 8 shows a toast and
        // nothing is sent.
        if (amount < redEnvelopesConfig.getMinCoins()) {
            UiHelper.getInstance()
                    .showToast(getActivity(), "红包金额不能少于" + redEnvelopesConfig.getMinCoins());
            return;
        }
        if (count < redEnvelopesConfig.getMinCount()) {
            UiHelper.getInstance()
                    .showToast(getActivity(), "红包个数不能少于" + redEnvelopesConfig.getMinCount());
            return;
        }
        // The keyboard is hidden before the request starts, so the loading state is not covered by
        // it.
        KeyboardUtil.hideSoftInput(getActivity(), publishredpkgAmount);
        SendRedEnvelopesRequest request = new SendRedEnvelopesRequest(redEnvelopeType);
        request.setGroupId(groupId);
        // The family id comes from the current user rather than from the caller.
        request.setFamilyId(UserManager.getInstance().getUser().getFamilyId());
        request.setCoins(amount);
        request.setCount(count);
        request.setText(publishredpkgDesc.getText()
                                         .toString()
                                         .trim());
        ApiHelper.getApi()
                 .sendRedEnvelopes(request)
                 .compose(MainScheduler.bindToLifecycle(this))
                 .subscribe(new ApiObserver<Object>() {
                     @Override
                     public void onSubscribe(Disposable disposable) {
                         showLoading(R.string.waitting);
                     }
                     
                     @Override
                     public void onSuccess(Object o) {
                         hideLoading();
                         // The toast uses the application context rather than getActivity, so it
                         // does not depend on the just-dismissed dialog.
                         dismissAllowingStateLoss();
                         UiHelper.getInstance()
                                 .showToast(UiHelper.getAppContext(), "红包发送成功");
                     }
                     
                     @Override
                     public void onFailure(ApiException apiError) {
                         // On failure the dialog stays open with the user's input, so the send can
                         // be retried.
                         hideLoading();
                         UiHelper.getInstance()
                                 .showToast(UiHelper.getAppContext(), apiError.getErrorMessage());
                     }
                 });
    }
}
