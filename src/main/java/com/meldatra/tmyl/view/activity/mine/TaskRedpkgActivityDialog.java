/*
 * Reads a TaskRewardMessage from the intent at start, puts its title and content into two text
 * views, and closes when the confirm button is tapped.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseDialogActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.TaskRewardMessage;

/**
 * Shown as a dialog when a task reward arrives: the reward message ("task_reward" extra) and a
 * button that closes it.
 */
public class TaskRedpkgActivityDialog extends BaseDialogActivity {
    @BindView(R.id.taskredpkg_title)
    TextView taskredpkgTitle;
    @BindView(R.id.taskredpkg_content)
    TextView taskredpkgContent;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taskredpkg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A tap outside the dialog does not close it.
        setFinishOnTouchOutside(false);
        TaskRewardMessage message = (TaskRewardMessage) getIntent().getSerializableExtra("task_reward");
        // Without the extra, the two text views keep whatever text the layout gives them.
        if (message != null) {
            taskredpkgTitle.setText(message.getTitle());
            taskredpkgContent.setText(message.getContent());
        }
    }

    @OnClick(R.id.taskredpkg_confirm)
    public void onClick(View view) {
        finish();
    }
}
