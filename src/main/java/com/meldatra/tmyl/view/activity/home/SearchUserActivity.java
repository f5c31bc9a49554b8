/*
 * Searches users through SearchPresenter and shows the results it returns through the
 * SearchContract.View2 methods. The presenter also holds the search history. The page reads the
 * history at startup and again right after each search request, so the new term appears at once. A
 * search can be started by the button, the keyboard's search key, or a tap on a history entry; all
 * three run search.
 */
package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.SearchContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.SearchPresenter;
import com.meldatra.tmyl.view.adapter.SearchUserAdapter;
import com.meldatra.tmyl.view.adapter.SearchUserHistoryAdapter;

/**
 * Searching users by nickname or id: the matching users, a tap opens one's page; the latest
 * searches stay as a history that searches again when tapped.
 */
public class SearchUserActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View2 {
    @BindView(R.id.searchuser_input)
    EditText searchuserInput;
    @BindView(R.id.searchuser_history)
    RecyclerView searchuserHistory;
    @BindView(R.id.searchuser_empty)
    TextView searchuserEmpty;
    @BindView(R.id.searchuser_result)
    RecyclerView searchuserResult;

    private SearchUserHistoryAdapter historyAdapter;
    private SearchUserAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_search_user);
        historyAdapter = new SearchUserHistoryAdapter(R.layout.item_suh);
        // Filled once from the presenter when the page is created; later updates come from search.
        historyAdapter.setList(presenter.getSearchHistory());
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Puts the old term back in the input and runs it through search, which also re-reads
            // the history.
            searchuserInput.setText(historyAdapter.getItem(position));
            search();
        });
        // A horizontal row of past terms.
        searchuserHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        searchuserHistory.setAdapter(historyAdapter);
        resultAdapter = new SearchUserAdapter(R.layout.item_searchuser);
        resultAdapter.setOnItemClickListener((adapter, view, position) ->
                HybridRouter.openUserPage(this, false, resultAdapter.getItem(position).getId(), position));
        searchuserResult.setLayoutManager(new LinearLayoutManager(this));
        searchuserResult.setAdapter(resultAdapter);
        searchuserInput.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key acts like the button; other actions return false so their
            // default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.searchuser_search)
    public void search() {
        String input = searchuserInput.getText().toString().trim();
        // Input that is empty or only spaces shows a hint and sends no request.
        if (TextUtils.isEmpty(input)) {
            UiHelper.getInstance().showToast(this, R.string.hint_search_user);
            return;
        }
        presenter.searchUser2(input);
        // The history is re-read as soon as the request is sent, before any result comes back.
        historyAdapter.setList(presenter.getSearchHistory());
    }

    @Override
    public void showSearchResult(SearchResponse resp) {
        resultAdapter.setList(resp.getList());
        // The empty-state text shows only when the returned list produced no rows.
        searchuserEmpty.setVisibility(resultAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSearchEmpty() {
        // Clears the results and hides the empty-state text, unlike a search that returns no rows.
        resultAdapter.setList(null);
        searchuserEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showSearchError(String msg) {
        // Errors show only a toast; the previous results stay on screen.
        UiHelper.getInstance().showToast(this, msg);
    }
}
