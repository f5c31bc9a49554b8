/*
 * Restyles NewMineFragment for this screen variant with its own layout, title padding, menu
 * adapter and gender icons. After user info loads, it removes the card background and colors the
 * nickname.
 */
package com.meldatra.tmyl.view8.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.adapter.NewMineMenuAdapter;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;
import com.meldatra.tmyl.view8.adapter.V8MineMenuAdapter;

public class V8MineFragment extends NewMineFragment {
    @BindView(R.id.title_layout)
    FrameLayout titleLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v8mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The top padding is the status-bar height plus 15 dp, which keeps the title clear of the
        // status bar with extra space.
        titleLayout.setPadding(0, DensityUtil.getStatusBarHeight(requireContext()) + DensityUtil.dp2px(requireContext(), 15.0F), 0, 0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public NewMineMenuAdapter createMenuAdapter() {
        // Passes this fragment to V8MineMenuAdapter.
        return new V8MineMenuAdapter(this);
    }

    @Override
    protected int getMaleIconRes() {
        return R.drawable.ic_sex_male_v8;
    }

    @Override
    protected int getFemaleIconRes() {
        return R.drawable.ic_sex_female_v8;
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        super.onUserInfoLoaded(userInfoBean);
        // Runs after the parent's handling so these settings are the ones left in place. Super-VIP
        // users get rc_text_svip_color for the nickname, and everyone else gets white.
        getUserCardView().setBackground(null);
        getNicknameView().setTextColor(getResources().getColor(userInfoBean.isSuperVip() ? R.color.rc_text_svip_color : R.color.white));
    }
}
