/*
 * Chooses one of two four-tab sets by the global UI version and feeds it to a pager through
 * MainTabAdapter. selectTab keeps the four Lottie buttons, the pager's page and the unread badge
 * in step. initData asks MainPresenter for its start-up loads, and their answers come back through
 * the MainView callbacks, each of which opens a dialog or toast only when the answer asks for it.
 * Unread counts arrive on the event bus, and tapTab is set by a button tap and exposed for other
 * code to read and reset.
 */
package com.meldatra.tmyl.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseMvpActivity;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.emums.MainTabFragment;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.main.MainView;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.MainPresenter;
import com.meldatra.tmyl.view.adapter.MainTabAdapter;
import com.meldatra.tmyl.view.fragment.dating.V2BlinddateSubFragment;

/**
 * The main screen: four tab buttons over a pager of the tab fragments that MainTabFragment names
 * (the V4 UI has its own set and no message tab), the unread badge on the message tab, and the
 * start-up duties of MainPresenter (notices, WeChat config, room check, fate of the day, teenage
 * mode, beauty app check, location upload).
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    /**
     * Order matters: index i is both the page and the i-th button in selectTab, and updateTabState
     * expects the message tab at index 2.
     */
    private static final MainTabFragment[] TABS = {MainTabFragment.RECOMMEND_NEW, MainTabFragment.LIVE, MainTabFragment.MESSAGE, MainTabFragment.MINE};
    /**
     * These are the same four slots for the V4 UI, but the third slot is moments, so the unread
     * badge never shows with this set.
     */
    private static final MainTabFragment[] V4_TABS = {MainTabFragment.V4_RECOMMEND, MainTabFragment.V4_LIVE, MainTabFragment.V4_MOMENT, MainTabFragment.V4_MINE};

    LottieAnimationView mainTabHome;
    LottieAnimationView mainTabSquare;
    LottieAnimationView mainTabMsg;
    TextView mainMsgUnred;
    LottieAnimationView mainTabMine;
    LinearLayout mainTabs;
    BanSlideViewPager mainViewpager;
    View mainDivider;

    private MainTabFragment[] tabs;
    private MainTabAdapter tabAdapter;
    private int unreadCount;
    /** True from a tap on a tab button until the page's next list load has read it. */
    private boolean tapTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tabs = AppSettings.getInstance().getGlobalUIVersion() == GlobalUIVersion.V4 ? V4_TABS : TABS;
        // This is an identity test against the constant; for V4 the third button shows the moments
        // icon instead of the message icon.
        if (tabs == V4_TABS) {
            mainTabMsg.setImageResource(R.drawable.main_tab_moments);
        }
        tabAdapter = new MainTabAdapter(this, tabs);
        // The limit equals the tab count, so every page stays alive across switches, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page that is shown.
        mainViewpager.setOffscreenPageLimit(tabs.length);
        mainViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The live tab is the first page of the room list (type 0), which its fragment reads from its arguments.
                return tabs[position] == MainTabFragment.LIVE ? V2BlinddateSubFragment.newInstance(0) : tabAdapter.createFragment(position);
            }

            @Override
            public long getItemId(int position) {
                // Page ids come from MainTabAdapter, so the pager can match its saved fragments to
                // the same tabs.
                return tabAdapter.getItemId(position);
            }

            @Override
            public int getCount() {
                return tabAdapter.getItemCount();
            }
        });
        // Starts on the first page so the buttons, their alpha and the badge are consistent before
        // any tap.
        selectTab(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadWxConfig();
        presenter.loadPopupNotice();
        presenter.checkRoom();
        presenter.loadFateDay();
        presenter.loadTeenageModeState();
        presenter.checkBeautyApp();
        // Location updates start only if the permission was already granted, because nothing here
        // requests it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.startLocationUpdates();
        }
    }

    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, UnreadMsgEvent.class, event -> {
            // Each event replaces the count rather than adding to it.
            unreadCount = event.getMessageCount();
            updateTabState();
        });
        // Asks for the current unread count once the subscription above is in place.
        RongCloudManager.getInstance().refreshUnreadCount();
    }

    /**
     * Maps the button id to a page index, and any id other than the first three falls to the last
     * tab, index 3.
     */
    public void onViewClicked(View view) {
        int index;
        int id = view.getId();
        if (id == R.id.main_tab_home) {
            index = 0;
        } else if (id == R.id.main_tab_square) {
            index = 1;
        } else if (id == R.id.main_tab_msg) {
            index = 2;
        } else {
            index = 3;
        }
        // Only a tap sets the flag; the selectTab call from initView leaves it false.
        tapTab = true;
        selectTab(index);
    }

    /**
     * Moves the pager, shows the chosen button at full opacity and the others at half, tells
     * AppManager whether the message tab is now shown, and redraws the badge. index must be 0 to
     * 3, because it indexes both tabs and the button array.
     */
    private void selectTab(int index) {
        mainViewpager.setCurrentItem(index);
        LottieAnimationView[] buttons = {mainTabHome, mainTabSquare, mainTabMsg, mainTabMine};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(i == index);
            buttons[i].setAlpha(i == index ? 1f : 0.5f);
        }
        // No entry in the V4 set is MESSAGE, so with that set this is always false.
        AppManager.getInstance().setMessageTab(tabs[index] == MainTabFragment.MESSAGE);
        updateTabState();
    }

    /** Redraws the unread badge: it shows on the message tab's button while messages are unread. */
    public void updateTabState() {
        // tabs is null before initView runs, so a count that arrives early only hides the badge.
        boolean hasMessageTab = tabs != null && tabs[2] == MainTabFragment.MESSAGE;
        mainMsgUnred.setVisibility(hasMessageTab && unreadCount > 0 ? View.VISIBLE : View.GONE);
        // Counts over 99 show as "99+", so 150 gives "99+" and 7 gives "7"; the text is set even
        // when the badge is hidden.
        mainMsgUnred.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
    }

    /** The page shown now, as a HomeTab. */
    public HomeTab getCurrentTab() {
        // Maps the enums of both UI versions onto HomeTab, and RECOMMEND_NEW, V4_RECOMMEND and any
        // value not listed fall to HOME.
        switch (tabs[mainViewpager.getCurrentItem()]) {
            case LIVE:
            case V4_LIVE:
                return HomeTab.ROOM;
            case MOMENT:
            case V4_MOMENT:
                return HomeTab.MOMENT;
            case MESSAGE:
                return HomeTab.MSG;
            case MINE:
            case V4_MINE:
                return HomeTab.MINE;
            default:
                return HomeTab.HOME;
        }
    }

    public boolean getTapTab() {
        return tapTab;
    }

    public void setTapTab(boolean tapTab) {
        this.tapTab = tapTab;
    }

    @Override
    public void onPopupNotice(PopupNoticeVO popupNoticeVO) {
        UiHelper.getDialogManager().showCommBtnDialog(this, popupNoticeVO.getTitle(), popupNoticeVO.getContent(), getString(R.string.confirm));
    }

    @Override
    public void onRoomCheck(RoomCheckResponse roomCheckResponse) {
        // The answer carries nothing to act on; the check itself tells the server the user is back.
    }

    @Override
    public void onFateDay(FateDayResponse fateDayResponse) {
        if (fateDayResponse != null && fateDayResponse.isShow()) {
            // The dialog hands back the chosen anchor ids, which become one say-hello request
            // whose result arrives through onSayHelloSuccess or onSayHelloFail.
            UiHelper.getDialogManager().showTodayFateDialog(this, fateDayResponse, anchorIds -> presenter.sayHello(new FateDaySayHelloRequest(anchorIds)));
        }
    }

    @Override
    public void onSayHelloSuccess() {
        UiHelper.getInstance().showToast(this, getString(R.string.say_hello_success));
    }

    @Override
    public void onSayHelloFail(String msg) {
        UiHelper.getInstance().showToast(this, msg);
    }

    @Override
    public void onBeautyAppCheck(CheckBeautyAppResponse checkBeautyAppResponse) {
        if (checkBeautyAppResponse != null && checkBeautyAppResponse.isNeedDownload()) {
            // Only the last listener acts: it opens the download URL in the browser page, titled
            // with the hint text.
            UiHelper.getDialogManager().showConfirmDialog(this, getString(R.string.hint), getString(R.string.beauty_app_download), getString(R.string.cancel), getString(R.string.confirm), null,
                    v -> ActivityRouter.openBrowser(this, getString(R.string.hint), checkBeautyAppResponse.getDownloadUrl(), true));
        }
    }

    @Override
    public void onTeenageModeState(NonageModeStateResponse nonageModeStateResponse) {
        // The teenage-mode dialog opens only when the server sets the notice flag.
        if (nonageModeStateResponse != null && nonageModeStateResponse.isNotice()) {
            UiHelper.getDialogManager().showTeenageModeDialog(getSupportFragmentManager(), nonageModeStateResponse);
        }
    }
}
