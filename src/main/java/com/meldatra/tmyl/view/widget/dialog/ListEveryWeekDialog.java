/*
 * Bottom-anchored dialog that loads an anchor's rankings for one user id and shows them as three
 * pages in a ViewPager2 with a tab strip above it. setup stores the starting tab, the user id and
 * the result callback, and onViewCreated reads the id and loadAnchorRank's result handler uses the
 * callback, so setup has to be called before the view is created. The request shows the loading
 * dialog when subscribed and dismisses it on a result or an error. The response is kept so the
 * rules link can show its directions, and onDestroyView cancels any request still running.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.AnchorRankResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.dating.EveryWeekListFragment;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class ListEveryWeekDialog extends DialogFragment implements com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    protected Unbinder unbinder;
    private View contentView;
    private Dialog loadingDialog;
    /**
     * Held from onSubscribe so onDestroyView can cancel a request whose result would otherwise
     * reach unbound views.
     */
    private Disposable anchorRankDisposable;
    /**
     * Receives the week and day ranking positions from the response, before the pages are built.
     */
    private SuccessCallback successCallback;

    /**
     * Until the rank response arrives, anchorRank is null and the rules click does nothing;
     * afterwards it opens a text dialog with the response's directions.
     */
    @OnClick({R.id.dialog_singleteam_close, R.id.view_the_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_singleteam_close:
                dismiss();
                break;
            case R.id.view_the_rules:
                if (anchorRank!=null){
                    UiHelper.getTextDialogs().showTextDialog(getFragmentManager(),getString(R.string.str_rule_desc),anchorRank.getDirections());
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Called once per successful load with the two ranking numbers taken from AnchorRankResponse.
     */
    public interface SuccessCallback{
        void Success(int weekRanking,int dayRanking);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done in onCreateView, before the content is inflated, so the dialog window never gets a
        // title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_list_every_week, container);
        unbinder = ButterKnife.bind(this, contentView);
        // Created here because the request callbacks in loadAnchorRank show and dismiss this
        // dialog.
        loadingDialog = UiHelper.getLoadingFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        // A colour of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DensityUtil.getScreenWidth(getContext());
        // The window is pinned to the bottom at full width and leaves a 150dp strip free at the
        // top; for example a 2000px-high screen at density 3 gives 2000 - 450 = 1550px.
        params.height = (DensityUtil.getScreenHeight(getContext())) - DensityUtil.dp2px(getActivity(), 150);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops a late response from touching views that unbind is about to null.
        if (anchorRankDisposable != null) {
            anchorRankDisposable.dispose();
            anchorRankDisposable = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    /**
     * These fields are filled by ListEveryWeekDialog_ViewBinding and set back to null by unbind.
     */
    @BindView(R.id.sendgift_tablayout)
    SlidingTabLayout2 sendgiftTablayout;
    @BindView(R.id.view_the_rules)
    TextView viewTheRules;
    @BindView(R.id.sendgift_viewpager)
    ViewPager2 sendgiftViewPager;
    @BindView(R.id.dialog_singleteam_ll2)
    LinearLayout dialogSingleteamLl2;
    @BindView(R.id.dialog_singleteam_ll)
    LinearLayout dialogSingleteamLl;
    @BindView(R.id.dialog_singleteam_close)
    ImageView dialogSingleteamClose;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts as soon as the view exists, using the id stored by setup.
        loadAnchorRank(targetUid);
    }

    /**
     * Rebuilt on every load result; the index order is week, day, last week.
     */
    ArrayList<Fragment> fragmentList;
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Index of the page to open, matching fragmentList order: 0 week, 1 day, 2 last week.
     */
    private int currentTab = 0;
    String targetUid;

    AnchorRankResponse anchorRank;

    private void loadAnchorRank(String targetUid) {
        api.getAnchorRank(targetUid)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<AnchorRankResponse>() {
                    @Override
                    public void onNext(AnchorRankResponse anchorRank) {
                        onAnchorRankLoaded(anchorRank);
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToasts().showToast(getContext(), e.getErrorMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored before any result can arrive, so an early
                        // onDestroyView can still cancel the request.
                        anchorRankDisposable = d;
                        loadingDialog.show();
                    }

                    public void onAnchorRankLoaded(AnchorRankResponse anchorRank) {
                        // Storing the response here is what enables the rules link in
                        // onViewClicked.
                        ListEveryWeekDialog.this.anchorRank=anchorRank;
                        loadingDialog.dismiss();
                        String[] tabTitle = getActivity().getResources().getStringArray(R.array.array_every);
                        fragmentList = new ArrayList<>();
                        successCallback.Success(anchorRank.getWeekRanking(),anchorRank.getDayRanking());

                        EveryWeekListFragment weekfragment = new EveryWeekListFragment();
                        weekfragment.setData(anchorRank.getWeeKRank());
                        EveryWeekListFragment dayfragment = new EveryWeekListFragment();
                        dayfragment.setData(anchorRank.getDayRank());
                        EveryWeekListFragment lastweekfragment = new EveryWeekListFragment();
                        lastweekfragment.setData(anchorRank.getLastWeekRank());
                        fragmentList.add(weekfragment);
                        fragmentList.add(dayfragment);
                        fragmentList.add(lastweekfragment);
                        sendgiftViewPager.setCurrentItem(currentTab);
                        FragmentCollectionAdapter fragmentCollectionAdapter = new FragmentCollectionAdapter(getActivity(), fragmentList);
                        sendgiftViewPager.setAdapter(fragmentCollectionAdapter);
                        // The limit equals the page count (3), so every page stays created while
                        // the user swipes between them.
                        sendgiftViewPager.setOffscreenPageLimit(fragmentCollectionAdapter.getItemCount());
                        // Titles from array_every are paired with the pages by index.
                        sendgiftTablayout.setViewPager(sendgiftViewPager, tabTitle);
                        // Selects the tab passed to setup after the strip is attached to the
                        // pager.
                        sendgiftTablayout.setCurrentTab(currentTab);
                        sendgiftTablayout.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                // A tab tap moves the pager to the same index.
                                sendgiftViewPager.setCurrentItem(position);
                            }

                            @Override
                            public void onTabReselect(int position) {

                            }
                        });
                    }
                });
    }

    /**
     * Only stores values. It must run before the dialog's view is created, because the load and
     * its result read targetUid and successCallback.
     */
    public void setup(int currentTab, String targetUid, SuccessCallback successCallback){
        this.currentTab = currentTab;
        this.targetUid = targetUid;
        this.successCallback = successCallback;
    }
}
