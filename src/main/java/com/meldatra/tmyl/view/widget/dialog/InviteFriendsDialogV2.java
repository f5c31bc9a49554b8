/*
 * Hosts the invite-friends screens in a full-width dialog anchored to the bottom of the screen. It
 * starts with InviteFriendsFragment in the container, then listens for InviteFriendsDialogEvent on
 * the event bus. A CANCEL event pops the child back stack. A FRIENDS or INVITE_FRIENDS event puts
 * a new instance of the matching fragment in the same container under that event's tag.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.InviteFriendsDialogEvent;
import com.meldatra.tmyl.view.fragment.invitefriends.FriendsFragment;
import com.meldatra.tmyl.view.fragment.invitefriends.InviteFriendsFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import top.androidman.SuperFrameLayout;

public class InviteFriendsDialogV2 extends BaseDialog {
    /**
     * Child manager of this dialog, set in onViewCreated and used for every fragment change and
     * pop.
     */
    private FragmentManager childFragmentManager;

    @BindView(R.id.fl_container)
    SuperFrameLayout flContainer;

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        childFragmentManager = getChildFragmentManager();

        showFragment(childFragmentManager,R.id.fl_container,
                new InviteFriendsFragment(), InviteFriendsDialogEvent.FragmentTagType.INVITE_FRIENDS.getTag());

        // Subscribed after the first fragment is shown and paired with the unsubscribe in
        // onDestroyView.
        subscribeEvents();
    }


    private void subscribeEvents() {
        EventBus.subscribe(this, InviteFriendsDialogEvent.class, (InviteFriendsDialogEvent pEvent) -> {
            switchFragment(pEvent);
        });
    }

    private void switchFragment(InviteFriendsDialogEvent pEvent) throws Exception {
        if (pEvent.getFragmentTag() == InviteFriendsDialogEvent.FragmentTagType.CANCEL) {
            // CANCEL shows no new fragment; it only goes back one step in the child fragment
            // manager.
            childFragmentManager.popBackStack();
        } else {
            BaseFragment fr = null;
            switch (pEvent.getFragmentTag()) {
                case FRIENDS:
                    fr = new FriendsFragment();
                    break;
                case INVITE_FRIENDS:
                    fr = new InviteFriendsFragment();
                    break;
            }
            showFragment(childFragmentManager, R.id.fl_container, fr,pEvent.getFragmentTag().getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, so switchFragment is not called against a
        // destroyed container.
        EventBus.unsubscribe(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_friends_v2;
    }

}
