/*
 * Shows a two-level list of professions and returns the picked name as the "profession" extra with
 * RESULT_OK. The presenter loads the data and hands it to showProfessions, which fills the left
 * list with top-level entries and the right list with the first entry's children. A tap on a
 * top-level entry either finishes at once, when it has no children, or swaps its children into the
 * right list. A tap on a child always finishes with that child's string.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ProfessionBean;
import com.meldatra.tmyl.contract.ProfessionContract;
import com.meldatra.tmyl.presenter.ProfessionPresenter;
import com.meldatra.tmyl.view.adapter.ProfessionSubTypeAdapter;
import com.meldatra.tmyl.view.adapter.ProfessionTypeAdapter;

import java.util.List;

/**
 * 选择职业
 */
public class ProfessionActivity extends BaseActivity<ProfessionPresenter> implements ProfessionContract.View {

    @BindView(R.id.rcv_type)
    RecyclerView rcvType;
    @BindView(R.id.rcv_sub_type)
    RecyclerView rcvSubType;

    /**
     * Left list of top-level ProfessionBean entries; its selected position marks which entry's
     * children are shown on the right.
     */
    private ProfessionTypeAdapter typeAdapter = new ProfessionTypeAdapter();
    /**
     * Right list of child names, plain strings, for the currently chosen top-level entry.
     */
    private ProfessionSubTypeAdapter subTypeAdapter = new ProfessionSubTypeAdapter();

    @Override
    public ProfessionPresenter createPresenter() {
        return new ProfessionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profession;
    }

    @Override
    public void initView(Bundle bundle) {
        setPageTitle("选择职业");
        initLists();
        // Adapters and click listeners are attached before loading starts, so showProfessions
        // finds them ready.
        presenter.loadProfessions();
    }

    private void initLists() {
        rcvType.setLayoutManager(new LinearLayoutManager(this));
        rcvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this::onTypeItemClick);

        rcvSubType.setLayoutManager(new LinearLayoutManager(this));
        rcvSubType.setAdapter(subTypeAdapter);
        subTypeAdapter.setOnItemClickListener(this::onSubTypeItemClick);
    }

    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProfessionBean professionBean = typeAdapter.getItem(position);
        typeAdapter.setSelectedPosition(position);
        // A null or empty child list means the top-level entry is itself a final choice, so its
        // own name is returned.
        if (professionBean.getChild() == null || professionBean.getChild().isEmpty()) {
            finishWithProfession(professionBean.getName());
        } else {
            subTypeAdapter.setList(typeAdapter.getItem(position).getChild());
            // -1 clears any highlight left from the previous entry's children, since the positions
            // now refer to a new list.
            subTypeAdapter.setSelectedPosition(-1);
        }
    }

    private void onSubTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        subTypeAdapter.setSelectedPosition(position);
        String profession = subTypeAdapter.getItem(position);
        finishWithProfession(profession);
    }

    private void finishWithProfession(String profession) {
        Intent intent = new Intent();
        intent.putExtra("profession", profession);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProfessions(List<ProfessionBean> professions) {
        // An empty result leaves both lists as they were; otherwise the right list starts with the
        // first entry's children, which may be null.
        if (!professions.isEmpty()) {
            typeAdapter.setList(professions);
            subTypeAdapter.setList(professions.get(0).getChild());
        }
    }
}
