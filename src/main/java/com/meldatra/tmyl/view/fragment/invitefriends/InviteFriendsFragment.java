/*
 * Offers three ways to invite: a shared link page, the user's family, and a list of friends. Every
 * click enters onClick, which wraps it in a join point and passes it to aroundClick. aroundClick
 * consults SingleClickAspect, and when a click passes, it calls handleClick, which dispatches on
 * the view's id. The link button opens a hybrid page, and the family button sends an invite for
 * the user's family through AuthNavigator. The friends button posts a FRIENDS
 * InviteFriendsDialogEvent on the EventBus. onClickStaticPart is built once at class load and
 * shared by all clicks.
 */
package com.meldatra.tmyl.view.fragment.invitefriends;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.rxbus.InviteFriendsDialogEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.hybrid.HybridRouter;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class InviteFriendsFragment extends BaseFragment {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    @BindView(R.id.btn_link_share)
    TextView btnLinkShare;
    @BindView(R.id.btn_mine_family)
    TextView btnMineFamily;
    @BindView(R.id.btn_mine_friends)
    TextView btnMineFriends;

    static {
        // Runs at class load, before any click can build a join point from onClickStaticPart.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InviteFriendsFragment.java", InviteFriendsFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.fragment.invitefriends.InviteFriendsFragment", "android.view.View", "view", "", "void"), 46);
    }

    @OnClick
    public void onClick(View view) {
        // The clicked view is passed as the join point's argument, which is where
        // findViewInMethodArgs looks for it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Debounces clicks unless the clicked view is listed as an exception in @SingleClick.
    private static final void aroundClick(InviteFriendsFragment inviteFriendsFragment, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // Without @SingleClick on onClick, canClick is given 500; with it, canClick gets the
            // annotation's value.
            int value = annotated ? method.getAnnotation(SingleClick.class).value() : 500;
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // An id in except bypasses canClick: the time is still recorded and the click
                    // is handled at once.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(inviteFriendsFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = clickedView.getResources();
                    for (String idName : singleClick.exceptIdName()) {
                        // getIdentifier returns 0 for a name it cannot find in the app package, so
                        // an unknown name exempts no view with a real id.
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(inviteFriendsFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // A click that canClick allows has its time recorded before it is handled.
                if (aspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(inviteFriendsFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            if (aspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(inviteFriendsFragment, view, proceedingJoinPoint);
            }
        } catch (Exception unused) {
            // An exception anywhere above still lets the click through, unthrottled and without
            // recording its time.
            handleClick(inviteFriendsFragment, view, proceedingJoinPoint);
        }
    }

    private static final void handleClick(InviteFriendsFragment inviteFriendsFragment, View view, JoinPoint joinPoint) {
        // The view passed in, not the join point, decides which action runs. Ids other than the
        // three buttons do nothing.
        int id = view.getId();
        if (id != R.id.btn_link_share) {
            switch (id) {
                case R.id.btn_mine_family:
                    // TextUtils.isEmpty treats both null and an empty string as no family, which
                    // leads to the toast instead of a request.
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getFamilyId())) {
                        // The user id is null and the family id is filled, the reverse of the row
                        // invite in FriendsSubFragment.
                        AuthNavigator.getInstance().invite(null, UserManager.getInstance().getUserInfo().getFamilyId(), new ApiObserver<Object>() {
                            @Override
                            public void onFailure(ApiException error) {
                                UiHelper.getInstance().showToast(UiHelper.getAppContext(), error.getErrorMessage());
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                UiHelper.getInstance().showToast(UiHelper.getAppContext(), "邀请成功");
                            }

                            @Override
                            public void onSubscribed(Disposable disposable) {
                            }
                        });
                        return;
                    } else {
                        UiHelper.getInstance().showToast(inviteFriendsFragment.getContext(), "你还未创建家族或加入家族哦！");
                        return;
                    }
                case R.id.btn_mine_friends:
                    // The friends list is not opened here. A FRIENDS-tagged event is posted for an
                    // EventBus subscriber to act on.
                    com.comm.lib.bus.EventBus.post(new InviteFriendsDialogEvent(InviteFriendsDialogEvent.FragmentTagType.FRIENDS));
                    return;
                default:
                    return;
            }
        } else {
            // Opens the hybrid invite page over this fragment's activity. The two boolean flags
            // are passed unchanged to HybridRouter.
            HybridRouter.open(inviteFriendsFragment.getActivity(), null, "app_h5/#/pages/other/inviteFriends/inviteFriends", true, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_friends;
    }
}
