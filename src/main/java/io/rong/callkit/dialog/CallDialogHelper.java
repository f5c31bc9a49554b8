/*
 * Builds, sizes and shows the two call dialogs, one method each. Both use the same theme, center
 * the window, and allow cancelling with the back key but not with a touch outside. They differ in
 * the window width and in the listener they pass through.
 */
package io.rong.callkit.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.rong.callkit.R;

/**
 * @Description dialog帮助类
 * 实时音视频
 */
public class CallDialogHelper {

    /**
     * 打开语音聊天权限弹框
     *
     * @param context                 上下文
     * @param userId                  呼叫方用户id
     * @param audioPermissionListener 弹框意图监听
     */
    public static void openAudioPermissionDialog(Context context, String userId, AudioPermissionDialog.AudioPermissionClickListener audioPermissionListener) {
        AudioPermissionDialog dialog = new AudioPermissionDialog(context, R.style.PermissionDialog);
        // Data and listener are set before show, so a cached user's name and avatar are in place
        // when the dialog first appears.
        dialog.refreshDialogData(userId);
        dialog.setOnClickListener(audioPermissionListener);
        // The attributes object is changed and then written back through setAttributes, so the
        // window applies the new gravity and width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 打开呼入弹框，进房间离开房间
     *
     * @param context                 上下文
     * @param leavaListener           离开监听
     */
    public static void openInComeCallDialog(Context context, View.OnClickListener leavaListener) {
        // A null context makes the method return without showing anything.
        if(context == null){
            return;
        }
        InComeCallDialog dialog = new InComeCallDialog(context, R.style.PermissionDialog);
        dialog.setOnClickListenerForLeave(leavaListener);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Converts 270 dp to pixels for the current screen density: at density 3.0 the dialog is
        // 810 px wide, and at 2.0 it is 540 px wide.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,270,context.getResources().getDisplayMetrics());
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
