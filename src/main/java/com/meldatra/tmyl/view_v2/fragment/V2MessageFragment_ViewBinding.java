/*
 * Connects the two annotated TextViews of the messages fragment to the inflated layout, and routes
 * clicks on the custom-phone view to onViewClicked through a debounced listener. unbind clears
 * both fields and the listener, and throws if it is called again.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V2MessageFragment_ViewBinding implements Unbinder {
    private V2MessageFragment target;
    /**
     * Held so unbind can detach the click listener even after the fragment field has been nulled.
     */
    private View customPhoneClickView;

    public V2MessageFragment_ViewBinding(V2MessageFragment v2MessageFragment, View view) {
        this.target = v2MessageFragment;
        v2MessageFragment.messagercTitle = Utils.findRequiredViewAsType(view, R.id.messagerc_title, "field 'messagercTitle'", TextView.class);
        // The custom-phone view is found once and serves as both the bound field and the click
        // target.
        View customPhoneView = Utils.findRequiredView(view, R.id.messagerc_customphone, "field 'messagercCustomphone' and method 'onViewClicked'");
        v2MessageFragment.messagercCustomphone = Utils.castView(customPhoneView, R.id.messagerc_customphone, "field 'messagercCustomphone'", TextView.class);
        this.customPhoneClickView = customPhoneView;
        // Debouncing drops rapid repeat taps, so a quick double tap opens one dialog.
        customPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                v2MessageFragment.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        V2MessageFragment v2MessageFragment = this.target;
        if (v2MessageFragment != null) {
            this.target = null;
            v2MessageFragment.messagercTitle = null;
            v2MessageFragment.messagercCustomphone = null;
            this.customPhoneClickView.setOnClickListener(null);
            this.customPhoneClickView = null;
            return;
        }
        // Thrown on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
