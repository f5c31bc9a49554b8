/*
 * Butter Knife binding for PublishRoomRedPackDialog. The constructor looks up each annotated view
 * in the inflated source by id and assigns it to the dialog's fields. For the select-person,
 * publish and close views it also keeps its own reference and installs a debounced listener that
 * calls the dialog's onClick. unbind reverses this by clearing the dialog's view fields and the
 * three listeners, and it may be called only once per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.DrawableCenterRadioButton;

public class PublishRoomRedPackDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PublishRoomRedPackDialog target;
    /**
     * Kept only so unbind can detach the listener installed on this view.
     */
    private View viewSelectPerson;
    private View viewPublish;
    private View viewClose;

    public PublishRoomRedPackDialog_ViewBinding(PublishRoomRedPackDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInputCoin = Utils.findRequiredViewAsType(source, R.id.et_input_coin, "field 'etInputCoin'", EditText.class);
        target.etRedPackNum = Utils.findRequiredViewAsType(source, R.id.et_red_pack_num, "field 'etRedPackNum'", EditText.class);
        // Found as a plain View first so the same instance can be cast for the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_select_person, "field 'btnSelectPerson' and method 'onClick'");
        target.btnSelectPerson = Utils.castView(view, R.id.btn_select_person, "field 'btnSelectPerson'", TextView.class);
        viewSelectPerson = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSelectPerson = Utils.findRequiredViewAsType(source, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
        target.rbPublishNow = Utils.findRequiredViewAsType(source, R.id.rb_publish_now, "field 'rbPublishNow'", DrawableCenterRadioButton.class);
        target.rbPublishLater = Utils.findRequiredViewAsType(source, R.id.rb_publish_later, "field 'rbPublishLater'", DrawableCenterRadioButton.class);
        target.rgPublishType = Utils.findRequiredViewAsType(source, R.id.rg_publish_type, "field 'rgPublishType'", RadioGroup.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", TextView.class);
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishRoomRedPackDialog target = this.target;
        // A second call fails fast instead of working on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etInputCoin = null;
        target.etRedPackNum = null;
        target.btnSelectPerson = null;
        target.llSelectPerson = null;
        target.rbPublishNow = null;
        target.rbPublishLater = null;
        target.rgPublishType = null;
        target.llContent = null;
        target.btnPublish = null;
        target.btnClose = null;

        // Listeners are removed after the fields are cleared; these views are still reachable
        // through the binding's own references.
        viewSelectPerson.setOnClickListener(null);
        viewSelectPerson = null;

        viewPublish.setOnClickListener(null);
        viewPublish = null;

        viewClose.setOnClickListener(null);
        viewClose = null;

    }

}
