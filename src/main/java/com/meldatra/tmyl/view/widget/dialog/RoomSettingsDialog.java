/*
 * Shows a bottom-anchored, full-size settings panel that hosts room-settings pages as child
 * fragments inside fl_container and closes when the backdrop fl_root is tapped. On view creation
 * it closes at once unless the user is in a room; otherwise it loads the main settings page and
 * subscribes to RoomSettingsDialogEvent on the event bus. Each event either pops the child back
 * stack or adds the page named by its tag. The subscription runs from onViewCreated until
 * onDestroyView, and fragmentManager is set only after the room check passes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.rxbus.RoomSettingsDialogEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.fragment.roomsettings.RoomBlackListFragment;
import com.meldatra.tmyl.view.fragment.roomsettings.RoomManagerFragment;
import com.meldatra.tmyl.view.fragment.roomsettings.RoomSettingsFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import top.androidman.SuperFrameLayout;

public class RoomSettingsDialog extends BaseDialog {

    @BindView(R.id.fl_container)
    SuperFrameLayout flContainer;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    private FragmentManager fragmentManager;

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leaving here skips the page setup and the event subscription, so fragmentManager stays
        // null and no events reach this instance.
        if (!RoomManager.getInstance().isInRoom()) {
            dismissAllowingStateLoss();
            return;
        }
        // The child manager keeps the page stack local to this dialog, so popBackStack in
        // switchFragment only affects pages shown in fl_container.
        fragmentManager = getChildFragmentManager();
        addFragment(fragmentManager, R.id.fl_container, new RoomSettingsFragment(),
        RoomSettingsDialogEvent.FragmentTagType.ROOMSETTING.getTag());
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Registered under this dialog so that onDestroyView can remove it with a single
        // unsubscribe(this).
        EventBus.subscribe(this, RoomSettingsDialogEvent.class, event -> switchFragment(event));
    }

    // CANCEL goes back one page; any other tag shows the matching settings page
    private void switchFragment(RoomSettingsDialogEvent event) throws Exception{
        if (event.getFragmentTag() == RoomSettingsDialogEvent.FragmentTagType.CANCEL) {
            fragmentManager.popBackStack();
        } else {
            BaseFragment fragment = null;
            switch (event.getFragmentTag()) {
                case ROOMSETTING:
                    fragment = new RoomSettingsFragment();
                    break;
                case MANAGER:
                    fragment = new RoomManagerFragment();
                    break;
                case BLACKLIST:
                    fragment = new RoomBlackListFragment();
                    break;
                default:
                    break;
            }
            // The event's tag also names the added page: a MANAGER event, for example, adds a
            // RoomManagerFragment under MANAGER's tag.
            addFragment(fragmentManager, R.id.fl_container, fragment, event.getFragmentTag().getTag());
        }
    }

    /**
     * Binding fl_container with no matching case makes the panel itself clickable, so taps inside
     * it are consumed instead of reaching fl_root and closing the dialog.
     */
    @SingleClick
    @OnClick({
            R.id.fl_container,
            R.id.fl_root
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_root:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the subscription with the view stops later events from calling switchFragment
        // once the view is gone.
        EventBus.unsubscribe(this);
    }
}
