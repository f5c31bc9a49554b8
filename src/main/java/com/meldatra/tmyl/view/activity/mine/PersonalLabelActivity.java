/*
 * Lets the user pick personal labels, starting from the list passed in the "data" extra, and
 * returns the chosen list as the "personalLabel" extra with RESULT_OK. The presenter is seeded
 * with the starting selection and supplies the label catalogue through showLabels. The adapter
 * reports each change of selection through a listener, which replaces chosenLabels and refreshes
 * the "/8" counter.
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
import com.meldatra.tmyl.contract.PersonalLabelContract;
import com.meldatra.tmyl.presenter.PersonalLabelPresenter;
import com.meldatra.tmyl.view.adapter.PersonalLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalLabelActivity extends BaseActivity<PersonalLabelPresenter> implements PersonalLabelContract.View {

    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    private PersonalLabelAdapter labelAdapter = new PersonalLabelAdapter();
    /**
     * Starting selection read from the intent; stays null when the intent carries no extras.
     */
    private ArrayList<String> selectedLabels;
    /**
     * Current selection returned on completion; it is replaced rather than changed in place, first
     * by selectedLabels and then by each list the adapter reports.
     */
    private ArrayList<String> chosenLabels = new ArrayList<>();

    @Override
    public PersonalLabelPresenter createPresenter() {
        return new PersonalLabelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_label;
    }

    @Override
    public void initView(Bundle bundle) {
        setPageTitle("个人标签");
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            selectedLabels = (ArrayList<String>) intent.getSerializableExtra("data");
        }
        rcvData.setLayoutManager(new LinearLayoutManager(this));
        rcvData.setAdapter(labelAdapter);
        labelAdapter.setOnLabelSelectedListener(list -> updateSelectedLabels(list));
        // If no starting list was passed, chosenLabels becomes null here and stays so until the
        // adapter reports a selection, so completing before that returns a null extra.
        chosenLabels = selectedLabels;
        tvSelectedNum.setText(String.format("你怎么形容你自己(%s/8)", selectedLabels == null ? 0 : selectedLabels.size()));
        // The presenter always gets a non-null list, an empty one when nothing was passed in.
        presenter.initSelectedLabels(selectedLabels == null ? new ArrayList<>() : selectedLabels);
    }

    private void updateSelectedLabels(List list) {
        // The cast assumes the adapter hands over an ArrayList of strings; the counter shows its
        // size, so 3 selected labels give "(3/8)".
        chosenLabels = (ArrayList<String>) list;
        tvSelectedNum.setText(String.format("你怎么形容你自己(%s/8)", list.size()));
    }


    @Override
    public void showLabels(List<LabelBean> lables) {
        labelAdapter.setList(lables);
    }

    @OnClick({R.id.btn_complete})
    public void onBindClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_complete:
                intent = new Intent();
                intent.putStringArrayListExtra("personalLabel", chosenLabels);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
