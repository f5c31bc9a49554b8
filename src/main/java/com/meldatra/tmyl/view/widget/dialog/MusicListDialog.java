/*
 * A full-screen dialog anchored to the bottom that hosts music fragments in a container sized to
 * four fifths of the screen height. It opens on MusicFragment and then swaps fragments as
 * MusicDialogEvent values arrive on the EventBus. CANCEL pops the child back stack, while MUSIC,
 * ISANG and SEARCH show a new fragment under the event's tag. Tapping fl_root closes the dialog;
 * touches outside do not cancel it. Clicks pass through the same SingleClick throttle as in
 * MountPreviewDialog, and the subscription opened in onViewCreated is closed in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.rxbus.MusicDialogEvent;
import com.meldatra.tmyl.view.fragment.musics.ISangFragment;
import com.meldatra.tmyl.view.fragment.musics.MusicFragment;
import com.meldatra.tmyl.view.fragment.musics.SearchMusicFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class MusicListDialog extends BaseDialog {

    static {
        // Runs before the field declaration below, which has no initializer, so the join point
        // assigned here is kept.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MusicListDialog.java",MusicListDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dialog.MusicListDialog", "android.view.View", "view", "", "void"), 111);
    }

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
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

    /**
     * Returning false stops outside touches from cancelling the dialog.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_music_list;
    }

    /**
     * Both bound views route here, but handleClick acts only on fl_root, so a tap on ll_content
     * passes the throttle and then does nothing.
     */
    @OnClick({R.id.fl_root, R.id.ll_content})
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this,
                this, view);
        onClickAroundAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Inlined SingleClickAspect around advice: throttles repeated clicks unless the view is excepted
    private static final void onClickAroundAdvice(MusicListDialog dialog, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onClick carries no @SingleClick, so the default of 500 reaches canClick. Any exception
        // still runs handleClick, so the click is not lost.
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String idName : exceptIdNames) {
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(dialog, view, proceedingJoinPoint);
                    return;
                }
            }
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(dialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            handleClick(dialog, view, proceedingJoinPoint);
        }
    }

    /**
     * Only fl_root has a case; any other id falls through the switch unhandled.
     */
    private static final void handleClick(MusicListDialog dialog,View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.fl_root:
                dialog.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the music fragments belong to this dialog instead of
        // the host activity.
        fragmentManager = getChildFragmentManager();
        // The cast requires flContainer's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flContainer.getLayoutParams();
        // Integer division happens first. For example, a screen height of 2340 gives 2340 / 5 =
        // 468, then 468 * 4 = 1872; any remainder from the division is dropped.
        layoutParams.height = DensityUtil.getScreenHeight(getContext()) / 5 * 4;
        flContainer.setLayoutParams(layoutParams);

        // 添加首页
        showFragment(fragmentManager, R.id.fl_container,
                MusicFragment.newInstance(), MusicDialogEvent.FragmentTagType.MUSIC.getTag());
        // Subscribing comes after the first fragment is shown, so switch events act on a container
        // that already holds MusicFragment.
        subscribeEvents();
    }

    private void subscribeEvents() {
        // fragment切换
        EventBus.subscribe(this, MusicDialogEvent.class, event -> handleFragmentEvent(event));
    }

    /**
     * Every non-CANCEL event builds a fresh fragment, so returning to MUSIC creates a new
     * MusicFragment rather than reusing the earlier one. The event's tag string is what
     * showFragment receives.
     */
    private void handleFragmentEvent(MusicDialogEvent event) throws Exception {
        if (event.getFragmentTag() == MusicDialogEvent.FragmentTagType.CANCEL) {
            fragmentManager.popBackStack();
        } else {
            BaseFragment fragment = null;
            switch (event.getFragmentTag()) {
                case MUSIC:
                    fragment = MusicFragment.newInstance();
                    break;

                case ISANG:
                    fragment = new ISangFragment();
                    break;

                case SEARCH:
                    fragment = new SearchMusicFragment();
                    break;
            }

            showFragment(fragmentManager, R.id.fl_container, fragment,
                    event.getFragmentTag().getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription that onViewCreated opened with this dialog as the subscriber, so
        // events stop reaching handleFragmentEvent once the view is destroyed.
        EventBus.unsubscribe(this);
    }
}
