/*
 * Lists the people of one invitation type, page by page through InvitationPeoplePresenter, and
 * sends a family invitation when a row is tapped. setup must come before the view is built,
 * because the first load runs in initView with the stored type. Refresh and load-more reuse that
 * type, and the presenter answers through showList or showError. The invitation goes straight to
 * the API with the family id from setup and the tapped person's user id, and its outcome is only
 * shown as a toast.
 */
package com.meldatra.tmyl.view.fragment.family;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.InvitationUserJoinRoomRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.InvitationPeopleResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.contract.InvitationContract;
import com.meldatra.tmyl.presenter.InvitationPeoplePresenter;
import com.meldatra.tmyl.view.adapter.family.InviteUser2FamilyFragmentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One page of the users I can invite into my family (recent contacts, friends or fans, set by
 * setup before the page is shown; the family id is not needed to list them), paged. Tapping a user
 * invites them to the family.
 */
public class InviteUser2FamilyFragment extends BaseFragment<InvitationPeoplePresenter> implements InvitationContract.View2 {
    @BindView(R.id.iu2f_refresh)
    SmartRefreshLayout iu2fRefresh;
    @BindView(R.id.iu2f_recyclerview)
    RecyclerView iu2fRecyclerview;

    /**
     * Set only by setup and kept in fields, not in the arguments. A fragment the system recreates
     * has both fields null unless setup is called again.
     */
    private InvitationPeopleType type;
    private String familyId;
    private InviteUser2FamilyFragmentAdapter adapter;

    public void setup(InvitationPeopleType type, String familyId) {
        this.type = type;
        this.familyId = familyId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_user2family;
    }

    @Override
    protected Object createPresenter() {
        return new InvitationPeoplePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new InviteUser2FamilyFragmentAdapter(R.layout.item_invite_user2family);
        iu2fRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        iu2fRecyclerview.setAdapter(adapter);
        // Every tap sends a new request; the list itself does not change.
        adapter.setOnItemClickListener((a, view, position) -> invite(adapter.getItem(position)));
        // The lambdas read type when they run, so a later setup call changes the next loads.
        iu2fRefresh.setOnRefreshListener(layout -> presenter.loadPeople(true, type));
        iu2fRefresh.setOnLoadMoreListener(layout -> presenter.loadPeople(false, type));
        presenter.loadPeople(true, type);
    }

    @Override
    public void showList(boolean refresh, InvitationPeopleListResponse response) {
        iu2fRefresh.finishRefresh();
        iu2fRefresh.finishLoadMore();
        // A page marked last turns load-more off. A refresh whose first page is not last turns it
        // back on.
        iu2fRefresh.setEnableLoadMore(!response.isLast());
        if (refresh) {
            adapter.setList(response.getList());
        } else if (response.getList() != null) {
            adapter.addData(response.getList());
        }
    }

    private void invite(InvitationPeopleResponse person) {
        InvitationUserJoinRoomRequest request = new InvitationUserJoinRoomRequest();
        request.setFamilyId(familyId);
        request.setInvitationUserId(person.getUserId());
        ApiHelper.getApi().invitationUserJoinRoom(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Object>() {
            @Override
            public void onNext(Object response) {
                // family_invited is formatted with the invited person's nickname.
                ToastUtil.showMessage(getContext(), getString(R.string.family_invited, person.getNickName()));
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getContext(), e.getErrorMessage());
            }
        });
    }

    @Override
    public void showError(String msg) {
        iu2fRefresh.finishRefresh();
        iu2fRefresh.finishLoadMore();
        // On a load error the rows already shown stay, and only a toast reports it.
        ToastUtil.showMessage(getContext(), msg);
    }
}
