/*
 * Shows the user's saved quick messages, returns the one tapped to the caller, and lets items be
 * deleted or new ones added. Every onResume asks the presenter for the list, and the presenter
 * answers through showLoading, showLoadError or showMessageList. Tapping an item's content
 * finishes with RESULT_OK and the chosen GreetMessage. Tapping delete sends the item id and row
 * position to the presenter, which reports back through showDeleteProgress, showDeleteError or
 * onDeleteSucceed. The inherited presenter is the QuickMsgPresenter built here and is cast to
 * QuickMsgContract.Presenter at each use.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.QuickMsgContract;
import com.meldatra.tmyl.presenter.QuickMsgPresenter;
import com.meldatra.tmyl.view.adapter.QuickMsgManagerAdapter;
import com.meldatra.tmyl.view.widget.dialog.QuickMsgChooseDialog;

import io.rong.imkit.manager.AudioPlayManager;

public class QuickMsgManagerActivity extends BaseActivity implements OnItemChildClickListener, QuickMsgContract.View2 {

  @BindView(R.id.quick_msg_list)
  RecyclerView quickMsgList;

  private QuickMsgManagerAdapter adapter;
  private LoadingAndRetryManager loadingHelper;

  @Override
  public int getLayoutId() {
    return R.layout.activity_quick_msg_manager;
  }

  @Override
  public BasePresenter createPresenter() {
    return createManagerPresenter();
  }

  /**
   * createPresenter delegates here, so each cast of presenter to QuickMsgContract.Presenter relies
   * on this returning that type.
   */
  public QuickMsgContract.Presenter createManagerPresenter() {
    return new QuickMsgPresenter();
  }
  @Override
  public void initContentViews(Bundle savedInstanceState) {
    setPageTitle("常用语");
    // The chooser's text and voice options both open QuickMsgAudioActivity, passing
    // GreetMessageType.TEXT or VOICE.
    setRightButton(R.string.add_quick_msg, R.drawable.bg_quick_msg, -1, v -> {
      showChooseDialog(v);
    });

    // The retry view reloads the whole list, the same request onResume makes.
    loadingHelper = LoadingAndRetryManager.create(this, new LoadingAndRetryCallback() {
      @Override
      public void setRetryEvent(View view) {
        view.setOnClickListener(v -> retryRequest(v));
      }
    });

    adapter = new QuickMsgManagerAdapter(R.layout.item_quick_msg_manager);
    adapter.setOnItemChildClickListener(this);
    // Only taps on these two child ids reach onItemChildClick; its switch handles exactly these.
    adapter.addChildClickViewIds(R.id.content, R.id.item_qmm_delete);

    quickMsgList.setLayoutManager(new LinearLayoutManager(this));
    // A 0.5dp divider, converted to pixels for this screen's density.
    quickMsgList.addItemDecoration(new DividerDecoration(this, 0, DensityUtil.dp2px(this, 0.5F), getResources().getColor(R.color.divider)));
    quickMsgList.setAdapter(adapter);
  }

  private void retryRequest(View v) {
    ((QuickMsgContract.Presenter) presenter).loadQuickMsgList();
  }

  private void showChooseDialog(View v){
    UiHelper.getInstance().showQuickMsgChooseDialog(this, new QuickMsgChooseDialog.QuickMsgChooseListener() {
      @Override
      public void onTextClick(View v) {
        QuickMsgAudioActivity.launch(QuickMsgManagerActivity.this, GreetMessageType.TEXT);
      }

      @Override
      public void onVoiceClick(View v) {
        QuickMsgAudioActivity.launch(QuickMsgManagerActivity.this, GreetMessageType.VOICE);
      }
    });
  }

  @Override
  protected void onResume() {
    // Reloading on every resume also refreshes the list after returning from
    // QuickMsgAudioActivity, where a new message may have been added.
    super.onResume();
    ((QuickMsgContract.Presenter) presenter).loadQuickMsgList();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    // The item is read before the switch so both branches use the same message.
    GreetMessage quickMsg = this.adapter.getItem(position);
    switch (view.getId()) {
      case R.id.content:
        Intent intent = new Intent();
        Bundle bundle =  new Bundle();
        // The message travels as a Serializable extra under "data"; the starting fragment gets it
        // in onActivityResult with request code 17.
        bundle.putSerializable("data", quickMsg);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        break;
      case R.id.item_qmm_delete:
        ((QuickMsgContract.Presenter) presenter).deleteQuickMsg(quickMsg.getId(), position);
        break;
    }
  }

  @Override
  public void showLoading() {
    loadingHelper.showLoading();
  }
  @Override
  public void showLoadError(String msg) {
    loadingHelper.showRetry();
    UiHelper.getToastHelper().showText(this, msg);
  }

  @Override
  public void showMessageList(GreetMessageVO vo) {
    // Both a null and an empty list show the empty state. In that case the adapter keeps whatever
    // it held before.
    if (vo.getData() == null || vo.getData().size() == 0) {
      loadingHelper.showEmpty();
    } else {
      loadingHelper.showContent();
      adapter.setList(vo.getData());
    }
  }

  @Override
  public void showDeleteProgress() {
    showProgress(R.string.waitting);
  }
  @Override
  public void showDeleteError(String msg) {
    hideProgress();
    UiHelper.getToastHelper().showText(this, msg);
  }

  @Override
  public void onDeleteSucceed(int position) {
    hideProgress();
    UiHelper.getToastHelper().showTextRes(this, R.string.toast_delete_succeed);
    // After removal, deleting the last remaining row switches to the empty state.
    adapter.removeAt(position);
    if (adapter.getData().size() == 0) {
      loadingHelper.showEmpty();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    AudioPlayManager.getInstance().stopPlay();
  }

  /**
   * Started from a fragment, so the result goes to that fragment's onActivityResult.
   */
  public static void start(Fragment fragment){
    Intent intent = new Intent(fragment.getActivity(),QuickMsgManagerActivity.class);
    fragment.startActivityForResult(intent, 17);
  }
}
