/*
 * Hosts three InviteUser2FamilyFragment pages for inviting users into a family, one each for the
 * LATELY, FRIEND and FANS people types. Each page gets the family id from the launch intent. setUp
 * reads that id before initViewPager runs, because every fragment receives it through setup.
 */
package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.family.InviteUser2FamilyFragment;

import java.util.ArrayList;
import java.util.List;

public class InviteUser2FamilyActivity extends BaseActivity {

   /**
    * Tabs take these titles by index, so their order must match the order in which initViewPager
    * adds the fragments.
    */
   String[] tabTitles = {"最近", "好友", "我的粉丝"};
    private String familyId;

    @BindView(R.id.iu2f_tablelayout)
    SlidingTabLayout2 iu2fTablelayout;
    @BindView(R.id.iu2f_viewpager)
    ViewPager2 iu2fViewpager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_inviteuser2family;
    }

    @Override
    public void setUp(Bundle savedInstanceState) {
        setToolbarTitle("邀请用户");
        // Read before initViewPager, because each fragment's setup needs the id.
        familyId = getIntent().getStringExtra("familyId");
        initViewPager();
    }

    private void initViewPager(){
        List<Fragment> fragments = new ArrayList<>();
        InviteUser2FamilyFragment inviteUser2FamilyFragment = new InviteUser2FamilyFragment();
        inviteUser2FamilyFragment.setup(InvitationPeopleType.LATELY,familyId);
        fragments.add(inviteUser2FamilyFragment);
        InviteUser2FamilyFragment inviteUser2FamilyFragment2 = new InviteUser2FamilyFragment();
        inviteUser2FamilyFragment2.setup(InvitationPeopleType.FRIEND,familyId);
        fragments.add(inviteUser2FamilyFragment2);
        InviteUser2FamilyFragment inviteUser2FamilyFragment3 = new InviteUser2FamilyFragment();
        inviteUser2FamilyFragment3.setup(InvitationPeopleType.FANS,familyId);
        fragments.add(inviteUser2FamilyFragment3);


        FragmentCollectionAdapter fragmentTabAdapter = new FragmentCollectionAdapter(this, fragments);
        iu2fViewpager.setUserInputEnabled(true);
        // The limit equals the page count of three, so every page stays created once shown and
        // keeps its state across tab switches.
        iu2fViewpager.setOffscreenPageLimit(fragmentTabAdapter.getItemCount());
        iu2fViewpager.setAdapter(fragmentTabAdapter);
        // Binds the titles to the pager, so selecting a tab and swiping between pages stay in
        // step.
        iu2fTablelayout.setViewPager(iu2fViewpager, tabTitles);

    }
}
