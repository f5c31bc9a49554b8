/*
 * Variant of the mine screen with its own layout. It pads the user info area below the status bar
 * and supplies V6MineMenuAdapter through the createMenuAdapter hook.
 */
package com.meldatra.tmyl.view6.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.NewMineMenuAdapter;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;
import com.meldatra.tmyl.view6.adapter.V6MineMenuAdapter;

public class V6MineFragment extends NewMineFragment {

    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Top padding is the status bar height plus 15dp, so the user info sits slightly below the
        // bar; the other sides stay zero.
        userInfoLayout.setPadding(0, DensityUtil.getStatusBarHeight(requireContext()) + DensityUtil.dp2px(requireContext(), 15.0F), 0, 0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public NewMineMenuAdapter createMenuAdapter() {
        return new V6MineMenuAdapter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v6mine;
    }
}
