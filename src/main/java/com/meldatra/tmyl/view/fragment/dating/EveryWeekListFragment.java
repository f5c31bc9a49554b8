package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.AnchorRankVO;
import com.meldatra.tmyl.view.adapter.EveryWeelListAdapter;

import java.util.List;

/**
 * One page of an anchor ranking (this week, today or last week): the list handed over by
 * setData before the page is shown.
 */
public class EveryWeekListFragment extends BaseFragment {
    @BindView(R.id.everyweek_recyclerview)
    RecyclerView everyweekRecyclerview;

    private List<AnchorRankVO> data;

    /**
     * Must be called before initView. The list is read only there, so a later call does not change
     * what is shown.
     */
    public void setData(List<AnchorRankVO> data) {
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_every_week_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EveryWeelListAdapter adapter = new EveryWeelListAdapter(R.layout.item_every_weel_list);
        everyweekRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        everyweekRecyclerview.setAdapter(adapter);
        adapter.setList(data);
    }
}
