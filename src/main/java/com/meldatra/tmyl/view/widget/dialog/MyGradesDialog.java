/*
 * setData stores the show type, title, week count and two button texts. onViewCreated shows the
 * title and week count separated by a space, and closes through dismissAllowingStateLoss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.MyGradesShowType;

/**
 * Shows my grades: title and week count; closes on its button.
 */
public class MyGradesDialog extends BaseDialog {

    private MyGradesShowType type;
    private String title;
    private int weekCount;
    private String rightBtnText;
    private String keepBtnText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_grades;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.my_grades_content);
        // Concatenation turns a null title into "null". For example, title "Gold" and weekCount 3
        // give "Gold 3". setData must run before the view is created.
        contentText.setText(title + " " + weekCount);
        view.findViewById(R.id.my_grades_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(MyGradesShowType type, String title, int weekCount, String rightBtnText, String keepBtnText) {
        this.type = type;
        this.title = title;
        this.weekCount = weekCount;
        this.rightBtnText = rightBtnText;
        this.keepBtnText = keepBtnText;
    }
}
