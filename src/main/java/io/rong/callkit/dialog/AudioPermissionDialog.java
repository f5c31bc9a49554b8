/*
 * Shows a dialog asking to turn on voice chat permission for a given user, filling in that user's
 * avatar and name from cached user info. Every constructor inflates the same layout and wires both
 * buttons to this dialog as the click handler. onClick forwards the tap to a separate
 * AudioPermissionClickListener and then dismisses the dialog. Callers are expected to call
 * refreshDialogData and setOnClickListener after construction and before the user taps.
 */
package io.rong.callkit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.rong.callkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.UserInfo;

/**
 *   @Description 语音聊天权限弹窗
 */
public class AudioPermissionDialog extends Dialog implements View.OnClickListener{
    private AsyncImageView head;
    private TextView content;
    private Button dialogPermissionCancel;
    private Button dialogPermissionOpen;
    /**
     * Set through setOnClickListener; while it is null, button taps are ignored and the dialog
     * stays open.
     */
    private AudioPermissionClickListener audioPermissionClickListener;

    public AudioPermissionDialog(Context context) {
        super(context);
        initView();
    }

    public AudioPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected AudioPermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView(){
        // The four views looked up below must exist in this layout, or the setOnClickListener
        // calls fail during construction.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.callkit_dialog_audiopermmission, null));
        head = (AsyncImageView) findViewById(R.id.callkit_dialog_ap_head);
        content = (TextView) findViewById(R.id.callkit_dialog_ap_content);
        dialogPermissionCancel = (Button) findViewById(R.id.callkit_dialog_ap_cancel);
        dialogPermissionOpen = (Button) findViewById(R.id.callkit_dialog_ap_open);
        dialogPermissionCancel.setOnClickListener(this);
        dialogPermissionOpen.setOnClickListener(this);
    }

    /**
     * 通过用户id刷新弹框数据
     * @param userId 用户id
     */
    public void refreshDialogData(String userId){
        // Only the cache is read; if the user is not cached, the avatar and text keep whatever the
        // layout defines.
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(userId);
        if (userInfo != null){
            head.setAvatar(userInfo.getPortraitUri());
            // The user name fills the format argument of the string resource.
            content.setText( getContext().getString(R.string.rc_p_dialog_hint_open_audio_permission,userInfo.getName()));
        }
    }

    /**
     * 设置点击事件监听
     * @param audioPermissionClickListener 点击事件监听
     */
    public void setOnClickListener(AudioPermissionClickListener audioPermissionClickListener){
        this.audioPermissionClickListener = audioPermissionClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the method returns before dismiss, so taps leave the dialog showing.
        if (audioPermissionClickListener == null)
            return;
        if (v == dialogPermissionCancel){
            audioPermissionClickListener.onCancel(v);
        } else if(v == dialogPermissionOpen){
            audioPermissionClickListener.onOpen(v);
        }
        // Runs after whichever callback was chosen, so the listener still sees the dialog showing
        // when it is called.
        this.dismiss();
    }


    /**
     *   @Description 弹框点击事件监听
     */
    public interface AudioPermissionClickListener{
        void onCancel(View view);
        void onOpen(View view);
    }
}
