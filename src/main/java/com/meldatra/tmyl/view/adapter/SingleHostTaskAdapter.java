/*
 * Lists tasks where each row holds a title, a description and its own nested list of child tasks.
 * bindTask fills in the text, then builds a fresh inner adapter over task.getTasks() and a fresh
 * linear layout manager, and attaches both to the row's RecyclerView. When a row is recycled, its
 * old inner adapter is replaced rather than updated.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SingleLiveChildTask;
import com.meldatra.tmyl.bean.response.SingleLiveTask;

import java.util.List;

public class SingleHostTaskAdapter extends BaseQuickAdapter<SingleLiveTask,BaseViewHolder> {
    public SingleHostTaskAdapter(int layoutResId, List<SingleLiveTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleLiveTask item) {
        bindTask(helper,item);
    }

    protected void bindTask(BaseViewHolder helper, SingleLiveTask task){
        helper.setText(R.id.item_sht_title,task.getTitle());
        helper.setText(R.id.item_sht_des,task.getDesc());
        RecyclerView container = helper.getView(R.id.item_sht_list);
        // The inner adapter takes the child-task list as its data, so the nested list shows
        // exactly the items of task.getTasks(), in that order.
        BaseQuickAdapter<SingleLiveChildTask,BaseViewHolder> adapter = new BaseQuickAdapter<SingleLiveChildTask,BaseViewHolder>(R.layout.item_sub_singlehosttask,task.getTasks()) {
            @Override
            protected void convert(BaseViewHolder helper, SingleLiveChildTask item) {
                bindChildTask(helper,item);
            }

            protected void bindChildTask(BaseViewHolder helper, SingleLiveChildTask item){
                helper.setText(R.id.item_ssht_title,item.getTitle());
                helper.setText(R.id.item_ssht_desc,item.getDesc());
                // Progress is shown as whatever text the child task returns, with no formatting
                // here.
                helper.setText(R.id.item_ssht_progress,item.getProgress());
            }

        };
        // The overridden canScrollVertically() always returns false for this nested list's layout manager.
        container.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        container.setAdapter(adapter);
    }
}
