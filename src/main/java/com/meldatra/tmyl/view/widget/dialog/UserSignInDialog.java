/*
 * Shows a centered 300dp-wide check-in dialog that, once its views exist, fetches the check-in
 * window from ApiHelper and fills a title, a tip, a six-column grid of items and a single button
 * from it. The response is kept in checkInWindow, and the button reads it: with no response or an
 * already checked-in window it just closes, otherwise it sends the check-in request. A successful
 * check-in shows the result through UiHelper, posts SigninSuccessEvent on EventBus, calls the
 * optional SignSuccessListener and closes the dialog. A failed or empty load also closes the
 * dialog, while a failed check-in leaves it open for another tap.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CheckInWindowResponse;
import com.meldatra.tmyl.bean.rxbus.SigninSuccessEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.adapter.UserSignInAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

import top.androidman.SuperButton;

public class UserSignInDialog extends BaseDialog {

    /**
     * Callback fired after a successful check-in, after the event bus post and before the dialog
     * is dismissed.
     */
    public interface SignSuccessListener {
        void signSuccess();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rcv_sign_list)
    RecyclerView rcvSignList;
    @BindView(R.id.btn_sign_in)
    SuperButton btnSignIn;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Created once per dialog instance in the constructor; each onViewCreated attaches this same
     * adapter to the grid.
     */
    private UserSignInAdapter signAdapter;
    /**
     * Last check-in window from the server; null until loadData succeeds, and it decides what the
     * button does.
     */
    private CheckInWindowResponse checkInWindow;
    private SignSuccessListener signSuccessListener;

    public UserSignInDialog() {
        this.signAdapter = new UserSignInAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_sign_in;
    }

    @OnClick(R.id.btn_sign_in)
    protected void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // A tap before the window has loaded, or after a null response, closes the dialog
                // instead of sending a request.
                if (checkInWindow == null) {
                    dismissAllowingStateLoss();
                    return;
                }

                // When already checked in the button acts as a close button; otherwise it sends
                // the check-in.
                if (checkInWindow.isCheckedIn()) {
                    dismissAllowingStateLoss();
                } else {
                    requestSignIn();
                }
                break;
        }
    }

    public void setSignSuccessListener(SignSuccessListener signSuccessListener) {
        this.signSuccessListener = signSuccessListener;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed 300dp width converted to pixels for the current density, e.g. 900px at a density
        // of 3.
        return DensityUtil.dp2px(getActivity(), 300.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rcvSignList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // Adds the 2dp spacing only when the list has no decoration yet, so repeated calls on the
        // same list do not stack spacing.
        if (rcvSignList.getItemDecorationCount() == 0) {
            rcvSignList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 2f), 0, 0, 0));
        }
        rcvSignList.setAdapter(signAdapter);
        // Loading starts only once the views are bound, because handleCheckInWindow writes into
        // them.
        loadData();
    }

    private void loadData() {
        ApiHelper.getInstance().checkInInfo()
                .compose(MainScheduler.bind(this))
                .subscribe(new ApiObserver<CheckInWindowResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The loading indicator shown here is dismissed by handleCheckInWindow on
                        // success or by onFailure.
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(CheckInWindowResponse checkInWindowResponse) {
                        handleCheckInWindow(checkInWindowResponse);
                    }


                    @Override
                    public void onFailure(ApiException e) {
                        UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), e.getErrorMessage());
                        dismissLoading();
                        // Without data the dialog has nothing to show, so a failed load closes it
                        // after the toast.
                        dismissAllowingStateLoss();
                    }

                });
    }

    /**
     * Reached only from the button, when a window has loaded and is not checked in yet.
     */
    private void requestSignIn() {
        ApiHelper.getInstance().checkIn()
                .compose(MainScheduler.bind(this))
                .subscribe(new ApiObserver<CheckInResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(CheckInResponse checkInResponse) {
                        handleCheckIn(checkInResponse);
                    }


                    @Override
                    public void onFailure(ApiException e) {
                        // Unlike a failed load, a failed check-in keeps the dialog open so the
                        // user can tap again.
                        dismissLoading();
                        UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), e.getErrorMessage());
                    }

                });
    }

    /**
     * Order: hide loading, show the result, post the event, call the listener, then close the
     * dialog.
     */
    public void handleCheckIn(CheckInResponse checkInResponse) {
        dismissLoading();
        UiHelper.getSignInHelper().showCheckInResult(getContext(), checkInResponse);
        EventBus.post(new SigninSuccessEvent());
        if (signSuccessListener != null) {
            signSuccessListener.signSuccess();
        }
        dismissAllowingStateLoss();
    }

    public void handleCheckInWindow(CheckInWindowResponse response) {
        // Stored even when null, so a later tap on the button just closes the dialog.
        this.checkInWindow = response;

        dismissLoading();
        if (response == null) {
            UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), getString(R.string.error_no_data));
            dismissAllowingStateLoss();
        } else {
            // The root view is made visible here, once there is data to display.
            rootView.setVisibility(View.VISIBLE);
            // A null day count hides the title with INVISIBLE, which keeps its space so the layout
            // does not shift.
            if (response.getCheckInDays() != null) {
                tvTitle.setVisibility(View.VISIBLE);
                // The title is a fixed prefix, then the day count coloured #FFE843 at 17dp, then a
                // fixed suffix; e.g. a count of 5 renders a highlighted 5 between the two text
                // parts.
                SpanUtils.with(tvTitle)
                        .append("已经签到")
                        .append(response.getCheckInDays() + "")
                        .setForegroundColor(Color.parseColor("#FFE843"))
                        .setFontSize(DensityUtil.dp2px(getContext(), 17))
                        .append("天")
                        .create();
            } else {
                tvTitle.setVisibility(View.INVISIBLE);
            }

            // An empty or null tip hides the description but keeps its space.
            if (TextUtils.isEmpty(response.getReceiveTip())) {
                tvDesc.setVisibility(View.INVISIBLE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(response.getReceiveTip());
            }

            // The label follows the check-in state, matching onBindClick, which closes when
            // checked in and signs in otherwise.
            if (response.isCheckedIn()) {
                btnSignIn.setText("明日继续");
            } else {
                btnSignIn.setText("签到");
            }
            // The grid lays the items out six per row, e.g. seven items fill one row and start a
            // second.
            signAdapter.setList(response.getItems());
        }
    }
}
