/*
 * Shows a bottom-anchored dialog where the user picks a room member from tabbed lists and then
 * either sends them a mic command or invites them into the room. The caller must call setRoomInfo
 * before the view is created, because initView copies roomId, micPosition and gender into every
 * page's arguments. initView builds the RoomUserListFragment pages into the fragments list, three
 * in LOCK_3P mode and four otherwise. The confirm handler reads that same list by the current tab
 * position. Each page's close callback and the cancel button dismiss the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.util.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.dating.RoomUserListFragment;
import com.meldatra.tmyl.view.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class RoomUserListControlDialog extends DialogFragment {
    @BindView(R.id.room_userlist_sex)
    TextView roomUserlistSex;
    @BindView(R.id.room_userlist_tablayout)
    SlidingTabLayout2 roomUserlistTablayout;
    @BindView(R.id.room_userlist_viewpager)
    ViewPager2 roomUserlistViewpager;
    @BindView(R.id.room_userlist_cancle)
    BTextView roomUserlistCancle;
    @BindView(R.id.room_userlist_confirm)
    BTextView roomUserlistConfirm;

    protected Unbinder unbinder;

    private View contentView;

    private String roomId;

    /**
     * Boxed, but each putInt in initView unboxes it, so a null value throws when the pages are
     * built.
     */
    private Integer micPosition;

    private Gender gender;

    private FragmentCollectionAdapter pagerAdapter;
    /**
     * Tab selected after the pages are built; it indexes the built pages, so it ranges 0..2 in
     * LOCK_3P mode and 0..3 otherwise.
     */
    private int tabIndex = 0;

    public static interface OnCloseListener {
        void Close();
    }

    /**
     * Order must match the tab title array, since confirm maps the current tab position straight
     * to an index here.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_room_userlist_control, container);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = DensityUtil.getScreenWidth(getContext());
        // Height is the screen height less 150dp; for example, a 2340px screen at density 3 gives
        // 2340 - 450 = 1890px.
        windowParams.height = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getActivity(), 150);
        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroyView() {
        // Clears the ButterKnife bindings so the fields and listeners do not outlive the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so initView can use the pager and tab
        // layout.
        initView();
    }

    /**
     * Only stores the values; they take effect when initView runs, so this must be called before
     * the dialog is shown.
     */
    public void setRoomInfo(String roomId, Integer micPosition, Gender gender, int index) {
        this.roomId = roomId;
        this.micPosition = micPosition;
        this.gender = gender;
        this.tabIndex = index;
    }

    private void initView() {
        String[] strings;
        // LOCK_3P mode leaves out the index-1 page and uses a title array to match, keeping the
        // titles and fragments the same length.
        if (RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P) {
            strings = getResources().getStringArray(R.array.array_room_userlist1);
        } else {
            strings = getResources().getStringArray(R.array.array_room_userlist_v1);
            // Added first, so outside LOCK_3P it becomes tab 0 and the remaining pages shift right
            // by one.
            RoomUserListFragment fragment1 = new RoomUserListFragment();
            fragment1.setOnCloseListener(this::dismissForPendingList);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("index", 1);
            bundle1.putString("roomId", roomId);
            // gender.name() throws if setRoomInfo was not given a gender.
            bundle1.putString("sex", gender.name());
            bundle1.putInt("micPosition", micPosition);
            fragment1.setArguments(bundle1);
            fragments.add(fragment1);
        }

        RoomUserListFragment fragment5 = new RoomUserListFragment();
        fragment5.setOnCloseListener(this::dismissForIndex5);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("index", 5);
        bundle5.putString("roomId", roomId);
        bundle5.putString("sex", gender.name());
        bundle5.putInt("micPosition", micPosition);
        fragment5.setArguments(bundle5);
        fragments.add(fragment5);

        RoomUserListFragment fragment6 = new RoomUserListFragment();
        fragment6.setOnCloseListener(this::dismissForIndex6);
        Bundle bundle6 = new Bundle();
        bundle6.putInt("index", 6);
        bundle6.putString("roomId", roomId);
        bundle6.putString("sex", gender.name());
        bundle6.putInt("micPosition", micPosition);
        fragment6.setArguments(bundle6);
        fragments.add(fragment6);

        RoomUserListFragment fragment7 = new RoomUserListFragment();
        fragment7.setOnCloseListener(this::dismissForIndex7);
        Bundle bundle7 = new Bundle();
        bundle7.putInt("index", 7);
        bundle7.putString("roomId", roomId);
        bundle7.putString("sex", gender.name());
        bundle7.putInt("micPosition", micPosition);
        fragment7.setArguments(bundle7);
        fragments.add(fragment7);

        pagerAdapter = new FragmentCollectionAdapter(getActivity(), fragments);
        // At least three pages are always added, so the limit equals the page count and keeps
        // every page alive, which preserves each page's selection when the user switches tabs; -1
        // is ViewPager2's default value for an empty adapter.
        roomUserlistViewpager.setOffscreenPageLimit(pagerAdapter.getItemCount() == 0 ? -1 : pagerAdapter.getItemCount());
        roomUserlistViewpager.setAdapter(pagerAdapter);
        roomUserlistTablayout.setViewPager(roomUserlistViewpager, strings);
        // Applied after setViewPager so the tab layout already knows the page count.
        roomUserlistTablayout.setCurrentTab(tabIndex);
    }

    /**
     * All four close callbacks do the same thing and only dismiss the dialog.
     */
    private void dismissForPendingList() {
        dismiss();
    }

    private void dismissForIndex5() {
        dismiss();
    }

    private void dismissForIndex6() {
        dismiss();
    }

    private void dismissForIndex7() {
        dismiss();
    }

    @SingleClick
    @OnClick({R.id.room_userlist_cancle, R.id.room_userlist_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.room_userlist_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.room_userlist_confirm:
                // The cast holds because every entry added in initView is a RoomUserListFragment.
                RoomUserListFragment fragment = (RoomUserListFragment) fragments.get(roomUserlistTablayout.getCurrentTab());

                MemberVO vo = fragment.getSelectedMember();
                // With no member chosen, a toast is shown and the dialog stays open.
                if (vo == null) {
                    UiHelper.toast().showToast(getContext(), R.string.hint_please_choose_roomuser);
                    return;
                }

                // A member who has applied gets a mic command, but only outside LOCK_3P; every
                // other case sends a room invitation.
                if (vo.isApply() && RoomManager.getInstance().getRoomInfo().getMode() != RoomMode.LOCK_3P) {
                    sendMicCommand(vo);
                } else {
                    inviteToRoom(vo);
                }
                // The dialog is dismissed without waiting for the request, so the callbacks below
                // show toasts through the application context.
                dismissAllowingStateLoss();
                break;
        }
    }

    private void sendMicCommand(MemberVO vo) {
        // UP is used for LOCK_3P and INVITE otherwise; onViewClicked calls this only outside
        // LOCK_3P.
        MicCmd micCmd = RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P ? MicCmd.UP : MicCmd.INVITE;
        // Uses the mic position from setRoomInfo for the chosen member's id.
        RoomManager.getInstance().operateMic(null, micPosition, vo.getId(), micCmd, new RoomCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                UiHelper.toast().showToast(UiHelper.getAppContext(), R.string.operate_success);
            }

            @Override
            public void onFailure(String error) {
                UiHelper.toast().showMessage(UiHelper.getAppContext(), error);
            }

            // Nothing is shown when the request starts.
            @Override
            public void onStart() {

            }
        });
    }

    private void inviteToRoom(MemberVO vo) {
        // Uses the roomId stored by setRoomInfo and the chosen member's id.
        RoomManager.getInstance().inviteUser(roomId, vo.getId(), null, new RoomCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                UiHelper.toast().showToast(UiHelper.getAppContext(), R.string.invite_success);
            }

            @Override
            public void onFailure(String error) {
                UiHelper.toast().showMessage(UiHelper.getAppContext(), error);
            }

            @Override
            public void onStart() {

            }
        });
    }
}
