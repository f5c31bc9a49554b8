/*
 * Hosts a red-envelope flow inside a centred 315 dp dialog, swapping child fragments in one
 * container. On view creation it reads the envelope from the arguments, shows the grab screen and
 * subscribes to GrabbedRedPackageEvent. An invalid event closes the dialog. A valid one replaces
 * the grab screen with a result screen built from the event's response and the same envelope. Both
 * cases notify ChatRoomManager. Closing through dismissAllowingStateLoss also ends the event
 * subscription.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.rxbus.GrabbedRedPackageEvent;
import com.meldatra.tmyl.chatroom.ChatRoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.fragment.grabredpackage.GrabRedPackageFragment;
import com.meldatra.tmyl.view.fragment.grabredpackage.GrabbedRedPackageFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import androidx.fragment.app.Fragment;

public class GrabRedPackageDialog extends BaseDialog {

    @OnClick({R.id.btn_close})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Read once from the arguments and kept for the result fragment, which needs it together with
     * the grab response.
     */
    private GetRedEnvelopeResponse envelope;
    /**
     * The child manager keeps the swapped fragments owned by this dialog, not by the host
     * activity.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int getWidth() {
        return DensityUtil.dp2px(getActivity(), 315);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grab_red_package;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();
        // Without arguments there is no envelope to show, so the user sees an error toast and the
        // dialog closes before anything subscribes.
        if (arguments == null) {
            UiHelper.getInstance().showToast(getActivity(), getString(R.string.error_null_data));
            dismissAllowingStateLoss();
            return;
        }
        // A missing "redEnvelope" key yields null, which is passed on to the fragments as is.
        envelope = (GetRedEnvelopeResponse) arguments.getSerializable("redEnvelope");
        fragmentManager = getChildFragmentManager();

        GrabRedPackageFragment fragment = GrabRedPackageFragment.newInstance(envelope);
        showFragment(fragment);

        // Subscribed only after the first fragment is in place, so an event always has a screen to
        // replace.
        EventBus.subscribe(this, GrabbedRedPackageEvent.class, this::onGrabbedEvent);
    }

    private void onGrabbedEvent(GrabbedRedPackageEvent event) throws Exception {

        if (event.isInvalid()) {
            dismissAllowingStateLoss();
        } else {
            GrabbedRedPackageFragment fragment = GrabbedRedPackageFragment.newInstance(event.getResponse(), envelope);
            showFragment(fragment);
        }

        // Runs for both invalid and successful grabs, after the dialog has either closed or
        // switched screens.
        ChatRoomManager.getInstance().onRedPackageGrabbed();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The in and out animations play as the new fragment replaces the old one.
        transaction.setCustomAnimations(R.anim.red_package_fragment_in, R.anim.red_package_fragment_out);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace leaves one fragment in fl_container at a time. commitAllowingStateLoss avoids an
        // exception when the event arrives after the host has saved its state.
        transaction.replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Stop receiving grab events before the dialog goes away
        EventBus.unsubscribe(this);
        super.dismissAllowingStateLoss();
    }

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

}
