/*
 * Lets the user pick a gift recipient, posts the choice as a SendUserEvent on the EventBus and
 * then closes. The SendGiftV2Dialog.Builder passed in the "data" bundle sets the mode. For
 * SEND_GROUP the group's members load once, with top members in a header list and a letter side
 * bar for jumping. Otherwise the user's member list is paged with refresh and load-more, and the
 * current user is left out. loadData picks the presenter call by the same mode, and the presenter
 * answers through the onMembers* and on*Loaded callbacks.
 */
package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.WaveSideBar;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.rxbus.SendUserEvent;
import com.meldatra.tmyl.bean.vo.MemberListVO;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.GroupMemberContract;
import com.meldatra.tmyl.presenter.GroupMemberListPresenter;
import com.meldatra.tmyl.view.adapter.SendGiftAllUserListAdapter;
import com.meldatra.tmyl.view.adapter.family.FamilyGifMemberAdapter;
import com.meldatra.tmyl.view.widget.dialog.SendGiftV2Dialog;

import java.util.List;

/**
 * 群成员列表
 */
public class GroupMemberListActivity extends BaseActivity implements OnItemClickListener, GroupMemberContract.View {

    /**
     * Read from the intent bundle. Its send type chooses the mode, and in group mode it supplies
     * the group id. It must be set before initView and loadData run.
     */
    private SendGiftV2Dialog.Builder builder;
    /**
     * Reused for every group load. Its sort and group id are set again on each call.
     */
    private GroupMemberListRequest request = new GroupMemberListRequest();
    /**
     * Listed only outside group mode, but created in both. onMembersLoading and onMembersError
     * read its count in either mode.
     */
    private SendGiftAllUserListAdapter sendGiftAdapter = new SendGiftAllUserListAdapter();

    private View headerView;
    private FamilyGifMemberAdapter headerAdapter;
    /**
     * Created only in group mode and left null otherwise. The loading and error callbacks use this
     * null to tell the modes apart.
     */
    private FamilyGifMemberAdapter memberAdapter;

    @BindView(R.id.friendList)
    RecyclerView friendList;
    @BindView(R.id.slidebar)
    WaveSideBar slidebar;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    private LoadingAndRetryManager loadingHelper;

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupmember_list;
    }

    @Override
    public void setUpMvp(Bundle savedInstanceState) {
        setToolbarTitle("选择送礼的人");
        Bundle bundle = getIntent().getBundleExtra("data");
        // Without the bundle there is no builder, so the activity finishes. The return skips
        // initView and loadData, which both read builder.
        if (bundle == null) {
            UiHelper.getInstance().showToast(UiHelper.getAppContext(), getString(R.string.error_null_data));
            finish();
            return;
        }
        builder = (SendGiftV2Dialog.Builder) bundle.getSerializable("builder");
        initView();
        loadData(true);

    }

    private void initView() {
        // In group mode refresh and load-more are turned off, because the whole member list
        // arrives in one response.
        if (builder.getSendType() == SendType.SEND_GROUP) {
            slidebar.setVisibility(View.VISIBLE);
            refreshData.setEnableLoadMore(false);
            refreshData.setEnableRefresh(false);
            memberAdapter = new FamilyGifMemberAdapter(R.layout.item_familymember_gif, false);
            memberAdapter.setOnItemClickListener(this);
            friendList.setLayoutManager(new LinearLayoutManager(getActivity()));
            friendList.setAdapter(memberAdapter);
            // The header holds the top members in a nested list. Its layout manager refuses
            // vertical scrolling, so only the outer list scrolls.
            headerView = LayoutInflater.from(this).inflate(R.layout.header_groupmember_list, null);
            RecyclerView rv = headerView.findViewById(R.id.header_groupmember_list_rv);
            rv.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            headerAdapter = new FamilyGifMemberAdapter(R.layout.item_familymember_gif, true);
            headerAdapter.setOnItemClickListener((adapter, view, position) -> this.onHeaderMemberClick(adapter, view, position));
            rv.setAdapter(headerAdapter);
            memberAdapter.addHeaderView(headerView);
            slidebar.setOnSelectIndexItemListener(letter -> scrollToLetter(letter));
        } else {
            slidebar.setVisibility(View.GONE);
            refreshData.setEnableLoadMore(true);
            refreshData.setEnableRefresh(true);
            sendGiftAdapter.setOnItemClickListener(this);
            friendList.setLayoutManager(new LinearLayoutManager(getActivity()));
            friendList.setAdapter(sendGiftAdapter);
        }
        // One overlay covers the whole activity. Both the retry view and the empty view reload the
        // first page when tapped.
        loadingHelper = LoadingAndRetryManager.create(this, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> reload(v));
            }

            private void reload(View view) {
                loadData(true);
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> reloadAfterError(v));
            }

            private void reloadAfterError(View view) {
                loadData(true);
            }
        });
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);

            }
        });

    }

    /**
     * Header taps resolve the member from headerAdapter, not memberAdapter, then follow the same
     * path as a main-list tap.
     */
    private void onHeaderMemberClick(BaseQuickAdapter adapter, View view, int position) {
        selectMember(headerAdapter.getData().get(position));
    }

    /**
     * Walks memberAdapter's data in order and scrolls the first member whose name word starts with
     * the letter, upper-cased, to the top. For example, letter "B" with name words "alice" and
     * "bob" scrolls to index 1. With no match, or an empty list, nothing moves.
     */
    private void scrollToLetter(String letter) {
        List<MemberListVO> data = memberAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getNameWord().substring(0, 1).toUpperCase().equals(letter)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) friendList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * In group mode isFresh is ignored and the whole list is requested with sort 0 for the
     * builder's group. In the other mode isFresh chooses between the first page and the next one.
     */
    protected void loadData(boolean isFresh) {
        if (builder.getSendType() == SendType.SEND_GROUP) {
            request.setSort(0);
            request.setGroupId(builder.getGroupId());
            ((GroupMemberListPresenter) presenter).loadGroupMembers(request);
        } else {
            ((GroupMemberListPresenter) presenter).loadMemberList(isFresh);
        }
    }

    public GroupMemberListPresenter createPresenter() {
        return new GroupMemberListPresenter();
    }

    @Override
    public void onMembersLoading() {
        // A non-null memberAdapter means group mode, where the loading view is shown on every
        // load. In paged mode it appears only while nothing is listed.
        if (memberAdapter != null || sendGiftAdapter.getItemCount() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void onMembersError(String error) {
        // Follows the same rule as onMembersLoading: group mode always shows the retry view, while
        // paged mode shows it only when empty.
        if (memberAdapter != null || sendGiftAdapter.getItemCount() == 0) {
            loadingHelper.showRetry();
        }
        UiHelper.getInstance().showToast(getActivity(), error);
    }

    @Override
    public void onGroupMembersLoaded(List<MemberListVO> topList, GroupMemberListResponse response) {
        // Content is shown when either the top list or the member list has entries. The empty view
        // appears only when both are null or empty.
        if ((topList != null && topList.size() != 0 || (response.getMembers() != null && response.getMembers().size() != 0))) {
            loadingHelper.showContent();
        } else {
            loadingHelper.showEmpty();
        }
        // The header is made visible and filled only when there are top members. An empty top list
        // leaves it as it was.
        if (topList != null && topList.size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            headerAdapter.setList(topList);
        }
        // setList replaces the whole list. Null members leave the previous list in place.
        if (response.getMembers() != null) {
            memberAdapter.setList(response.getMembers());
        }
    }

    @Override
    public void onMemberListLoaded(boolean isFresh, MemberListResponse response) {
        // For a fresh page, an empty response shows the empty view. Otherwise the self-filtered
        // page replaces the list, and load-more stays enabled unless the response is the last
        // page. For a later page, an empty response only shows a toast, and a non-empty one is
        // appended.
        loadingHelper.showContent();
        if (isFresh) {
            refreshData.finishRefresh();
            if (response.getList() == null || response.getList().size() == 0) {
                loadingHelper.showEmpty();
            } else {
                refreshData.setEnableLoadMore(!response.isLast());
                sendGiftAdapter.setList(removeSelfFromList(response.getList()));
                // Checked after removing the current user, so a page holding only that user still
                // ends with the empty view.
                if (sendGiftAdapter.getItemCount() == 0) {
                    loadingHelper.showEmpty();
                } else {
                    loadingHelper.showContent();
                }
            }
        } else {
            refreshData.finishLoadMore();
            if (response.getList() == null || response.getList().size() == 0) {
                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
            } else {
                sendGiftAdapter.addData(removeSelfFromList(response.getList()));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter type tells which list was tapped. The paged list gives a MemberVO, read by
        // getId and getNickname. The group list gives a MemberListVO, which goes through
        // selectMember.
        if (adapter instanceof SendGiftAllUserListAdapter) {
            MemberVO member = sendGiftAdapter.getItem(position);
            // The chosen user is handed back only through this event. The activity then finishes.
            EventBus.post(new SendUserEvent(member.getId(), member.getAvatar(), member.getNickname()));
            finish();
        } else {
            selectMember(memberAdapter.getData().get(position));
        }
    }

    /**
     * Shared by header taps and main group-list taps. It posts the member's user id, avatar and
     * nickname, then closes.
     */
    private void selectMember(MemberListVO vo) {
        EventBus.post(new SendUserEvent(vo.getUserId(), vo.getAvatar(), vo.getNickName()));
        finish();
    }

    /**
     * Removes, in place, the first entry whose id equals the current user's, and returns the same
     * list. For example, ids a, me, c become a, c. The break right after remove stops the for-each
     * loop as soon as the list has changed.
     */
    private List<MemberVO> removeSelfFromList(List<MemberVO> list) {
        for (MemberVO memberVO : list) {
            if (TextUtils.equals(memberVO.getId(), UserManager.getInstance().getUser().getId())) {
                list.remove(memberVO);
                break;
            }
        }
        return list;
    }
}
