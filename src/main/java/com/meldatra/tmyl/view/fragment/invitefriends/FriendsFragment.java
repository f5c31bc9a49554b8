/*
 * Hosts a three-tab friends list and turns its back button into a cancel event. initViewPager
 * pairs each tab title with one FriendsSubFragment per InvitationPeopleType and hands both to the
 * pager and the tab strip. A back click enters onClick, which wraps the call in a join point and
 * passes it to aroundClick. aroundClick consults SingleClickAspect, and when a click passes,
 * dispatchCancelEvent posts a CANCEL InviteFriendsDialogEvent on the EventBus. onClickStaticPart
 * is filled once by the static initializer and shared by every click.
 */
package com.meldatra.tmyl.view.fragment.invitefriends;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.rxbus.InviteFriendsDialogEvent;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends BaseFragment {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tab_friends)
    SlidingTabLayout2 tabFriends;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    static {
        // Runs at class load, before any instance exists, so onClick never builds a join point
        // from a null static part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FriendsFragment.java", FriendsFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.fragment.invitefriends.FriendsFragment", "", "", "", "void"), 77);
    }

    @OnClick
    public void onClick() {
        // onClick takes no parameters, so the join point carries no arguments for
        // findViewInMethodArgs to search.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this);
        aroundClick(this, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Debounces clicks unless the clicked view is listed as an exception in @SingleClick.
    private static final void aroundClick(FriendsFragment friendsFragment, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // 500 is the interval handed to canClick when onClick has no @SingleClick annotation;
            // otherwise the annotation's value is used.
            int value = annotated ? method.getAnnotation(SingleClick.class).value() : 500;
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // An id listed in except skips the canClick check: the click time is recorded
                    // and the cancel event is sent at once.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchCancelEvent(friendsFragment, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = clickedView.getResources();
                    // Names in exceptIdName are resolved to ids in the app's own package.
                    // getIdentifier returns 0 for a name it cannot find, so an unknown name
                    // exempts no view with a real id.
                    for (String idName : singleClick.exceptIdName()) {
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchCancelEvent(friendsFragment, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (aspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dispatchCancelEvent(friendsFragment, proceedingJoinPoint);
                    return;
                }
            }
            // Taken whenever the block above did not return, including when no clicked view is
            // found. The cancel event is posted only if canClick allows it.
            if (aspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dispatchCancelEvent(friendsFragment, proceedingJoinPoint);
            }
        } catch (Exception unused) {
            // Any failure in the gating logic, such as a reflection error, still sends the cancel
            // event, without recording a click time.
            dispatchCancelEvent(friendsFragment, proceedingJoinPoint);
        }
    }

    private static final void dispatchCancelEvent(FriendsFragment friendsFragment, JoinPoint joinPoint) {
        // Both parameters are unused. The event alone tells the EventBus subscriber to cancel.
        EventBus.post(new InviteFriendsDialogEvent(InviteFriendsDialogEvent.FragmentTagType.CANCEL));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friends;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViewPager();
    }

    private void initViewPager() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("最近");
        arrayList.add("关注");
        arrayList.add("粉丝");
        List<Fragment> arrayList2 = new ArrayList<>();
        // Page order must match the title order above: index 0 is LATELY, 1 is FOLLOW, 2 is FANS.
        arrayList2.add(FriendsSubFragment.newInstance(InvitationPeopleType.LATELY));
        arrayList2.add(FriendsSubFragment.newInstance(InvitationPeopleType.FOLLOW));
        arrayList2.add(FriendsSubFragment.newInstance(InvitationPeopleType.FANS));
        FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(getActivity(), arrayList2);
        this.vpContent.setUserInputEnabled(true);
        // A limit equal to the page count (3) keeps every sub-fragment alive off screen, so
        // switching tabs does not discard a loaded list.
        this.vpContent.setOffscreenPageLimit(adapter.getItemCount());
        this.vpContent.setAdapter(adapter);
        // Called after the adapter is set, so the tab strip attaches to a pager that already has
        // its three pages, labelled from arrayList by index.
        this.tabFriends.setViewPager(this.vpContent, arrayList);
    }
}
