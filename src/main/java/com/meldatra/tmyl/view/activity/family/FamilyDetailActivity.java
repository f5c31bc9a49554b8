/*
 * Shows one family, fetched again on every onResume using the familyId from the intent. Which
 * actions appear depends on the viewer's application state and role, both read from the response.
 * showDetail keeps the latest response in detail, and the chat and settings clicks later read its
 * name, cover and apply settings. Sending an application and saving the settings dialog both
 * reload the detail, so the buttons follow the new state. onViewClicked routes clicks by view id.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.family.FamilyMemberAdapter;
import com.meldatra.tmyl.view.widget.dialog.FamilyApplySettingDialog;

import io.rong.imlib.model.Conversation;

/**
 * A family's page ("familyId" extra; "userId" names the member who opened it, if any): its cover,
 * name, level, size, prestige, declaration and members. Others apply to join; members open the
 * family's group chat; the leader also reaches the applications, how they are answered, and the
 * invitations.
 */
public class FamilyDetailActivity extends BaseActivity {
    @BindView(R.id.familydetail_cover)
    ImageView familydetailCover;
    @BindView(R.id.familydetail_name)
    TextView familydetailName;
    @BindView(R.id.familydetail_info)
    TextView familydetailInfo;
    @BindView(R.id.familydetail_declaration)
    TextView familydetailDeclaration;
    @BindView(R.id.familydetail_members)
    RecyclerView familydetailMembers;
    @BindView(R.id.familydetail_apply)
    TextView familydetailApply;
    @BindView(R.id.familydetail_chat)
    TextView familydetailChat;
    @BindView(R.id.familydetail_leader)
    View familydetailLeader;

    /**
     * Both values come from the extras set by start; either may be null, as the plaza passes null
     * for userId.
     */
    protected String familyId;
    protected String userId;
    /**
     * Null until the first load succeeds, then replaced on every later load.
     */
    private FamilyDetailResponse detail;
    private final FamilyMemberAdapter memberAdapter = new FamilyMemberAdapter(R.layout.item_family_member, true);

    /**
     * Puts both values into extras under the keys initView reads, then starts the page from the
     * given context.
     */
    public static void start(Context context, String familyId, String userId) {
        Intent intent = new Intent(context, FamilyDetailActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_family_detail);
        familyId = getIntent().getStringExtra("familyId");
        userId = getIntent().getStringExtra("userId");
        familydetailMembers.setLayoutManager(new LinearLayoutManager(this));
        familydetailMembers.setAdapter(memberAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the page, for example after handling applications or
        // inviting, so the counts and buttons are current.
        loadDetail();
    }

    private void loadDetail() {
        // Composed with MainScheduler.bindUntilDestroy, which ties the request to this activity's
        // lifetime. An error shows the server's message and leaves the earlier display as it was.
        ApiHelper.getApi().getFamilyDetail(familyId).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<FamilyDetailResponse>() {
            @Override
            public void onNext(FamilyDetailResponse response) {
                showDetail(response);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void showDetail(FamilyDetailResponse response) {
        detail = response;
        ImageLoader.loadImage(response.getCover(), familydetailCover);
        familydetailName.setText(response.getName());
        // The family_info format string gets three values in this order: level, member count and
        // total prestige.
        familydetailInfo.setText(getString(R.string.family_info, response.getFamilyLevel(), response.getMemberCount(), response.getTotalPrestige()));
        familydetailDeclaration.setText(response.getDeclaration());
        memberAdapter.setList(response.getMembers());
        // PASS is treated as already being a member: the apply button is hidden and the chat
        // button shown.
        boolean member = response.getState() == FamilyApplyState.PASS;
        // A refused applicant may apply again; a pending one sees the state.
        familydetailApply.setVisibility(member ? View.GONE : View.VISIBLE);
        // Disabled only while an application is pending (APPLY), so it cannot be sent twice; other
        // non-member states leave it tappable.
        familydetailApply.setEnabled(response.getState() != FamilyApplyState.APPLY);
        // A pending application shows the state's own text; every other state shows the normal
        // apply label.
        familydetailApply.setText(response.getState() == FamilyApplyState.APPLY ? response.getState().getValue() : getString(R.string.family_apply));
        familydetailChat.setVisibility(member ? View.VISIBLE : View.GONE);
        // The leader view is visible only when the role is OWNER.
        familydetailLeader.setVisibility(response.getRole() == FamilyRole.OWNER ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.familydetail_apply, R.id.familydetail_chat, R.id.familydetail_applies, R.id.familydetail_setting, R.id.familydetail_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.familydetail_apply:
                apply();
                break;
            case R.id.familydetail_chat:
                // Opens a group conversation whose target id is the familyId, titled with the
                // loaded name and cover.
                RongCloudManager.getInstance().startConversation(this, Conversation.ConversationType.GROUP, familyId, detail.getName(),
                        detail.getCover(), ChatSource.OTHER);
                break;
            case R.id.familydetail_applies:
                startActivity(new Intent(this, FamilyToApplyListActivity.class).putExtra("familyId", familyId));
                break;
            case R.id.familydetail_setting:
                FamilyApplySettingDialog dialog = new FamilyApplySettingDialog();
                // The dialog gets the apply settings from the last load; when a change succeeds,
                // its listener reloads the page.
                dialog.setFamilyData(familyId, detail.getApplySet());
                dialog.setApplySuccessListener(request -> loadDetail());
                dialog.show(getSupportFragmentManager(), "family_apply_setting");
                break;
            case R.id.familydetail_invite:
                startActivity(new Intent(this, InviteUser2FamilyActivity.class).putExtra("familyId", familyId));
                break;
        }
    }

    /** Applies to join; the family answers at once or after its leader looks, as its settings say: the answer shows. */
    private void apply() {
        ApiHelper.getApi().applyFamily(familyId).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<FamilyApplyState>() {
            @Override
            public void onNext(FamilyApplyState state) {
                // Shows the returned state's text, then reloads, so the apply button becomes
                // disabled or disappears to match the new state.
                ToastUtil.showMessage(getActivity(), state.getValue());
                loadDetail();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
