// Stand-in for RongCloud IMKit (IM service, not available here): what the input bar reports to its screen.
package io.rong.imkit;

import android.view.MotionEvent;
import android.view.View;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);

    void onVoiceInputToggleTouch(View v, MotionEvent event);
}
