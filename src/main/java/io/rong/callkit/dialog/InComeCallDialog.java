/*
 * A two-choice dialog with a cancel text and a leave text, both handled by one onClick. The single
 * listener set by setOnClickListenerForLeave receives taps on either view, so it has to check
 * which view was tapped. The dialog dismisses itself after every tap.
 */
package io.rong.callkit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.rong.callkit.R;

/**
 * @Description 弹框点击进房间离开监听
 */
public class InComeCallDialog extends Dialog implements View.OnClickListener {
    private TextView cancel;
    private TextView leave;
    /**
     * May stay null; taps then only dismiss the dialog.
     */
    private View.OnClickListener onClickListener;

    public InComeCallDialog(Context context) {
        super(context);
        initView();
    }

    public InComeCallDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected InComeCallDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView(){
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.callkit_dialog_incomecall, null));
        cancel = (TextView) findViewById(R.id.dialog_incomecall_cancel);
        leave = (TextView) findViewById(R.id.dialog_incomecall_leave);
        cancel.setOnClickListener(this);
        leave.setOnClickListener(this);
    }


    /**
     * 设置点击离开事件监听
     * @param onClickListener
     */
    public void setOnClickListenerForLeave(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if(onClickListener != null){
            // Runs for the cancel text too, with the tapped view as its argument; compare its id
            // with the layout's ids to tell the two apart.
            onClickListener.onClick(v);
        }
        dismiss();
    }

}
