/*
 * Lists families a page at a time using a single PagerRequest that every load reuses. A refresh
 * sets the page to 0 and replaces the list; a load-more moves to the next page and appends. A
 * failed load-more puts the page number back. The list refreshes on every onResume, and tapping a
 * family opens FamilyDetailActivity for it with no userId.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.FamilyRankWeekStar;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.family.FamilyPlazaAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The family plaza: the families by prestige, paged, each with the state of my application; a
 * family opens its page, where one applies to join.
 */
public class FamilyPlazaActivity extends BaseActivity {
    @BindView(R.id.familyplaza_refresh)
    SmartRefreshLayout familyplazaRefresh;
    @BindView(R.id.familyplaza_list)
    RecyclerView familyplazaList;

    private FamilyPlazaAdapter adapter;
    /**
     * Holds the page number and refresh flag across loads; both are changed just before each
     * request is sent.
     */
    private final PagerRequest request = new PagerRequest();

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyPlazaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_plaza;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_family_plaza);
        adapter = new FamilyPlazaAdapter(R.layout.item_familyplaza);
        // Passes only the family id, with a null userId.
        adapter.setOnItemClickListener((a, view, position) -> FamilyDetailActivity.start(this, adapter.getItem(position).getFamilyId(), null));
        familyplazaList.setLayoutManager(new LinearLayoutManager(this));
        familyplazaList.setAdapter(adapter);
        familyplazaRefresh.setOnRefreshListener(layout -> loadFamilies(true));
        familyplazaRefresh.setOnLoadMoreListener(layout -> loadFamilies(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFamilies(true);
    }

    private void loadFamilies(boolean refresh) {
        // Saved before the change so a failed load-more can be rolled back.
        final int previousPage = request.getPageNumber();
        request.setRefresh(refresh);
        // For example, after page 2 a load-more asks for page 3, while a refresh always asks for
        // page 0.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        ApiHelper.getApi().getFamilyPlaza(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<PageResponse<FamilyRankWeekStar>>() {
            @Override
            public void onNext(PageResponse<FamilyRankWeekStar> response) {
                // Both finish calls run, because the same callback serves a pull-to-refresh and a
                // load-more.
                familyplazaRefresh.finishRefresh();
                familyplazaRefresh.finishLoadMore();
                // Load-more is turned off when the response reports the last page, and turned back
                // on by any later response that says more pages follow.
                familyplazaRefresh.setEnableLoadMore(!response.isLast());
                if (refresh) {
                    adapter.setList(response.getList());
                } else {
                    adapter.addData(response.getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                familyplazaRefresh.finishRefresh();
                familyplazaRefresh.finishLoadMore();
                // Only a failed load-more rolls back. For example, if the request for page 3
                // fails, the page goes back to 2, so the next load-more asks for 3 again.
                if (!refresh) {
                    request.setPageNumber(previousPage);
                }
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
