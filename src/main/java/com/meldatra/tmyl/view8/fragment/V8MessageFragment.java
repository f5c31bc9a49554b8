/*
 * Builds the message tab on top of MessageFragment with its own layout and title padding. It also
 * supplies three child pages in a fixed order: MessageRCFragment, a SessionListFragment limited to
 * friends, and VoiceFragment.
 */
package com.meldatra.tmyl.view8.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;
import com.meldatra.tmyl.view.fragment.message.MessageRCFragment;
import com.meldatra.tmyl.view.fragment.message.SessionListFragment;
import com.meldatra.tmyl.view.fragment.user.VoiceFragment;

import java.util.ArrayList;
import java.util.List;

public class V8MessageFragment extends MessageFragment {

    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v8message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Padding the top by the status-bar height keeps the title below the status bar. This runs
        // before super.onViewCreated, so the field must already be bound.
        titleLayout.setPadding(0, DensityUtil.getStatusBarHeight(requireContext()), 0, 0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected List<Fragment> createSubFragments() {
        // A new list with new fragment instances is built on every call.
        List<Fragment> subFragments = new ArrayList<>();
        subFragments.add(new MessageRCFragment());
        SessionListFragment messageContactFragment = new SessionListFragment();
        Bundle bundle = new Bundle();
        // SessionListFragment reads the "tag" argument, and FRIEND limits the list to friend
        // sessions.
        bundle.putSerializable("tag", SessionTag.FRIEND);
        messageContactFragment.setArguments(bundle);
        subFragments.add(messageContactFragment);
        subFragments.add(new VoiceFragment());
        return subFragments;
    }
}
