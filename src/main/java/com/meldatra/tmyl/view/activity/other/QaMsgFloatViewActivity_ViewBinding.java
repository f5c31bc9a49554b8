/*
 * Wires QaMsgFloatViewActivity's card views. It fills the head, name, content, close and reply
 * fields and sends taps on the close button and on the floating_msg_ll container to onViewClicked.
 * floating_msg_ll gets a listener but no field, so only this binding holds it. unbind clears the
 * five fields and both listeners, and a second unbind throws.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class QaMsgFloatViewActivity_ViewBinding implements Unbinder {
    private QaMsgFloatViewActivity target;
    /**
     * The two clickable views are kept here so that unbind can detach their listeners.
     */
    private View floatingMsgCloseView;
    private View floatingMsgLlView;

    public QaMsgFloatViewActivity_ViewBinding(final QaMsgFloatViewActivity qaMsgFloatViewActivity, View view) {
        this.target = qaMsgFloatViewActivity;
        qaMsgFloatViewActivity.floatingMsgHead = Utils.findRequiredViewAsType(view, R.id.floating_msg_head, "field 'floatingMsgHead'", ImageView.class);
        qaMsgFloatViewActivity.floatingMsgName = Utils.findRequiredViewAsType(view, R.id.floating_msg_name, "field 'floatingMsgName'", TextView.class);
        qaMsgFloatViewActivity.floatingMsgContent = Utils.findRequiredViewAsType(view, R.id.floating_msg_content, "field 'floatingMsgContent'", TextView.class);
        // The close view is found once and used for both the field and the listener; the
        // description names both, so an error for a missing id reports them both.
        View closeView = Utils.findRequiredView(view, R.id.floating_msg_close, "field 'floatingMsgClose' and method 'onViewClicked'");
        qaMsgFloatViewActivity.floatingMsgClose = Utils.castView(closeView, R.id.floating_msg_close, "field 'floatingMsgClose'", TextView.class);
        this.floatingMsgCloseView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qaMsgFloatViewActivity.onViewClicked(view);
            }
        });
        // The reply view is bound as a field only; taps on it reach no handler here.
        qaMsgFloatViewActivity.floatingMsgReply = Utils.findRequiredViewAsType(view, R.id.floating_msg_reply, "field 'floatingMsgReply'", TextView.class);
        // The container is required even though the activity has no field for it.
        View llView = Utils.findRequiredView(view, R.id.floating_msg_ll, "method 'onViewClicked'");
        this.floatingMsgLlView = llView;
        llView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qaMsgFloatViewActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        QaMsgFloatViewActivity qaMsgFloatViewActivity = this.target;
        if (qaMsgFloatViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        qaMsgFloatViewActivity.floatingMsgHead = null;
        qaMsgFloatViewActivity.floatingMsgName = null;
        qaMsgFloatViewActivity.floatingMsgContent = null;
        qaMsgFloatViewActivity.floatingMsgClose = null;
        qaMsgFloatViewActivity.floatingMsgReply = null;
        // Detaching the listeners drops the anonymous listeners' hold on the activity.
        this.floatingMsgCloseView.setOnClickListener(null);
        this.floatingMsgCloseView = null;
        this.floatingMsgLlView.setOnClickListener(null);
        this.floatingMsgLlView = null;
    }
}
