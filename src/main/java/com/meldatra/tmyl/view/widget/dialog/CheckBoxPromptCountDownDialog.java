/*
 * A plain Dialog bound in its constructor. setData puts title in the window title and shows
 * content and checkboxPrompt in one text view on two lines; for example, "Hi" and "Agree" appear
 * as "Hi" above "Agree".
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Shows a title, content and a checkbox prompt; closes on its button.
 */
public class CheckBoxPromptCountDownDialog extends Dialog {

    private final TextView contentText;

    public CheckBoxPromptCountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_check_box_prompt_count_down);
        contentText = findViewById(R.id.check_box_prompt_count_down_content);
        findViewById(R.id.check_box_prompt_count_down_close).setOnClickListener(v -> dismiss());
    }

    public void setData(String title, String content, String checkboxPrompt, int countDown) {
        setTitle(title);
        contentText.setText(content + "\n" + checkboxPrompt);
    }
}
