/*
 * Connects the dialog's layout to its fields and click handling through ButterKnife. The
 * constructor looks up each required view under the given root and stores it in the dialog's
 * package-visible fields. It attaches debounced listeners to six clickable views, and all of them
 * forward to the dialog's single onClick, which must tell them apart by view id. Those six views
 * are also kept here so unbind can detach their listeners. Construction must follow layout
 * inflation, and unbind may run once afterwards, because a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

public class ResonateWithManyDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ResonateWithManyDialog target;
    /**
     * These fields keep the clickable views so unbind can remove their listeners, including
     * closedialog, which has no matching field on the dialog.
     */
    private View viewInWord;
    private View viewClose;
    private View viewItem1Btn;
    private View viewItem3Btn;
    private View viewClosedialog;
    private View viewItem2Btn;

    public ResonateWithManyDialog_ViewBinding(final ResonateWithManyDialog resonateWithManyDialog, View view) {
        this.target = resonateWithManyDialog;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent or the view has another type, so a layout change that drops or retypes
        // one of these views fails here at bind time rather than later as a null pointer.
        resonateWithManyDialog.item1Title = Utils.findRequiredViewAsType(view, R.id.item1Title, "field 'item1Title'", TextView.class);
        resonateWithManyDialog.item1Msg = Utils.findRequiredViewAsType(view, R.id.item1Msg, "field 'item1Msg'", TextView.class);
        resonateWithManyDialog.item1Desc = Utils.findRequiredViewAsType(view, R.id.item1Desc, "field 'item1Desc'", TextView.class);
        // The view is looked up as a plain View first and then cast, so one reference serves both
        // the dialog field and the listener, and a failure message names both the field and the
        // click method.
        View item1BtnView = Utils.findRequiredView(view, R.id.item1Btn, "field 'item1Btn' and method 'onClick'");
        resonateWithManyDialog.item1Btn = Utils.castView(item1BtnView, R.id.item1Btn, "field 'item1Btn'", TextView.class);
        this.viewItem1Btn = item1BtnView;
        // DebouncingOnClickListener ignores a click that arrives before the previous one is
        // released on the next frame, so a quick double tap reaches onClick only once.
        item1BtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every clickable view in this dialog routes to the same onClick, so adding a
                // button means adding a branch there keyed on its id.
                resonateWithManyDialog.onClick(v);
            }
        });
        resonateWithManyDialog.item1 = Utils.findRequiredViewAsType(view, R.id.item1, "field 'item1'", LinearLayout.class);
        resonateWithManyDialog.item2Title = Utils.findRequiredViewAsType(view, R.id.item2Title, "field 'item2Title'", TextView.class);
        resonateWithManyDialog.chatroomGiftSvga = Utils.findRequiredViewAsType(view, R.id.chatroom_gift_svga, "field 'chatroomGiftSvga'", SVGAImageView.class);
        View item2BtnView = Utils.findRequiredView(view, R.id.item2Btn, "field 'item2Btn' and method 'onClick'");
        resonateWithManyDialog.item2Btn = Utils.castView(item2BtnView, R.id.item2Btn, "field 'item2Btn'", TextView.class);
        this.viewItem2Btn = item2BtnView;
        item2BtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                resonateWithManyDialog.onClick(v);
            }
        });
        resonateWithManyDialog.item2 = Utils.findRequiredViewAsType(view, R.id.item2, "field 'item2'", LinearLayout.class);
        resonateWithManyDialog.item3Title = Utils.findRequiredViewAsType(view, R.id.item3Title, "field 'item3Title'", TextView.class);
        resonateWithManyDialog.item3ChatroomGiftSvga = Utils.findRequiredViewAsType(view, R.id.item3_chatroom_gift_svga, "field 'item3ChatroomGiftSvga'", SVGAImageView.class);
        View item3BtnView = Utils.findRequiredView(view, R.id.item3Btn, "field 'item3Btn' and method 'onClick'");
        resonateWithManyDialog.item3Btn = Utils.castView(item3BtnView, R.id.item3Btn, "field 'item3Btn'", TextView.class);
        this.viewItem3Btn = item3BtnView;
        item3BtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                resonateWithManyDialog.onClick(v);
            }
        });
        resonateWithManyDialog.item3 = Utils.findRequiredViewAsType(view, R.id.item3, "field 'item3'", LinearLayout.class);
        resonateWithManyDialog.item4 = Utils.findRequiredViewAsType(view, R.id.item4, "field 'item4'", LinearLayout.class);
        resonateWithManyDialog.grender = Utils.findRequiredViewAsType(view, R.id.grender, "field 'grender'", LinearLayout.class);
        // In_word follows the same pattern as the item buttons: it is stored as a dialog field and
        // also registered as a click source.
        View inWordView = Utils.findRequiredView(view, R.id.In_word, "field 'In_word' and method 'onClick'");
        resonateWithManyDialog.In_word = Utils.castView(inWordView, R.id.In_word, "field 'In_word'", TextView.class);
        this.viewInWord = inWordView;
        inWordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                resonateWithManyDialog.onClick(v);
            }
        });
        resonateWithManyDialog.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        View closeView = Utils.findRequiredView(view, R.id.close, "field 'close' and method 'onClick'");
        resonateWithManyDialog.close = Utils.castView(closeView, R.id.close, "field 'close'", ImageView.class);
        this.viewClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                resonateWithManyDialog.onClick(v);
            }
        });
        // closedialog is bound only for clicks, and the dialog keeps no field for it, so it is
        // reachable only through the view passed to onClick.
        View closeDialogView = Utils.findRequiredView(view, R.id.closedialog, "method 'onClick'");
        this.viewClosedialog = closeDialogView;
        closeDialogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                resonateWithManyDialog.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying target to a local and then nulling the field makes any later call fall through
        // to the exception below.
        ResonateWithManyDialog resonateWithManyDialog = this.target;
        if (resonateWithManyDialog != null) {
            this.target = null;
            // Nulling each field lets the views be collected, and any use of them by the dialog
            // after unbind throws NullPointerException.
            resonateWithManyDialog.item1Title = null;
            resonateWithManyDialog.item1Msg = null;
            resonateWithManyDialog.item1Desc = null;
            resonateWithManyDialog.item1Btn = null;
            resonateWithManyDialog.item1 = null;
            resonateWithManyDialog.item2Title = null;
            resonateWithManyDialog.chatroomGiftSvga = null;
            resonateWithManyDialog.item2Btn = null;
            resonateWithManyDialog.item2 = null;
            resonateWithManyDialog.item3Title = null;
            resonateWithManyDialog.item3ChatroomGiftSvga = null;
            resonateWithManyDialog.item3Btn = null;
            resonateWithManyDialog.item3 = null;
            resonateWithManyDialog.item4 = null;
            resonateWithManyDialog.grender = null;
            resonateWithManyDialog.In_word = null;
            resonateWithManyDialog.time = null;
            resonateWithManyDialog.close = null;
            // Each anonymous listener holds the dialog, so listeners are cleared here; if they
            // stayed, the views would keep the dialog reachable.
            this.viewItem1Btn.setOnClickListener(null);
            this.viewItem1Btn = null;
            this.viewItem2Btn.setOnClickListener(null);
            this.viewItem2Btn = null;
            this.viewItem3Btn.setOnClickListener(null);
            this.viewItem3Btn = null;
            this.viewInWord.setOnClickListener(null);
            this.viewInWord = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewClosedialog.setOnClickListener(null);
            this.viewClosedialog = null;
            return;
        }
        // This is reached only when unbind has already run on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
