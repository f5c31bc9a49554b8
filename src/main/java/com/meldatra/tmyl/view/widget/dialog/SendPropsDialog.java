/*
 * Bottom dialog, full width and 450 dp tall, that shows two tabbed pages of users a prop can be
 * sent to. onViewCreated reads the prop detail and prop attribute from the arguments.
 * initViewPager then builds one PropsSendUserListFragment per relation type, hands both to a
 * ViewPager2 and links the tab strip to it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.util.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.response.PropAttribute;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.props.PropsSendUserListFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class SendPropsDialog extends BaseDialog {

    @BindView(R.id.tab_relation)
    SlidingTabLayout2 tabRelation;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    /**
     * Filled once and kept when the view is re-created. Its index order must match the tab titles
     * built in initViewPager.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private PropDetailResponse propDetail;
    private PropAttribute propAttr;

    @Override
    protected int getWindowWidth() {
        return MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // Converts 450 dp to pixels for the current screen density, so the sheet has a fixed
        // physical height whatever its content.
        return DensityUtil.dp2px(getActivity(),450.0F);
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_props;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the method just returns. The pager never gets an adapter and no error
        // is shown.
        if (arguments == null) {
            return;
        }
        // Either value is null if its key is missing, and it is passed on to the fragments as it
        // is.
        propDetail = (PropDetailResponse) arguments.getSerializable("propDetail");
        propAttr = (PropAttribute) arguments.getSerializable("propAttr");
        initViewPager();
    }

    private void initViewPager() {
        final List<String> strings = new ArrayList<>();
        strings.add("关注");
        strings.add("粉丝");

        // The guard stops a second onViewCreated on the same dialog from adding another pair of
        // fragments. Instead, the existing two are reused with a new adapter.
        if (fragments.isEmpty()){
            fragments.add(PropsSendUserListFragment.newInstance(propDetail,propAttr, InvitationPeopleType.FOLLOW));
            fragments.add(PropsSendUserListFragment.newInstance(propDetail,propAttr, InvitationPeopleType.FANS));
        }
        FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(getActivity(), fragments);
        vpContent.setUserInputEnabled(true);
        // The limit equals the page count, two here, so both lists stay created while the user
        // switches tabs.
        vpContent.setOffscreenPageLimit(adapter.getItemCount());
        vpContent.setAdapter(adapter);
        tabRelation.setViewPager(vpContent, strings);
    }
}
