/*
 * Shows the result of an SVIP purchase or signing and waits for the presenter's query before the
 * user can leave. The query request is built from whichever source started the screen: an
 * out_trade_no in the intent extras, or agreement numbers in the intent's data URI. The three
 * private state methods switch the loading widget, the status text and the confirm button
 * together. The confirm button stays hidden until a success or failure result is shown, and the
 * back action is overridden to do nothing. So the user can only leave through the confirm button,
 * which opens MainActivity and closes this screen.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.contract.BuySVIP2StatusContract;
import com.meldatra.tmyl.presenter.BuySVIP2StatusPresenter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PayLoadingView;

public class BuySVIP2StatusActivity extends BaseActivity implements BuySVIP2StatusContract.View {

    private SVipQuerySignRequest querySignRequest;

    @BindView(R.id.loading)
    PayLoadingView loading;
    @BindView(R.id.tv_title)
    BTextView tvTitle;
    @BindView(R.id.tv_svip_state)
    BTextView tvSvipState;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Finishing after opening MainActivity removes this result screen from the back
                // stack.
                openActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_svip2_status;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public BuySVIP2StatusPresenter createPresenter() {
        return new BuySVIP2StatusPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(tvTitle).init();
        // When extras are present, only the out_trade_no path is taken and any data URI is
        // ignored.
        Bundle bl = getIntent().getExtras();
        if (bl != null) {
            String out_trade_no = bl.getString("out_trade_no");
            querySignRequest = new SVipQuerySignRequest(out_trade_no);
        } else {
            Uri uri = getIntent().getData();
            // Without extras or a URI there is nothing to query, so the screen closes before the
            // presenter is called.
            if (uri == null) {
                finish();
                return;
            }
            String external_agreement_no = uri.getQueryParameter("external_agreement_no");
            String agreement_no = uri.getQueryParameter("agreement_no");
            // Either query parameter may be absent; getQueryParameter then gives null, and it is
            // passed on as is.
            querySignRequest = new SVipQuerySignRequest(agreement_no, external_agreement_no);
        }
        ((BuySVIP2StatusPresenter) presenter).querySign(querySignRequest);
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void showError(String errorMsg) {
        showErrorState(errorMsg);
    }

    @Override
    public void showQueryResult(SVipQuerySignResponse result) {
        // A failed result is shown through the error state, with the server's title as its
        // message.
        if (result.isRes()) {
            showSuccessState(result);
        } else {
            showErrorState(result.getTitle());
        }
    }

    private void showLoadingState() {
        // The loading widget takes a state number: this method uses 0, success uses 1 and error
        // uses 2. Hiding the button here blocks leaving while a query runs.
        loading.setState(0);
        btnSure.setVisibility(View.GONE);
        tvSvipState.setText("请稍后...");
    }

    private void showSuccessState(SVipQuerySignResponse result) {
        loading.setState(1);
        btnSure.setVisibility(View.VISIBLE);
        tvSvipState.setText(result.getTitle());
    }

    private void showErrorState(String title) {
        loading.setState(2);
        btnSure.setVisibility(View.VISIBLE);
        tvSvipState.setText(title);
    }

    @Override
    public void goBack() {
        // the back action is ignored on this screen
    }
}
