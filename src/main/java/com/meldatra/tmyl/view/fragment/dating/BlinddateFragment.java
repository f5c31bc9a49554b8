/*
 * Hosts the dating tab: a pager under a sliding tab strip, plus a top button whose label, look and
 * visibility depend on whether the user can go live. Clicks bound to onViewClicked pass through a
 * woven single-click check before onBlindDateClick opens either the room-opening screen or host
 * recruiting. The button state is refreshed on each resume and, through the event bus, after a
 * short delay following each RefreshRightIconEvent. The pager is built in lazyInit, not when the
 * view is created.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.rxbus.RefreshRightIconEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.BlinddateContract;
import com.meldatra.tmyl.data.AppDataManager;
import com.meldatra.tmyl.presenter.BlinddatePresenter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.host.HostRecruitActivity;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.HomeFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BlinddateFragment extends BaseFragment implements BlinddateContract {
    /**
     * Static join point describing onViewClicked's execution. It is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @BindView(R.id.blinddate_bt)
    TextView blinddateBt;

    @BindView(R.id.blinddate_tablayout)
    SlidingTabLayout2 blinddateTablayout;

    @BindView(R.id.blinddate_viewpager)
    ViewPager2 blinddateViewpager;
    /**
     * Pages handed to the pager adapter; initView appends to this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BlinddateFragment.java", BlinddateFragment.class);
        // Describes the public void onViewClicked(View) method, so the click filter can reach that
        // method and its annotations through the join point.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.fragment.dating.BlinddateFragment", "android.view.View", "view", "", "void"), 68);
    }

    @OnClick({R.id.blinddate_bt})
    public void onViewClicked(View view) {
        // Each click wraps the fragment and view into a join point and hands it to the filter
        // instead of running the handler directly.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected BasePresenter initPresenter() {
        // createPresenter is protected, so a subclass can supply a different presenter.
        return createPresenter();
    }

    // Woven SingleClickAspect advice: drops a click that follows the previous one too quickly,
    // unless the clicked view is listed as an exception in @SingleClick.
    private static final void handleSingleClick(BlinddateFragment blinddateFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            int i = 0;
            // Without @SingleClick on the method, the interval stays at the default 500 and no
            // exception ids are checked.
            boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
            int value = 500;
            if (hasAnnotation) {
                value = method.getAnnotation(SingleClick.class).value();
            }
            // findViewInMethodArgs picks a View out of the join point's arguments. If none is
            // found, only the interval check further down applies.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    // An id listed in except bypasses the interval test but still records the
                    // click time, so it restarts the interval for later clicks.
                    for (int exceptId : except) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onBlindDateClick(blinddateFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int length = exceptIdName.length;
                    for (; i < length; i++) {
                        // Names in exceptIdName are resolved to ids at click time within the app's
                        // package. An unknown name resolves to 0 and is compared like any other
                        // id.
                        if (resources.getIdentifier(exceptIdName[i], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onBlindDateClick(blinddateFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // When no exception matched, canClick decides against the shared last-click time,
                // and an allowed click records a new time before running.
                if (singleClickAspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    onBlindDateClick(blinddateFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            // Also reached when no View was among the arguments, so such clicks are still filtered
            // by the interval.
            if (singleClickAspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                onBlindDateClick(blinddateFragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception during filtering still runs the click, so a reflection failure never
            // swallows the tap.
            onBlindDateClick(blinddateFragment, view, proceedingJoinPoint);
        }
    }

    protected BlinddatePresenter createPresenter() {
        return new BlinddatePresenter();
    }

    @Override
    public void lazyInit() {
        // The base class's lazy setup runs first, then the pager and tabs are built.
        super.lazyInit();
        initView();
    }

    private static final void onBlindDateClick(BlinddateFragment blinddateFragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.blinddate_bt) {
            // Users able to go live go straight to opening a room. Everyone else goes to host
            // recruiting, and the application is logged as an event.
            if (UserManager.getInstance().getUserInfo().isAbilityLive()) {
                OpenRoomActivity.start(blinddateFragment.getActivity(), null);
                return;
            } else {
                HostRecruitActivity.start(blinddateFragment.getActivity());
                AppDataManager.getInstance().logEvent("DATE-ANCHOR_APPLY");
                return;
            }
        }
        int id = view.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRoomState();
    }

    private void onRefreshIconEvent(RefreshRightIconEvent refreshRightIconEvent) throws Exception {
        // The refresh is posted through MainThreadPoster with a delay of 2 rather than run inside
        // the bus callback.
        MainThreadPoster.getInstance().postDelayed(() -> refreshAfterDelay(), 2L);
    }

    private void refreshAfterDelay() {
        refreshRoomState();
    }

    @Override
    protected void registerEvents() {
        // Each RefreshRightIconEvent delivered to this subscription leads to one delayed
        // refreshRoomState.
        EventBus.subscribe(this, RefreshRightIconEvent.class, event -> onRefreshIconEvent(event));
    }

    private void initView() {
        V2BlinddateSubFragment blinddateSubFragment = new V2BlinddateSubFragment();
        Bundle bundle = new Bundle();
        // The single page receives index 0 in its arguments.
        bundle.putInt("index", 0);
        blinddateSubFragment.setArguments(bundle);
        this.fragments.add(blinddateSubFragment);
        // The adapter receives this fragment's own list, so the pager's pages are the fragments in
        // it.
        this.blinddateViewpager.setAdapter(new FragmentCollectionAdapter(getActivity(), this.fragments));
        // Tab titles come from array_blinddate and are linked to the pager here.
        this.blinddateTablayout.setViewPager(this.blinddateViewpager, getResources().getStringArray(R.array.array_blinddate));
        this.blinddateTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab 0 logs the normal-list event, and every other index logs the friend-list
                // event.
                AppDataManager.getInstance().logEvent(i == 0 ? "DATE-NORMAL_LIST" : "DATE-FRIEND_LIST");
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        // Selecting tab 0 explicitly starts the strip on the first page.
        this.blinddateTablayout.setCurrentTab(0);
    }

    private void refreshRoomState() {
        if (UserManager.getInstance().getUserInfo().isAbilityLive()) {
            // A user who can go live always sees the open-live button.
            // Otherwise the button is hidden unless the room 3p tab switch is on.
            this.blinddateBt.setVisibility(View.VISIBLE);
            // Text and background are set on every refresh because the same view switches between
            // the live and apply looks.
            this.blinddateBt.setText(R.string.open_live);
            this.blinddateBt.setBackgroundResource(R.drawable.bg_open_live);
            return;
        }
        this.blinddateBt.setVisibility(UserManager.getInstance().getUserInfo().getSwitchConfig().isShowRoom3pTab() ? View.VISIBLE : View.GONE);
        // Only MALE gets the male label; any other gender value gets apply_matcher_female.
        this.blinddateBt.setText(UserManager.getInstance().getUserInfo().getGender() == Gender.MALE ? R.string.apply_matcher_male : R.string.apply_matcher_female);
        this.blinddateBt.setBackgroundResource(R.drawable.btn_comm_orange);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // When the host is MainActivity, the message-tab flag is cleared and its tabs redrawn.
        // Separately, a HomeFragment parent has its top bar refreshed.
        if (getActivity() instanceof MainActivity) {
            AppManager.getInstance().setMessageTab(false);
            ((MainActivity) getActivity()).updateTabState();
        }
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).refreshTopBar(true);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must hold the three bound ids plus the search view that the binding looks
        // up.
        return R.layout.fragment_blinddate;
    }
}
