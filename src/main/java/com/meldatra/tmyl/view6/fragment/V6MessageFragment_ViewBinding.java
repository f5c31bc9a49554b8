/*
 * Extends the parent message binding: the parent binds its views first, then titleLayout is bound.
 * unbind clears titleLayout before letting the parent clear its own views.
 */
package com.meldatra.tmyl.view6.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageFragment_ViewBinding;

public class V6MessageFragment_ViewBinding extends MessageFragment_ViewBinding {
    private V6MessageFragment target;

    public V6MessageFragment_ViewBinding(V6MessageFragment target, View source) {
        super(target, source);
        this.target = target;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        V6MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw before touching any field.
        this.target = null;
        target.titleLayout = null;

        // Lets the parent release the views it bound.
        super.unbind();
    }
}
