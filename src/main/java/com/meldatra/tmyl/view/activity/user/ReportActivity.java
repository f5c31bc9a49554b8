/*
 * Builds a report from the ticked reasons and the typed text, and hands it to ReportPresenter.
 * start() stores the user id and an optional moment id in the intent, and onClick reads them back
 * when sending. The reasons come from the presenter and are toggled in place on the adapter's
 * items, and the adapter reports which ones are ticked. Until at least one reason is ticked, the
 * submit button only shows a warning.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ReportReasonBean;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.presenter.ReportPresenter;
import com.meldatra.tmyl.view.adapter.ReportReasonAdapter;

import java.util.ArrayList;

/**
 * Reporting a user ("uid" extra), or one of the user's moments when "momentId" is given: the
 * reasons to tick and a description, sent through ReportPresenter; the screen closes once the
 * report is accepted.
 */
public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ReportContract.View2 {
    @BindView(R.id.report_reasons)
    RecyclerView reportReasons;
    @BindView(R.id.report_content)
    EditText reportContent;

    private ReportReasonAdapter adapter;

    /**
     * momentId may be null when the report is about the user alone; it is put into the extra as it
     * is.
     */
    public static void start(Context context, String uid, String momentId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_report);
        adapter = new ReportReasonAdapter(R.layout.item_reportreason, presenter.getReportReasons());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Toggles the item's own flag, so the selection lives in the reason beans, then
            // redraws only that row.
            ReportReasonBean reason = (ReportReasonBean) adapter.getItem(position);
            reason.setSelected(!reason.isSelected());
            adapter.notifyItemChanged(position);
        });
        reportReasons.setLayoutManager(new LinearLayoutManager(this));
        reportReasons.setAdapter(adapter);
    }

    @OnClick(R.id.report_submit)
    public void onClick(View view) {
        // At least one reason is required; the description may be left empty.
        if (adapter.getSelectedReasons().isEmpty()) {
            ToastUtil.showMessageRes(this, R.string.hint_choose_report_reason);
            return;
        }
        ReportRequest request = new ReportRequest();
        request.setUid(getIntent().getStringExtra("uid"));
        request.setMomentId(getIntent().getStringExtra("momentId"));
        // Copied into a new list so the request holds its own list, apart from whatever the
        // adapter returns.
        request.setReasons(new ArrayList<>(adapter.getSelectedReasons()));
        // Trimmed, so text made only of spaces is sent as an empty string.
        request.setContent(reportContent.getText().toString().trim());
        // The media choices the presenter holds are passed along with the request.
        presenter.submitReport(request, presenter.getMediaChoices());
    }

    /** The report is being sent. */
    @Override
    public void showEmptyState() {
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void reportError(String msg) {
        // The dialog closes and the screen stays open, so the user can send again with the same
        // choices.
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }

    /** The report was accepted. */
    @Override
    public void hideEmptyState() {
        dismissLoadingDialog();
        ToastUtil.showMessageRes(this, R.string.report_sent);
        finish();
    }
}
