/*
 * Bottom-anchored dialog fragment that lists a chat room's ranked members. It offers a day/week
 * toggle and an optional range filter. On view creation it wires a loading/retry overlay,
 * pull-to-refresh and load-more, then fetches the available range types. On success the first
 * range type becomes the default and the first member load starts; on failure a toast is shown and
 * the dialog closes. Every member load writes the current range type, rank type, room id and
 * refresh flag into one shared request object. A refresh replaces both lists (top ranks in a
 * header list, the rest in the main list), while load-more appends only to the main list.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.bean.response.RankTypeResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.RoomRankNorUserListAdapter;
import com.meldatra.tmyl.view.adapter.RoomRankUserListAdapter;
import com.meldatra.tmyl.view.adapter.RoomRankUserListTypeAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

public class RoomRankUserListDialog extends BaseDialog implements OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_visitor)
    RadioGroup rgVisitor;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.btn_select_filter)
    LinearLayout btnSelectFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.btn_arrow)
    ImageView btnArrow;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.rb_today_visitor)
    RadioButton rbTodayVisitor;
    @BindView(R.id.rb_week_visitor)
    RadioButton rbWeekVisitor;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    /**
     * Holds the top-rank list, which sits inside the header view of memberAdapter, so it scrolls
     * together with the main list.
     */
    private RecyclerView rankRecyclerView;
    /**
     * Stays null until the filter button is first tapped; onBindClick builds it on demand.
     */
    private PopupWindow filterPopup;
    /**
     * Filled only once the range-type request returns a non-empty list; an item tap sets
     * selectedRangeType.
     */
    private RoomRankUserListTypeAdapter rangeTypeAdapter = new RoomRankUserListTypeAdapter();
    private RecyclerView filterRecyclerView;
    /**
     * Null until range types load with at least one entry, or the user picks one; it is written
     * into the request as it stands on every load.
     */
    private RangeType selectedRangeType;
    /**
     * Starts as DAY and changes only through the radio group listener.
     */
    private RankType rankType = RankType.DAY;
    private RoomRankNorUserListAdapter memberAdapter = new RoomRankNorUserListAdapter();
    private RoomRankUserListAdapter rankAdapter = new RoomRankUserListAdapter();
    /**
     * One request object is reused by every load; each call overwrites all four fields before the
     * request is sent.
     */
    private RankMemberListRequest rankMemberRequest = new RankMemberListRequest();

    /**
     * Created in initView around refreshData, so its loading, error, empty and content states
     * replace the refresh area.
     */
    private LoadingAndRetryManager loadingHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog window is created.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_rank_userlist;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    /**
     * 自定义宽度
     *
     * @return 宽度
     */
    @Override
    protected int getDialogWidth() {
        // Integer division runs before the multiply, so a 1080 px screen gives 360 * 2 = 720, and
        // a 1000 px screen gives 333 * 2 = 666.
        return DensityUtil.getScreenWidth(getActivity()) / 3 * 2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Registered after initView so loadRankMembers has its overlay and adapters. An unmatched
        // id leaves rankType unchanged but still triggers a refreshing reload.
        rgVisitor.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_today_visitor:
                    rankType = RankType.DAY;
                    break;
                case R.id.rb_week_visitor:
                    rankType = RankType.WEEK;
                    break;
            }
            loadRankMembers(true);
        });

        // Range types load first; the member list is only requested from their success callback,
        // so the first load carries the default range type.
        loadRankTypes();
    }

    @OnClick({R.id.btn_select_filter})
    protected void onBindClick(View view) {
        if (view.getId() == R.id.btn_select_filter) {
            // Built on the first tap, when the button has been laid out, so
            // btnSelectFilter.getWidth() returns its real width for the popup.
            if (filterPopup == null) {
                initFilterPopup();
            }
            filterPopup.showAsDropDown(btnSelectFilter);
            // Marks the button as open; the popup's dismiss listener calls this with false to
            // restore it.
            updateFilterButton(true);
        }
    }

    private void updateFilterButton(boolean visible) {
        btnSelectFilter.setBackgroundResource(visible
                ? R.drawable.bg_visitor_list_filter_btn_check
                : R.drawable.bg_visitor_list_filter_btn);
        // Turns the arrow 180 degrees while the popup is open and back to 0 when it closes.
        btnArrow.setRotation(visible ? 180 : 0);
    }

    private void initView() {

        // Both the retry and the reload views lead to a refreshing load, which replaces both
        // lists.
        loadingHelper = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void bindRetryClick(final View view) {
                // 自动绑定点击事件
                view.setOnClickListener(v -> retryFromView(v));
            }

            @Override
            public void bindReloadClick(final View view) {
                // 自动绑定点击事件
                view.setOnClickListener(v -> onReloadClick(v));
            }

            private void retryFromView(View v) {
                loadRankMembers(true);
            }

            private void onReloadClick(View v) {
                loadRankMembers(true);
            }
        });

        // Load-more passes false so the page is appended; pull-to-refresh passes true so both
        // lists are replaced.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRankMembers(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRankMembers(true);
            }
        });

        rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvData.setAdapter(memberAdapter);

        // The header is added once here, so the rank list stays above all member rows across every
        // refresh.
        View headerView = createHeaderView();
        memberAdapter.addHeaderView(headerView);
        memberAdapter.setOnItemClickListener(this);


    }

    private View createHeaderView() {
        // Inflated with no parent because the adapter attaches the view as a header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank_view, null);
        rankRecyclerView = view.findViewById(R.id.rcv_rank_data);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankRecyclerView.setAdapter(rankAdapter);
        return view;
    }

    private void initFilterPopup() {
        filterPopup = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_room_rank_user_list_filter, null);
        filterPopup.setContentView(contentView);
        filterPopup.setWidth(btnSelectFilter.getWidth());
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable and outside-touchable, the popup closes on a tap outside it, and that
        // runs the dismiss listener that resets the button.
        filterPopup.setFocusable(true);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(() -> {
            updateFilterButton(false);
        });
        this.filterRecyclerView = filterPopup.getContentView().findViewById(R.id.rcv_data);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterRecyclerView.setAdapter(rangeTypeAdapter);
        // Closes the popup, stores the chosen range type, shows its label and then reloads from
        // the first page with the new filter.
        rangeTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            filterPopup.dismiss();
            selectedRangeType = rangeTypeAdapter.getItem(position);
            tvFilter.setText(selectedRangeType.getCompliance());

            loadRankMembers(true);
        });
    }

    private void loadRankTypes() {
        ApiHelper.getInstance().rankTypeList()
                .compose(MainScheduler.bind(this))
                .subscribe(new ApiObserver<RankTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The dialog-wide waiting indicator covers this request; member loads use
                        // loadingHelper instead.
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onError(ApiException error) {
                        hideLoading();
                        UiHelper.getInstance().showToast(getActivity(), error.getMsg());
                        // Closes the dialog on failure, allowing state loss so closing still works
                        // if the callback arrives after state has been saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSuccess(RankTypeResponse rankTypeResponse) {
                        hideLoading();
                        // A null or empty list hides the filter row and leaves selectedRangeType
                        // as it was, so member loads go out with that value.
                        if (rankTypeResponse.getRangeTypes() != null && !rankTypeResponse.getRangeTypes().isEmpty()) {
                            rangeTypeAdapter.setList(rankTypeResponse.getRangeTypes());
                            llFilter.setVisibility(View.VISIBLE);
                            selectedRangeType = rankTypeResponse.getRangeTypes().get(0);
                            tvFilter.setText(selectedRangeType.getCompliance());
                        } else {
                            llFilter.setVisibility(View.GONE);
                        }

                        // The content root is made visible only here, after range types have
                        // loaded successfully.
                        rootView.setVisibility(View.VISIBLE);

                        loadRankMembers(true);
                    }
                });
    }

    private void loadRankMembers(boolean isRefresh) {
        rankMemberRequest.setRangeType(selectedRangeType);
        rankMemberRequest.setRankType(rankType);
        // The room id is read again on each call, so every page uses whatever room is current at
        // that moment.
        rankMemberRequest.setRoomId(RoomManager.getInstance().getCurrentRoom().getId());
        rankMemberRequest.setRefresh(isRefresh);
        ApiHelper.getInstance().rankMemberList(rankMemberRequest)
                .compose(MainScheduler.bind(this))
                .subscribe(new ApiObserver<RankMemberListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The full-area loading state appears only when both lists are empty, so a
                        // refresh over existing rows keeps them on screen.
                        if (memberAdapter.getData().isEmpty() && rankAdapter.getItemCount() == 0) {
                            loadingHelper.showLoading();
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        // An error replaces the area only when nothing is shown yet; both finish
                        // calls stop whichever indicator, refresh or load-more, started the
                        // request.
                        if (memberAdapter.getData().isEmpty() && rankAdapter.getItemCount() == 0) {
                            loadingHelper.showError();
                        }
                        refreshData.finishRefresh();
                        refreshData.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(RankMemberListResponse rankMemberListResponse) {
                        if (isRefresh) {
                            refreshData.finishRefresh();
                            // Empty is shown only when both lists are null or empty; for example,
                            // three rank entries with an empty member list still show content.
                            if ((rankMemberListResponse.getList() == null || rankMemberListResponse.getList().isEmpty())
                                    && (rankMemberListResponse.getRankList() == null || rankMemberListResponse.getRankList().isEmpty())) {
                                loadingHelper.showEmpty();
                            } else {
                                loadingHelper.showContent();
                            }
                            rankAdapter.setList(rankMemberListResponse.getRankList());
                            memberAdapter.setList(rankMemberListResponse.getList());
                        } else {
                            refreshData.finishLoadMore();
                            // Only the main list grows on load-more; the rank header is left as
                            // the last refresh set it.
                            if (rankMemberListResponse.getList() != null && rankMemberListResponse.getList().size() > 0) {
                                memberAdapter.addData(rankMemberListResponse.getList());
                            }
                            // The no-more-data toast appears for each load-more page flagged as
                            // last.
                            if (rankMemberListResponse.isLast()) {
                                UiHelper.getInstance().showToast(getActivity(), R.string.no_more_data);
                            }
                        }
                    }
                });
    }

    /**
     * Registered only on memberAdapter in initView, so clicks on the header's rank list do not
     * reach this method.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof RoomRankNorUserListAdapter) {
        } else if (adapter instanceof RoomRankUserListAdapter) {
        }
    }
}
