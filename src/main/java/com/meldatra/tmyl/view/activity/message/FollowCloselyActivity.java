/*
 * Hosts two follow lists as swipeable pages under a tab strip: the users the current user follows,
 * and the users who follow them. The views come in through Butter Knife fields. setupViews builds
 * the tab titles and the fragment pages in matching order and links them to the strip. The back
 * button leaves the screen. launch opens either this plain screen or its floating subclass.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout2;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.message.FollowMeFragment;
import com.meldatra.tmyl.view.fragment.message.MineFollowFragment;

import java.util.ArrayList;

/**
 * 关注
 */
public class FollowCloselyActivity extends BaseActivity {


    @BindView(R.id.friend_contentview)
    RoundKornerLinearLayout friendContentview;
    @BindView(R.id.friend_tablayout)
    SlidingTabLayout2 friendTablayout;
    @BindView(R.id.friend_viewpager)
    ViewPager2 friendViewpager;
    @BindView(R.id.friend_actionbar)
    LinearLayout friendActionbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_closely;
    }

    @Override
    public void setupViews(Bundle bundle) {
        initView();
    }

    private void initView() {
        // Titles and fragments are matched by index, so both lists must keep the same length and
        // order: index 0 pairs "我关注的" with MineFollowFragment, and index 1 pairs "关注我的" with
        // FollowMeFragment.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("我关注的");
        tabs.add("关注我的");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineFollowFragment());
        fragments.add(new FollowMeFragment());
        FragmentCollectionAdapter mFragmentAdapter = new FragmentCollectionAdapter(this, fragments);
        // The offscreen limit is set to the page count, here 2, which keeps both pages alive once
        // they are created, so switching tabs does not rebuild them.
        friendViewpager.setOffscreenPageLimit(mFragmentAdapter.getItemCount());
        friendViewpager.setAdapter(mFragmentAdapter);
        friendTablayout.setViewPager(friendViewpager, tabs);
        // Tab 0, the users this user follows, is selected first.
        friendTablayout.setCurrentTab(0);
    }

    @OnClick(R.id.friend_back)
    public void onViewClicked() {
        goBack();
    }

    /**
     * When isFloat is true this opens the floating subclass, which has rounded top corners; when
     * it is false it opens this screen. Neither intent carries extras.
     */
    public static void launch(Context ctx, boolean isFloat) {
        ctx.startActivity(new Intent(ctx, isFloat ? FloatFollowCloselyActivity.class : FollowCloselyActivity.class));
    }

}
