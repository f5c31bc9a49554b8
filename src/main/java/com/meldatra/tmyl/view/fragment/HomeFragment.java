/*
 * Runs the home screen: a tab pager of child fragments under a top bar of shortcut buttons, with a
 * HomePresenter making requests and the HomeView methods showing their outcome. onViewCreated
 * builds the pager, initData calls checkActivityEnable only for anchors, and onViewClicked sends
 * each shortcut to a dialog, a screen, a web page or a presenter request. The error and
 * greet-success callbacks hide the loading dialog and call UiHelper.afterRequest, while
 * showDailyAward fills and shows the award dialog. The sex filter posts a Gender on the EventBus
 * and filters nothing in this class.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.util.TabLayoutUtil;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.OneKeyGreetRequest;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.HomePresenter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.activity.user.SentenceActivity;
import com.meldatra.tmyl.view.adapter.TabPagerAdapter;
import com.meldatra.tmyl.view.widget.dialog.AnyChatDialog;
import com.meldatra.tmyl.view.widget.dialog.DailyAwardDialog;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialogHelper;

public class HomeFragment extends BaseFragment implements HomeContract.HomeView {
  private Class[] fragmentClasses;
  private TabPagerAdapter pagerAdapter;
  @BindView(R.id.home_tablelayout) TabLayout homeTablelayout;
  @BindView(R.id.home_search) LinearLayout homeSearch;
  @BindView(R.id.home_topview) LinearLayout homeTopview;
  @BindView(R.id.home_viewpager) BanSlideViewPager homeViewpager;
  @BindView(R.id.home_anychat) TextView homeAnychat;
  @BindView(R.id.home_onekey_hi) ImageView homeOnekeyHi;
  @BindView(R.id.home_daily_award) ImageView homeDailyAward;
  /**
   * Labels for the sex filter list, read in onViewCreated. Their order must match onSexSelected,
   * where position 0 means male.
   */
  private String[] sexOptions;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.sexOptions = this.getResources().getStringArray(R.array.sex);
    this.pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(),
        this.fragmentClasses, this.getResources().getStringArray(R.array.home_fragment));
    // An offscreen limit equal to the page count keeps every tab's fragment alive while the user
    // switches tabs.
    this.homeViewpager.setOffscreenPageLimit(this.pagerAdapter.getCount());
    this.homeViewpager.setAdapter(this.pagerAdapter);
    // The tabs are built from the pager's adapter, so the adapter must be set before this call.
    this.homeTablelayout.setupWithViewPager(this.homeViewpager);
    TabLayoutUtil.adjustIndicator(this.homeTablelayout);
  }

  @Override
  public final void initData(Bundle arguments) {
    super.initData(arguments);
    // Only anchors trigger checkActivityEnable; for other roles nothing is requested when the data
    // loads.
    if(UserManager.getInstance().getUser().getRole() == Role.ANCHOR) {
      ((HomePresenter)this.presenter).checkActivityEnable();
    }

  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public final BasePresenter createPresenter() {
    return new HomePresenter();
  }


  @OnClick({R.id.home_anychat, R.id.home_daily_award, R.id.home_onekey_hi, R.id.home_onekey_money,
      R.id.home_search, R.id.home_sex_filter})
  public void onViewClicked(View view) {
    switch(view.getId()) {
    case R.id.home_anychat:
      // UiHelper.beforeShowDialog() is called before every dialog this fragment opens.
      UiHelper.beforeShowDialog();
      FragmentActivity activity = this.getActivity();
      AnyChatDialog dialog = new AnyChatDialog(activity);
      WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
      // The width is 270dp converted for the screen density, e.g. 810px at
      // density 3.0.
      lp.gravity = Gravity.CENTER;
      lp.width = DensityUtil.dp2px(activity, 270.0F);
      dialog.getWindow().setAttributes(lp);
      dialog.setCancelable(true);
      // The back key closes the dialog, but a touch outside it does not.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      break;
    case R.id.home_daily_award:
      ((HomePresenter)this.presenter).getNewYearInfo();
      break;
    case R.id.home_onekey_hi:
      // Three outcomes: an anchor with no greeting sentence is asked to set one first, a normal
      // user without VIP gets the gift list, and anyone else sends the one-key greeting. For
      // example, a VIP normal user or an anchor with a sentence reaches the presenter.
      if(UserManager.getInstance().getUser().getRole() == Role.ANCHOR
          && TextUtils.isEmpty(UserManager.getInstance().getUser().getSentence())) {
        UiHelper.getInstance().showConfirmDialog(this.getActivity(), this.getString(R.string.hint), this
            .getString(R.string.title_no_sentence), this.getString(R.string.cancel), this
            .getString(R.string.go_set), sentenceView -> {
          this.goToSentence(sentenceView);
        });
      } else if(UserManager.getInstance().getUser().getRole() == Role.NORMAL
          && !UserManager.getInstance().getUser().isVip()) {
        UiHelper.beforeShowDialog();
        GiftListDialogHelper.show(this.getActivity());
      } else {
        ((HomePresenter)this.presenter).oneKeyGreet(new OneKeyGreetRequest());
      }
      break;
    case R.id.home_onekey_money:
      // The web path carries the user's token, e.g. a token abc12 gives /web/v1/share/index/abc12.
      HybridRouter.open(this.getActivity(), null, String
          .format("/web/v1/share/index/%s", UserManager.getInstance().getUser().getToken()));
      break;
    case R.id.home_search:
      this.openActivity(SearchUserActivity.class);
      break;
    case R.id.home_sex_filter:
      // The chosen row's position goes to onSexSelected.
      UiHelper.getInstance()
          .showListDialog(this.getActivity(), this.getString(R.string.choose_sex), this.sexOptions,
              (parent, view1, position, id) -> {
                onSexSelected(parent, view1, position, id);
              });
    }

  }

  /**
   * Position 0 posts Gender.MALE and every other position posts Gender.FEMALE, e.g. position 1 or
   * 2 both give FEMALE, so R.array.sex must list male first.
   */
  private static void onSexSelected(AdapterView parent, View view, int position, long id) {
    switch(position) {
    case 0:
      EventBus.post(Gender.MALE);
      break;
    default:
      EventBus.post(Gender.FEMALE);
    }

  }

  /**
   * The view passed from the confirm dialog is ignored; only the sentence screen opens.
   */
  private void goToSentence(View sentenceView) {
    this.openActivity(SentenceActivity.class);
  }

  @Override
  public final void showLoading() {
    // showLoading and showProgress show the same waiting dialog.
    this.showLoadingDialog(R.string.waitting);
  }

  @Override
  public final void showError(String error) {
    // The dialog is hidden before the toast so the error message stays visible; afterRequest runs
    // here just as on the greet success path.
    this.hideLoadingDialog();
    UiHelper.afterRequest();
    ToastUtil.showMessage(this.getActivity(), error);
  }

  @Override
  public final void showOneKeyGreetSuccess() {
    this.hideLoadingDialog();
    UiHelper.afterRequest();
    ToastUtil.showMessageRes(this.getActivity(), R.string.onkeygreet_success);
  }

  @Override
  public final void setDailyAwardVisible(Boolean visible) {
    // A GONE icon takes no space. A null Boolean throws on unboxing.
    this.homeDailyAward.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void showProgress() {
    this.showLoadingDialog(R.string.waitting);
  }

  @Override
  public final void showProgressError(String error) {
    this.hideLoadingDialog();
    UiHelper.afterRequest();
    ToastUtil.showMessage(this.getActivity(), error);
  }

  @Override
  public final void showDailyAward(NewYearInfoResponse info) {
    this.hideLoadingDialog();
    // This path calls beforeShowDialog rather than afterRequest.
    UiHelper.beforeShowDialog();
    FragmentActivity activity = this.getActivity();
    // getActivity returns null once the fragment is detached, so a late result only hides the
    // loading dialog.
    if(activity != null) {
      DailyAwardDialog dialog = new DailyAwardDialog(activity);
      // The dialog's views are filled right after construction, so they must exist once its
      // constructor returns.
      dialog.newYearInfo = info;
      dialog.dailywardDate.setText(info.getLoginActivityDate());
      dialog.dailywardDateDay.setText(dialog.getContext()
          .getString(R.string.dailyward_date_day, new Object[]{Integer.valueOf(info.getDays())}));
      dialog.dailywardCall.setText(dialog.getContext().getString(R.string.dailyward_call_mins, new Object[]{Integer.valueOf(info.getCallTime())}));
      dialog.dailywardMsg.setText(dialog.getContext()
          .getString(R.string.dailyward_receive_msg, new Object[]{Integer.valueOf(info.getMsgCount())}));
      dialog.dailywardCallDate.setText(info.getCallActivityDate());
      dialog.dailyawardCallTime.setText(dialog.getContext()
          .getString(R.string.dailyaward_call_time, new Object[]{Integer.valueOf(info.getSelfCallTime())}));
      // The claim button is enabled only while isCanReceiveLogin is true.
      dialog.dailywardGet.setEnabled(info.isCanReceiveLogin());
      // Same centred 270dp width as the anychat dialog; the back key cancels it but an outside
      // touch does not.
      WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
      lp.gravity = Gravity.CENTER;
      lp.width = DensityUtil.dp2px(activity, 270.0F);
      dialog.getWindow().setAttributes(lp);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }

  }

  @Override
  public final void onPageShown() {
    super.onPageShown();
    // Showing the home page clears the message-tab flag before the tabs redraw. The cast assumes a
    // MainActivity host and throws otherwise.
    AppManager.getInstance().setMessageTab(false);
    ((MainActivity)this.getActivity()).updateTabState();
  }

  /** Shows or hides the top bar (search and shortcuts) above the tabs. */
  public void refreshTopBar(boolean visible) {
    homeTopview.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Sets the message-tab flag and has the main screen redraw its tabs. */
  public void setMessageTab(boolean messageTab) {
    AppManager.getInstance().setMessageTab(messageTab);
    // Unlike onPageShown, this skips the redraw when the host is not a MainActivity, which
    // includes a null activity after detaching.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).updateTabState();
    }
  }
}
