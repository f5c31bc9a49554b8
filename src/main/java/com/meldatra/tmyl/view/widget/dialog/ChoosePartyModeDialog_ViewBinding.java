/*
 * Binds the dialog's views to its fields by id and wires five clickable views to the dialog's
 * single onClick handler; unbind undoes all of it. The constructor looks up each view with
 * ButterKnife's required-view helpers, which throw if an id is missing or the view has the wrong
 * type. Each clickable view is kept in its own field so unbind can later detach its listener.
 * Unbind may run only once per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChoosePartyModeDialog_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, which uses this to detect a second call.
     */
    private ChoosePartyModeDialog target;

    /**
     * These views are kept only so unbind can remove their click listeners; the dialog's own
     * fields are cleared separately.
     */
    private View viewBtnCancel;
    private View viewBtnCreateParty;
    private View viewBtnLiveProtocol;
    private View viewBtnHomeownerProtocol;
    private View viewBtnJoinVoice;

    /**
     * source is the dialog's root view. The description strings name the field and method in the
     * error thrown when a view is absent or of the wrong type.
     */
    public ChoosePartyModeDialog_ViewBinding(ChoosePartyModeDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BTextView.class);
        View view;
        // Lookup and cast are separate steps here because the same view fills a field and also
        // gets a listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the view to onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCreateVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_create_video_tip, "field 'tvCreateVideoTip'", BTextView.class);
        target.tflVideoMode = Utils.findRequiredViewAsType(source, R.id.tfl_video_mode, "field 'tflVideoMode'", TagFlowLayout.class);
        target.tvCreateVoiceTip = Utils.findRequiredViewAsType(source, R.id.tv_create_voice_tip, "field 'tvCreateVoiceTip'", BTextView.class);
        target.tflVoiceMode = Utils.findRequiredViewAsType(source, R.id.tfl_voice_mode, "field 'tflVoiceMode'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_create_party, "field 'btnCreateParty' and method 'onClick'");
        target.btnCreateParty = Utils.castView(view, R.id.btn_create_party, "field 'btnCreateParty'", BTextView.class);
        viewBtnCreateParty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_live_protocol, "field 'btnLiveProtocol' and method 'onClick'");
        target.btnLiveProtocol = Utils.castView(view, R.id.btn_live_protocol, "field 'btnLiveProtocol'", TextView.class);
        viewBtnLiveProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_homeowner_protocol, "field 'btnHomeownerProtocol' and method 'onClick'");
        target.btnHomeownerProtocol = Utils.castView(view, R.id.btn_homeowner_protocol, "field 'btnHomeownerProtocol'", TextView.class);
        viewBtnHomeownerProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJoinVoiceTip = Utils.findRequiredViewAsType(source, R.id.tv_join_voice_tip, "field 'tvJoinVoiceTip'", BTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_join_voice, "field 'btnJoinVoice' and method 'onClick'");
        target.btnJoinVoice = Utils.castView(view, R.id.btn_join_voice, "field 'btnJoinVoice'", BTextView.class);
        viewBtnJoinVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so a second call finds null and
        // throws.
        ChoosePartyModeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulls every bound field, so the dialog must not touch these views after unbind.
            target.tvTitle = null;
            target.btnCancel = null;
            target.tvCreateVideoTip = null;
            target.tflVideoMode = null;
            target.tvCreateVoiceTip = null;
            target.tflVoiceMode = null;
            target.btnCreateParty = null;
            target.llProtocol = null;
            target.cbProtocol = null;
            target.btnLiveProtocol = null;
            target.btnHomeownerProtocol = null;
            target.tvJoinVoiceTip = null;
            target.btnJoinVoice = null;

            // Each listener is removed before its reference is dropped, so these views no longer
            // call into the dialog.
            viewBtnCancel.setOnClickListener(null);
            viewBtnCancel = null;
            viewBtnCreateParty.setOnClickListener(null);
            viewBtnCreateParty = null;
            viewBtnLiveProtocol.setOnClickListener(null);
            viewBtnLiveProtocol = null;
            viewBtnHomeownerProtocol.setOnClickListener(null);
            viewBtnHomeownerProtocol = null;
            viewBtnJoinVoice.setOnClickListener(null);
            viewBtnJoinVoice = null;
        }
    }
}
