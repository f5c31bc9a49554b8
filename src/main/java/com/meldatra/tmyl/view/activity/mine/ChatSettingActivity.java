/*
 * Builds the chat-settings menu and routes each entry to another screen or dialog. initViews sets
 * which entries are visible from the current user's gender, interaction ability, price-hiding flag
 * and the app's live-audit mode. onClick dispatches by view id. The four
 * price/greeting/cover/credit entries go through handleSettingClick, which first checks the
 * interaction gate. For example, a female user without interaction ability sees only chat price
 * among those four, unless prices are hidden. Tapping it sends her to the interaction-auth page
 * instead of the price page.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.activity.user.CreditScoreActivity;
import com.meldatra.tmyl.view.activity.user.HundredResActivity;

public class ChatSettingActivity extends BaseActivity {

    @BindView(R.id.btn_chat_price)
    TextView btnChatPrice;
    @BindView(R.id.btn_hail_set)
    TextView btnHailSet;
    @BindView(R.id.btn_video_cover)
    TextView btnVideoCover;
    @BindView(R.id.btn_credit_points)
    TextView btnCreditPoints;
    @BindView(R.id.btn_hundredres)
    TextView btnHundredres;
    @BindView(R.id.btn_link_assistant)
    TextView btnLinkAssistant;
    @BindView(R.id.btn_follow_radar)
    TextView btnFollowRadar;
    @BindView(R.id.btn_blockusers)
    TextView btnBlockusers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setPageTitle("聊天设置");

        // Greeting, video cover and credit entries appear only for a female user with interaction
        // ability. They are hidden for every other user, male users included.
        if (UserManager.getInstance().getUser().isFemale() && UserManager.getInstance().getUser().isAbilityInteract()) {
            btnHailSet.setVisibility(View.VISIBLE);
            btnVideoCover.setVisibility(View.VISIBLE);
            btnCreditPoints.setVisibility(View.VISIBLE);
        } else {
            btnHailSet.setVisibility(View.GONE);
            btnVideoCover.setVisibility(View.GONE);
            btnCreditPoints.setVisibility(View.GONE);
        }

        // The hundredres entry is shown only when the gender is MALE.
        btnHundredres.setVisibility(UserManager.getInstance().getUser().getGender() == Gender.MALE ?
                View.VISIBLE : View.GONE);
        // Chat price is hidden if either the user hides all prices or the app is in live audit
        // mode. Otherwise it shows for both genders.
        if (UserManager.getInstance().getUser().isHideAllPrice() || AppSettings.getInstance().isLiveAuditMode()) {
            btnChatPrice.setVisibility(View.GONE);
        } else {
            btnChatPrice.setVisibility(View.VISIBLE);
        }
    }

    // Repeated clicks are throttled by SingleClickAspect, woven in at build time.
    @OnClick({R.id.btn_chat_price, R.id.btn_hail_set, R.id.btn_video_cover, R.id.btn_credit_points, R.id.btn_hundredres, R.id.btn_link_assistant, R.id.btn_follow_radar, R.id.btn_blockusers})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chat_price:
            case R.id.btn_hail_set:
            case R.id.btn_video_cover:
            case R.id.btn_credit_points:
                handleSettingClick(view);
                break;
            case R.id.btn_hundredres:
                HundredResActivity.start(this);
                break;
            case R.id.btn_link_assistant:
                // These two entries open a dialog picked by a code string through UiHelper, rather
                // than opening a screen.
                UiHelper.getInstance().showDialogByCode(getSupportFragmentManager(), "40000");
                break;
            case R.id.btn_follow_radar:
                UiHelper.getInstance().showDialogByCode(getSupportFragmentManager(), "20000");
                break;
            case R.id.btn_blockusers:
                navigateTo(BlackListActivity.class);
                break;
        }
    }

    private void handleSettingClick(View view) {
        // This gate is checked before the id switch, so none of the four destinations opens for a
        // female user lacking interaction ability.
        if (UserManager.getInstance().getUser().isFemale() && !UserManager.getInstance().getUser().isAbilityInteract()) {
            navigateTo(HybridRouter.getInteractAuthPage());
        } else {
            switch (view.getId()) {
                case R.id.btn_chat_price:
                    // Chat price opens through HybridRouter with the activity, while the other
                    // three use activity classes.
                    HybridRouter.openChatPrice(getActivity());
                    break;
                case R.id.btn_hail_set:
                    navigateTo(GreetingSettingsActivity.class);
                    break;
                case R.id.btn_video_cover:
                    VideoCoverActivity.start(this.getActivity());
                    break;
                case R.id.btn_credit_points:
                    navigateTo(CreditScoreActivity.class);
                    break;
            }
        }
    }
}
