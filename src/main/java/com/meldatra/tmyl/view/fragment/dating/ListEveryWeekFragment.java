/*
 * Shows anchor ranking tabs inside a ViewPager2. Once the view is created, it requests the ranking
 * for targetUid. On success it builds three EveryWeekListFragment pages, fed from the response's
 * week, day and last-week lists, and wires them to a SlidingTabLayout2. A page-change callback
 * fills a description area for the first two pages from the stored response and hides it for any
 * other page. The rules view opens a text dialog with the response's directions, behind a click
 * debounce whose timing is shared through SingleClickAspect. setParams must run before the view is
 * created, since the request reads targetUid and the success path reads the position and callback.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.response.AnchorRankResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.contract.EveryWeekView;
import com.meldatra.tmyl.presenter.EveryWeekPresenter;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.widget.dialog.ListEveryWeekDialog;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ListEveryWeekFragment extends BaseFragment implements EveryWeekView {
    /**
     * Static descriptor for onViewClicked. It is built once in the static initializer and reused
     * to create a join point on every click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    /**
     * Last successful ranking response. It is null until loadAnchorRank succeeds, and while it is
     * null the rules dialog and the page descriptions do nothing.
     */
    private AnchorRankResponse anchorRankResponse;
    /**
     * Index of the tab and page to select once the pages are built; defaults to the first.
     */
    private int currentPosition = 0;
    @BindView(R.id.dialog_singleteam_ll2)
    LinearLayout dialogSingleteamLl2;
    /**
     * Replaced on every successful response; holds the pages in tab order.
     */
    private ArrayList<Fragment> fragments;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    /**
     * Optional. When set, it receives the response's week and day ranking values before the pages
     * are created.
     */
    private ListEveryWeekDialog.SuccessCallback rankCallback;
    @BindView(R.id.sendgift_tablayout)
    SlidingTabLayout2 sendgiftTablayout;
    @BindView(R.id.sendgift_viewpager)
    ViewPager2 sendgiftViewpager;
    /**
     * Passed unchanged to the ranking request; null if setParams was never called.
     */
    private String targetUid;
    @BindView(R.id.tv_desc_rule)
    TextView tvDescRule;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.view_the_rules)
    TextView viewTheRules;

    /**
     * Describes onViewClicked by name, its View parameter and its void return, so the click code
     * can later fetch the Method by reflection to read annotations.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ListEveryWeekFragment.java", ListEveryWeekFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.fragment.dating.ListEveryWeekFragment", "android.view.View", "view", "", "void"), 84);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_every_week;
    }

    /**
     * Bound by ButterKnife to the rules view. The real work is in handleViewClick, which runs only
     * if the debounce logic below lets the click through.
     */
    @OnClick({R.id.view_the_rules})
    public void onViewClicked(View view) {
        // The join point wraps this fragment and the clicked view, so the debounce logic can read
        // the method signature and its arguments.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // Debounces the click unless the clicked view is listed as an exception
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean hasAnnotation = false;
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                hasAnnotation = true;
            }
            // Default minimum gap in milliseconds between accepted clicks. A SingleClick
            // annotation on the method replaces it with the annotation's value.
            int interval = 500;
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // Finds the View among the method's arguments, which here is the view parameter.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // Ids listed in except bypass the interval check: the click runs at once and
                    // still records a new last-click time.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleViewClick(this, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // exceptIdName holds resource entry names. Each is resolved to an id in the
                    // clicked view's package, so it can be compared like the numeric list.
                    for (String idName : singleClick.exceptIdName()) {
                        Resources resources = clickedView.getResources();
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleViewClick(this, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // canClick checks interval against the last-click time recorded through
                // SingleClickAspect. Each accepted click records a new time before the handler
                // runs, so a quick second tap is refused.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleViewClick(this, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View argument was found. It is also reached after the check above
            // refused a click, and then repeats the same test.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleViewClick(this, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            handleViewClick(this, view, proceedingJoinPoint);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Supplies the presenter that initPresenter returns. The ranking request in this class calls
     * the API helper directly instead.
     */
    protected EveryWeekPresenter createPresenter() {
        return new EveryWeekPresenter();
    }

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The ranking request starts only once views are bound, so the pager and tab fields are
        // set before the success callback uses them.
        super.onViewCreated(view, bundle);
        loadAnchorRank(this.targetUid);
    }

    /**
     * Static, with the fragment passed in. It acts only for the rules view and only after a
     * response has arrived, showing the response's directions under the rule-description title
     * string.
     */
    private static final void handleViewClick(ListEveryWeekFragment listEveryWeekFragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.view_the_rules && listEveryWeekFragment.anchorRankResponse != null) {
            UiHelper.getDialogHelper().showTextDialog(listEveryWeekFragment.getFragmentManager(), listEveryWeekFragment.getString(R.string.str_rule_desc), listEveryWeekFragment.anchorRankResponse.getDirections());
        }
    }

    private void loadAnchorRank(String str) {
        // The request is composed with the fragment's lifecycle binding from MainScheduler. The
        // loading indicator is shown on subscribe and hidden on either outcome.
        ApiHelper.getApi().getAnchorRank(str).compose(MainScheduler.bindLifecycle(this)).subscribe(new ApiObserver<AnchorRankResponse>() {
            @Override
            public void onError(ApiException apiError) {
                // On failure the API error message is toasted. The pager stays unfilled and
                // anchorRankResponse keeps its previous value.
                UiHelper.getToastHelper().show(ListEveryWeekFragment.this.getContext(), apiError.getMsg());
                ListEveryWeekFragment.this.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ListEveryWeekFragment.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(AnchorRankResponse response) {
                ListEveryWeekFragment.this.dismissLoading();
                ListEveryWeekFragment.this.anchorRankResponse = response;
                // Tab titles come from a string array resource and are given to the tab layout in
                // the same order as the three pages added below.
                String[] titles = ListEveryWeekFragment.this.getActivity().getResources().getStringArray(R.array.array_every);
                ListEveryWeekFragment.this.fragments = new ArrayList<>();
                // The callback runs before any page exists, so it receives only the two ranking
                // values.
                if (ListEveryWeekFragment.this.rankCallback != null) {
                    ListEveryWeekFragment.this.rankCallback.Success(response.getWeekRanking(), response.getDayRanking());
                }
                EveryWeekListFragment weekFragment = new EveryWeekListFragment();
                weekFragment.setData(response.getWeeKRank());
                EveryWeekListFragment dayFragment = new EveryWeekListFragment();
                dayFragment.setData(response.getDayRank());
                EveryWeekListFragment lastWeekFragment = new EveryWeekListFragment();
                lastWeekFragment.setData(response.getLastWeekRank());
                ListEveryWeekFragment.this.fragments.add(weekFragment);
                ListEveryWeekFragment.this.fragments.add(dayFragment);
                ListEveryWeekFragment.this.fragments.add(lastWeekFragment);
                // The callback reads anchorRankResponse when a page is selected, so it always uses
                // the most recently stored response.
                ListEveryWeekFragment.this.sendgiftViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (ListEveryWeekFragment.this.anchorRankResponse != null) {
                            // Example: position 0 shows the week-count description and title, 1
                            // shows the mic-duration ones, and 2 or any other index hides the
                            // whole llDesc area.
                            switch (position) {
                                case 0:
                                    ListEveryWeekFragment.this.llDesc.setVisibility(View.VISIBLE);
                                    // Each text view hides on its own: an empty description hides
                                    // tvDescRule and an empty value hides tvDescTitle, while
                                    // llDesc itself stays visible.
                                    if (TextUtils.isEmpty(ListEveryWeekFragment.this.anchorRankResponse.getCountDayDes())) {
                                        ListEveryWeekFragment.this.tvDescRule.setVisibility(View.GONE);
                                    } else {
                                        ListEveryWeekFragment.this.tvDescRule.setVisibility(View.VISIBLE);
                                        ListEveryWeekFragment.this.tvDescRule.setText(ListEveryWeekFragment.this.anchorRankResponse.getCountDayDes());
                                    }
                                    if (TextUtils.isEmpty(ListEveryWeekFragment.this.anchorRankResponse.getCountDay())) {
                                        ListEveryWeekFragment.this.tvDescTitle.setVisibility(View.GONE);
                                        break;
                                    }
                                    ListEveryWeekFragment.this.tvDescTitle.setVisibility(View.VISIBLE);
                                    // The title is a fixed label followed by the value. The red
                                    // span covers only the value, because SpanUtils applies a
                                    // style to the most recently appended text.
                                    SpanUtils.with(ListEveryWeekFragment.this.tvDescTitle)
                                            .append("\u672c\u5468\u7d2f\u8ba1\u6709\u6548\u5929\u6570\uff1a")
                                            .append("" + ListEveryWeekFragment.this.anchorRankResponse.getCountDay())
                                            .setForegroundColor(Color.parseColor("#ff0000")).create();
                                    break;
                                case 1:
                                    // Same layout as the first page, using the mic-duration
                                    // description and value instead.
                                    ListEveryWeekFragment.this.llDesc.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(ListEveryWeekFragment.this.anchorRankResponse.getMicDurationDes())) {
                                        ListEveryWeekFragment.this.tvDescRule.setVisibility(View.GONE);
                                    } else {
                                        ListEveryWeekFragment.this.tvDescRule.setVisibility(View.VISIBLE);
                                        ListEveryWeekFragment.this.tvDescRule.setText(ListEveryWeekFragment.this.anchorRankResponse.getMicDurationDes());
                                    }
                                    if (TextUtils.isEmpty(ListEveryWeekFragment.this.anchorRankResponse.getMicDuration())) {
                                        ListEveryWeekFragment.this.tvDescTitle.setVisibility(View.GONE);
                                        break;
                                    }
                                    ListEveryWeekFragment.this.tvDescTitle.setVisibility(View.VISIBLE);
                                    SpanUtils.with(ListEveryWeekFragment.this.tvDescTitle)
                                            .append("\u89c6\u9891\u6d3e\u5bf9\u5f53\u65e5\u7d2f\u8ba1\u4e0a\u9ea6\u65f6\u957f\uff1a")
                                            .append("" + ListEveryWeekFragment.this.anchorRankResponse.getMicDuration())
                                            .setForegroundColor(Color.parseColor("#ff0000")).create();
                                    break;
                                default:
                                    ListEveryWeekFragment.this.llDesc.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                });
                ListEveryWeekFragment.this.sendgiftViewpager.setCurrentItem(ListEveryWeekFragment.this.currentPosition);
                // The adapter is built over the same list, so page order matches the titles. The
                // offscreen limit equals the page count, three, so every page stays created while
                // switching tabs.
                FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(ListEveryWeekFragment.this.getActivity(), ListEveryWeekFragment.this.fragments);
                ListEveryWeekFragment.this.sendgiftViewpager.setAdapter(adapter);
                ListEveryWeekFragment.this.sendgiftViewpager.setOffscreenPageLimit(adapter.getItemCount());
                // setViewPager links the tabs to the pages using the titles array, then
                // setCurrentTab marks currentPosition on the tab strip.
                ListEveryWeekFragment.this.sendgiftTablayout.setViewPager(ListEveryWeekFragment.this.sendgiftViewpager, titles);
                ListEveryWeekFragment.this.sendgiftTablayout.setCurrentTab(ListEveryWeekFragment.this.currentPosition);
                // Tapping a tab moves the pager to that page; reselecting the current tab does
                // nothing.
                ListEveryWeekFragment.this.sendgiftTablayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        ListEveryWeekFragment.this.sendgiftViewpager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {}
                });
            }
        });
    }

    /**
     * Must be called before the fragment's view is created, because targetUid feeds the request
     * and the position and callback are read when the response arrives. position is used directly
     * as the tab index.
     */
    public void setParams(int position, String targetUid, ListEveryWeekDialog.SuccessCallback rankCallback) {
        this.currentPosition = position;
        this.targetUid = targetUid;
        this.rankCallback = rankCallback;
    }
}
