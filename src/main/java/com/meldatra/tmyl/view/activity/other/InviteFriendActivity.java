/*
 * Shows the invitation screen. The list gets an empty adapter first, and then one request to
 * getInviteFriendData fills the rule text and replaces the list with the returned items. On error
 * only a toast appears, the rule text stays as the layout has it and the list stays empty.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.InviteFriendAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * Inviting friends: the invitation rule and the invitation items.
 */
public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.invite_friend_desc)
    TextView inviteFriendDesc;
    @BindView(R.id.invite_friend_recyclerview)
    RecyclerView inviteFriendRecyclerview;

    private InviteFriendAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_invite_friend);
        // Starts with an empty list so the RecyclerView has an adapter before the data arrives.
        adapter = new InviteFriendAdapter(R.layout.item_invitefriend, new ArrayList<>());
        inviteFriendRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        inviteFriendRecyclerview.setAdapter(adapter);
        // The service is created here for this single call rather than kept in a field.
        RetrofitProvider.getInstance().createService(SAPI.class).getInviteFriendData().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<InviteFriendHomeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InviteFriendHomeResponse response) {
                inviteFriendDesc.setText(response.getRule());
                // setList replaces whatever the list held before.
                adapter.setList(response.getItems());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
