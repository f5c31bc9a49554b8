/*
 * Extends the parent mine binding: the parent binds its views first, then userInfoLayout is bound.
 * unbind clears userInfoLayout before letting the parent release its own views.
 */
package com.meldatra.tmyl.view6.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment_ViewBinding;

public class V6MineFragment_ViewBinding extends NewMineFragment_ViewBinding {
    private V6MineFragment target;

    public V6MineFragment_ViewBinding(V6MineFragment target, View source) {
        super(target, source);
        this.target = target;
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        V6MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw before any field is touched.
        this.target = null;
        target.userInfoLayout = null;

        // Lets the parent release the views it bound.
        super.unbind();
    }
}
