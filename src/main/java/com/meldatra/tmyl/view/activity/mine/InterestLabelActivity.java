/*
 * Lets the user pick interest labels and hands the chosen list back to the caller. initView reads
 * any incoming list from the "data" extra, shows its size in a counter out of 8, and asks the
 * presenter to load labels together with that initial selection; the presenter returns them
 * through showLabels into the adapter. Each selection change reported by the adapter replaces
 * selectedLabels and updates the counter. The complete button returns selectedLabels under
 * "interestLabel" with RESULT_OK and closes the screen.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.contract.InterestLabelContract;
import com.meldatra.tmyl.presenter.InterestLabelPresenter;
import com.meldatra.tmyl.view.adapter.PersonalLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class InterestLabelActivity extends BaseActivity<InterestLabelPresenter> implements InterestLabelContract.IView {

    private PersonalLabelAdapter labelAdapter = new PersonalLabelAdapter();

    /**
     * Replaced in initView by the incoming list, which stays null when the intent has no extras,
     * and then by each list the adapter reports.
     */
    private ArrayList<String> selectedLabels = new ArrayList<>();
    private ArrayList<String> initialLabels;

    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.btn_complete)
    TextView btnComplete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest_label;
    }

    @Override
    public InterestLabelPresenter createPresenter() {
        return new InterestLabelPresenter();
    }

    // Click throttling is applied by SingleClickAspect, woven in at build time.
    @OnClick(R.id.btn_complete)
    public void onBindClick(View view) {
        // Only the complete button is bound to this handler, so there is a single case.
        switch (view.getId()) {
            case R.id.btn_complete:
                Intent it = new Intent();
                it.putStringArrayListExtra("interestLabel", selectedLabels);
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("兴趣标签");
        Intent it = getIntent();
        if (it.getExtras() != null) {
            // Read only when extras exist; the cast throws ClassCastException if the extra is some
            // other Serializable.
            initialLabels = (ArrayList<String>) it.getSerializableExtra("data");
        }
        rcvData.setLayoutManager(new LinearLayoutManager(this));
        rcvData.setAdapter(labelAdapter);
        labelAdapter.setOnLabelSelectedListener(this::onLabelsSelected);
        // The selection starts as the same list object that came in, so the counter first shows
        // the incoming count, or 0 when it is null.
        selectedLabels = initialLabels;
        tvSelectedNum.setText(String.format("选择感兴趣的话题(%s/8)", selectedLabels == null ? 0 : selectedLabels.size()));
        // An empty list is passed instead of null, so the presenter always gets a list.
        presenter.loadLabels(initialLabels == null ? new ArrayList<>() : initialLabels);
    }

    private void onLabelsSelected(List<String> labels) {
        // The cast throws unless the adapter reports an ArrayList, which the result intent's
        // putStringArrayListExtra needs.
        selectedLabels = (ArrayList<String>) labels;
        tvSelectedNum.setText(String.format("选择感兴趣的话题(%s/8)", labels.size()));
    }

    @Override
    public void showLabels(List<LabelBean> labels) {
        labelAdapter.setList(labels);
    }
}
