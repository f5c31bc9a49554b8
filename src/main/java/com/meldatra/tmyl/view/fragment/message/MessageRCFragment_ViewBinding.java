/*
 * Connects MessageRCFragment's annotated fields and click handler to the inflated view tree. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * fragment. The three clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept here so unbind can detach them. unbind clears the fragment's
 * fields and those listeners, and can run only once per binding.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meldatra.tmyl.R;

public class MessageRCFragment_ViewBinding implements Unbinder {
    private MessageRCFragment fragment;
    private View customphoneView;
    private View clearMsgView;
    private View toptipBtnView;

    /**
     * findRequiredView throws, naming the field in the given description, when an id is missing
     * from source. The layout must therefore contain all six ids.
     */
    public MessageRCFragment_ViewBinding(final MessageRCFragment target, View source) {
        this.fragment = target;
        View view;
        view = Utils.findRequiredView(source, R.id.messagerc_customphone, "field 'messagercCustomphone' and method 'onViewClicked'");
        target.messagercCustomphone = Utils.castView(view, R.id.messagerc_customphone, "field 'messagercCustomphone'", TextView.class);
        this.customphoneView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks. This applies in addition to
        // @SingleClick on the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messagerc_clear_unreceived_msg, "field 'messagercClearUnreceivedMsg' and method 'onViewClicked'");
        target.messagercClearUnreceivedMsg = Utils.castView(view, R.id.messagerc_clear_unreceived_msg, "field 'messagercClearUnreceivedMsg'", ImageView.class);
        this.clearMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title, container and banner have no click handler, so no reference to them is kept here
        // for unbind.
        target.messagercToptipTitle = Utils.findRequiredViewAsType(source, R.id.messagerc_toptip_title, "field 'messagercToptipTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.messagerc_toptip_btn, "field 'messagercToptipBtn' and method 'onViewClicked'");
        target.messagercToptipBtn = Utils.castView(view, R.id.messagerc_toptip_btn, "field 'messagercToptipBtn'", TextView.class);
        this.toptipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.messagercToptip = Utils.findRequiredViewAsType(source, R.id.messagerc_toptip, "field 'messagercToptip'", LinearLayout.class);
        target.messagercBanner = Utils.findRequiredViewAsType(source, R.id.messagerc_banner, "field 'messagercBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        MessageRCFragment target = this.fragment;
        // fragment is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.messagercCustomphone = null;
            target.messagercClearUnreceivedMsg = null;
            target.messagercToptipTitle = null;
            target.messagercToptipBtn = null;
            target.messagercToptip = null;
            target.messagercBanner = null;
            // Removing the listeners stops these views from calling back into the fragment after
            // unbinding.
            this.customphoneView.setOnClickListener((View.OnClickListener) null);
            this.customphoneView = null;
            this.clearMsgView.setOnClickListener((View.OnClickListener) null);
            this.clearMsgView = null;
            this.toptipBtnView.setOnClickListener((View.OnClickListener) null);
            this.toptipBtnView = null;
        }
    }
}
