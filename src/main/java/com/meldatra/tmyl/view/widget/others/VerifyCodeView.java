/*
 * Collects a four-character code typed into a cursorless EditText and mirrors each character into
 * its own TextView, with four bar views coloured to mark the next slot. The constructor inflates
 * the layout from getLayoutId, which subclasses override, looks up the child views by id and binds
 * a focus listener and a TextWatcher. The watcher stores the text in editContent, tells the
 * InputCompleteListener whether four characters are present, fills the boxes and recolours the
 * bars.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;

public class VerifyCodeView extends RelativeLayout {

    /**
     * The array sizes and the loop use this, but the constructor looks up exactly four views of
     * each kind, so it has to stay 4.
     */
    private static int MAX = 4;

    private EditText editText;
    private TextView[] tvCodes;
    private View[] codeViews;
    private InputCompleteListener inputCompleteListener;

    /**
     * Stays null until the watcher first runs or clearContent is called, so getEditContent can
     * return null.
     */
    private String editContent; // 输入框的内容

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutId runs here while a subclass is still being constructed, so an override must
        // not rely on that subclass's own fields.
        inflate(context, getLayoutId(), this);
        tvCodes = new TextView[MAX];
        codeViews = new View[MAX];
        tvCodes[0] = (TextView) findViewById(R.id.tv_0);
        tvCodes[1] = (TextView) findViewById(R.id.tv_1);
        tvCodes[2] = (TextView) findViewById(R.id.tv_2);
        tvCodes[3] = (TextView) findViewById(R.id.tv_3);
        codeViews[0] = findViewById(R.id.view1);
        codeViews[1] = findViewById(R.id.view2);
        codeViews[2] = findViewById(R.id.view3);
        codeViews[3] = findViewById(R.id.view4);
        editText = (EditText) findViewById(R.id.edit_text_view);

        //关闭EditText的光标
        editText.setCursorVisible(false);

        bindListeners();

        // 5 falls into the default case, so all bars start grey.
        highlightCode(5);
    }

    /**
     * The lit bar is the one after position: 0 lights the second bar, 1 the third, 2 and 3 the
     * fourth, 4 the first, and any other value greys all four. The watcher calls this with the
     * index of the last typed character, so the lit bar marks the next empty slot; "12" calls it
     * with 0 and then 1 and lights the third bar.
     */
    private void highlightCode(int positon) {
        switch (positon) {
            case 0:
                codeViews[0].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[1].setBackgroundColor(getContext().getResources().getColor(R.color.color_6050FF));
                codeViews[2].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[3].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                break;
            case 1:
                codeViews[0].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[1].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[2].setBackgroundColor(getContext().getResources().getColor(R.color.color_6050FF));
                codeViews[3].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                break;
            case 2:
                codeViews[0].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[1].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[2].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[3].setBackgroundColor(getContext().getResources().getColor(R.color.color_6050FF));
                break;
            case 3:

                codeViews[0].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[1].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[2].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[3].setBackgroundColor(getContext().getResources().getColor(R.color.color_6050FF));

                break;
            case 4:
                codeViews[0].setBackgroundColor(getContext().getResources().getColor(R.color.color_6050FF));
                codeViews[1].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[2].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[3].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));

                break;
            default:

                codeViews[0].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[1].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[2].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));
                codeViews[3].setBackgroundColor(getContext().getResources().getColor(R.color.color_D4D4D4));

                break;
        }
    }

    private void bindListeners() {

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Losing focus changes nothing, so the bar lit last stays lit.
                if (hasFocus) {
                    highlightCode(4);

                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editContentStr = editText.getText().toString();
                // Text longer than four characters is ignored, and editContent, the boxes, the
                // bars and the listener stay as they were.
                if (editContentStr.length() > MAX) {
                    return;
                }
                editContent = editContentStr;
                if (null != inputCompleteListener) {
                    // "123" calls onIncomplete and "1234" calls onComplete; each accepted edit
                    // calls one of the two.
                    if (editContent.length() >= MAX) {
                        inputCompleteListener.onComplete();
                    } else {
                        inputCompleteListener.onIncomplete();
                    }
                }
                for (int i = 0; i < MAX; i++) {
                    if (i < editContent.length()) {
                        tvCodes[i].setText(String.valueOf(editContent.charAt(i)));
                        // Later iterations overwrite earlier highlights, so only the call for the
                        // last typed character takes effect.
                        highlightCode(i);
                    } else {
                        tvCodes[i].setText("");
                        // Only empty text reaches this with i equal to 0, which lights the first
                        // bar.
                        if (i == 0){
                            highlightCode(4);
                        }
                    }
                }
            }

        });

    }


    /**
     * 设置输入嘛完成监听
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 获取输入框的内容
     */
    public String getEditContent() {
        return editContent;
    }

    /**
     * 清空输入框内容
     */
    public void clearContent(){
        // setText runs the watcher, which empties the boxes, lights the first bar and calls
        // onIncomplete if a listener is set.
        editText.setText("");
        editContent = "";
    }


    /**
     * 显示键盘
     */
    public void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.RESULT_SHOWN);
        inputManager.toggleSoftInput(InputMethodManager.RESULT_SHOWN,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so it acts on the window this view is attached to.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Subclasses override this to swap the layout; any layout must provide the ids looked up in
     * the constructor.
     */
    protected int getLayoutId() {
        return R.layout.edittext_view_verify_code;
    }

    /**
     * Called after every accepted change and not only when the state flips, so onIncomplete
     * repeats while the first three characters are typed.
     */
    public interface InputCompleteListener {
        void onComplete();

        void onIncomplete();
    }


}
