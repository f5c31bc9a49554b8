/*
 * Shows two tabbed pages of online users, one for RankType.DAY and one for RankType.WEEK, plus a
 * rules view that opens a dialog with rule text received over the event bus. When the view is
 * created, the fragment subscribes to RankUserRuleEvent, rebuilds the page fragments, installs a
 * new ViewPager2 adapter and links the tab layout with titles in the same order. The rule text
 * arrives on its own schedule, so a click on the rules view does nothing until a non-empty rule
 * has come in.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.rxbus.RankUserRuleEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.ListOnlineUserContract;
import com.meldatra.tmyl.presenter.ListOnlineUserPresenter;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListOnlineUserFragment extends BaseFragment implements ListOnlineUserContract {
    @BindView(R.id.sendgift_tablayout)
    SlidingTabLayout2 sendgiftTablayout;
    @BindView(R.id.view_the_rules)
    TextView viewTheRules;
    @BindView(R.id.sendgift_viewpager)
    ViewPager2 sendgiftViewpager;
    @BindView(R.id.dialog_singleteam_ll2)
    LinearLayout dialogSingleteamLl2;

    /**
     * Page fragments in tab order; each index must match the title at the same position in the
     * list built in onViewCreated.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Latest rule text from a RankUserRuleEvent; it is null until the first event arrives, which
     * keeps the rules click inert.
     */
    private String rule;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_online_user;
    }

    @Override
    protected ListOnlineUserPresenter createPresenter() {
        return new ListOnlineUserPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.subscribe(this, RankUserRuleEvent.class, this::onRuleEvent);

        // Pages are created anew each time the view is built, since a new adapter cannot take
        // fragments that are already added.
        fragments.clear();
        fragments.add(SubListOnlineUserFragment.newInstance(RankType.DAY));
        fragments.add(SubListOnlineUserFragment.newInstance(RankType.WEEK));
        FragmentCollectionAdapter fragmentTabAdapter = new FragmentCollectionAdapter(getActivity(), fragments);
        sendgiftViewpager.setAdapter(fragmentTabAdapter);
        // The limit equals the page count (2 here), so both pages stay alive while the user
        // switches tabs.
        sendgiftViewpager.setOffscreenPageLimit(fragmentTabAdapter.getItemCount());
        // Titles pair with pages by position: the first goes with the DAY page and the second with
        // the WEEK page.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("当日访客");
        mTitles.add("本周访客");
        sendgiftTablayout.setViewPager(sendgiftViewpager, mTitles);
    }

    private void onRuleEvent(RankUserRuleEvent event) throws Exception {
        this.rule = event.getRule();
    }

    @OnClick(R.id.view_the_rules)
    public void onViewClicked(View view) {
        // Only the rules view opens the dialog, and only once a non-empty rule has arrived; a null
        // or empty rule shows nothing.
        if (view.getId() == R.id.view_the_rules && !TextUtils.isEmpty(rule)) {
            UiHelper.getInstance().showDialog(getChildFragmentManager(), getString(R.string.str_rule_desc), rule);
        }
    }
}
