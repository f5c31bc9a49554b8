/*
 * Hosts three music pages in a ViewPager2 that cannot be swiped and keeps a badge on the third tab
 * with the number of ordered songs. The count is first loaded from a playlist request when the
 * view is created and then follows MusicNumEvent bus events, which either set a total or move it
 * up or down by one. On resume, the current page gets onVisible so it can reload, and the bus
 * subscription is dropped in onDestroy.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.widget.MsgView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.bean.rxbus.MusicDialogEvent;
import com.meldatra.tmyl.bean.rxbus.MusicNumEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.weikaiyun.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperFrameLayout;

public class MusicFragment extends BaseFragment {

    @BindView(R.id.btn_search)
    SuperFrameLayout btnSearch;
    @BindView(R.id.tab_music)
    SlidingTabLayout2 tabMusic;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    /**
     * Filled only while empty, so the page fragments survive view recreation; index 2 must stay
     * the ordered page that the badge belongs to.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Written by both the bus handler and the playlist callback, so whichever runs last sets the
     * badge.
     */
    private long totalCount = 0;

    @SingleClick
    @OnClick
    public void onClick() {
        // Posts the same SEARCH event as ISangFragment's search button.
        EventBus.post(new MusicDialogEvent(MusicDialogEvent.FragmentTagType.SEARCH));
    }

    public static MusicFragment newInstance() {
        return new MusicFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        // isShowTotal sets the count outright; otherwise isAdd adds one and anything else
        // subtracts one. For example, a count of 1 and a remove event give 0, so showMsg draws 0
        // and the badge is then hidden.
        EventBus.subscribe(this, MusicNumEvent.class, event -> {
            if (event.isShowTotal()) {
                totalCount = event.getTotalCount();
                // The long count is narrowed to int for the badge.
                tabMusic.showMsg(2, (int) totalCount);
            } else if (event.isAdd()) {
                totalCount++;
                tabMusic.showMsg(2, (int) totalCount);
            } else {
                totalCount--;
                tabMusic.showMsg(2, (int) totalCount);
            }

            // A count of zero or below hides the badge; a positive count restyles it each time.
            if (totalCount <= 0) {
                tabMusic.hideMsg(2);
            } else {
                tabMusic.setMsgMargin(2, -2, 5);
                MsgView msgView = tabMusic.getMsgView(2);
                if (msgView != null) {
                    msgView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F);
                    msgView.setBackgroundColor(Color.parseColor("#ff0000"));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the current page is refreshed, and only if it is a SupportFragment.
        if (fragments.size() > 0) {
            // getCurrentItem indexes straight into fragments, which holds one entry per page.
            Fragment fragment = fragments.get(vpContent.getCurrentItem());
            if (fragment instanceof SupportFragment) {
                ((SupportFragment) fragment).onVisible();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(MusicFragment.this);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("点歌");
        titles.add("热门");
        titles.add("已点");

        // The guard stops a second set of pages being created if initViewPager runs again for a
        // new view.
        if (fragments.isEmpty()) {
            // The two RecommendMusicFragment pages differ only by the argument passed to
            // newInstance.
            fragments.add(RecommendMusicFragment.newInstance(0));
            fragments.add(RecommendMusicFragment.newInstance(4));
            fragments.add(MusicOrderedFragment.newInstance());
        }
        FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(getActivity(), fragments);

        // With swiping off, pages change only through the tab layout.
        vpContent.setUserInputEnabled(false);
        // The offscreen limit equals the page count, so all three pages stay created while hidden.
        vpContent.setOffscreenPageLimit(adapter.getItemCount());
        vpContent.setAdapter(adapter);
        tabMusic.setViewPager(vpContent, titles);

        loadPlaylistCount();
    }

    private void loadPlaylistCount() {
        PlayListRequest request = new PlayListRequest();
        // The room id is sent only while the user is in a room.
        if (RoomManager.getInstance()
                .isInRoom()) {
            request.setRoomId(RoomManager.getInstance()
                    .getRoomInfo()
                    .getId());
        }
        request.setMusicOrderedTab();

        ApiHelper.getService()
                .playlist(request)
                .compose(MainScheduler.ioMain())
                .subscribe(new ApiObserver<PlayListResponse>() {
                    @Override
                    public void onSuccess(PlayListResponse response) {
                        // Guards against the response arriving after the tab view is no longer
                        // bound.
                        if (tabMusic == null) {
                            return;
                        }
                        // The server total replaces any count the bus events have built up.
                        totalCount = response.getTotalNum();
                        if (totalCount > 0) {
                            tabMusic.showMsg(2, (int) totalCount);
                        } else {
                            tabMusic.hideMsg(2);
                        }
                        tabMusic.setMsgMargin(2, -2, 5);
                        MsgView msgView = tabMusic.getMsgView(2);
                        if (msgView != null) {
                            msgView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F);
                            msgView.setBackgroundColor(Color.parseColor("#ff0000"));
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiError) {

                    }

                    @Override
                    public void onStart(io.reactivex.disposables.Disposable disposable) {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_music;
    }
}
