/*
 * Lists the user's video covers in a three-column grid and lets them preview one or pick a new
 * video to upload as a cover. A picked video must last 15 to 30 seconds before it goes to the
 * presenter's compressVideo. The compression callbacks drive a progress dialog, and
 * onVideoUpdateReady builds the upload request, tied to the selected cover's id when it has one. A
 * successful upload deletes the local file and reloads the list. selectedPosition carries the
 * chosen cover from the click, through the picker round trip, to the request.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseActivity;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.vo.VideoCoverVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.contract.VideoCoverContract;
import com.meldatra.tmyl.presenter.VideoCoverPresenter;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view.adapter.VideoCoversAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传视频封面
 */
public class VideoCoverActivity extends BaseActivity<VideoCoverPresenter> implements VideoCoverContract.View {

  @BindView(R.id.btn_preview)
  TextView btnPreview;
  @BindView(R.id.rcv_data)
  RecyclerView rcvData;
  @BindView(R.id.ll_bottom_operate)
  LinearLayout llBottomOperate;
  @BindView(R.id.cover_top)
  RelativeLayout coverTop;
  @BindView(R.id.cover_title)
  TextView coverTitle;
  @BindView(R.id.btn_update_cover)
  TextView btnUpdateCover;

  /**
   * Path of the latest compressed video; set by the compression callbacks and deleted after a
   * successful upload.
   */
  private String videoPath;


  private VideoCoversAdapter coversAdapter = new VideoCoversAdapter();

  /**
   * Compression progress dialog on a 0 to 100 scale; null until the first compression starts.
   */
  private MaterialDialog progressDialog;
  /**
   * Grid position of the cover being replaced, or -1 for none; reset to -1 each time the list
   * reloads.
   */
  private int selectedPosition = -1;
  @Override
  public VideoCoverPresenter createPresenter() {
    return new VideoCoverPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_video_cover;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setPageTitle("视频封面");
    initLists();
    presenter.findVideoCovers(new FindVideoCoverRequest());
  }

  @OnClick({R.id.btn_preview, R.id.btn_update_cover})
  protected void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.btn_update_cover:
        // The adapter's current selection is saved before the picker opens, so the upload can
        // later reuse that cover's id.
        selectedPosition = coversAdapter.getSelectedIndex();
        PhotoPicker.openVideoPicker(this, 30, 1);
        break;
      case R.id.btn_preview:
        // Preview needs a selected cover with a non-empty url; otherwise the tap does nothing.
        if (coversAdapter == null || coversAdapter.getSelectedItem() == null || TextUtils.isEmpty(coversAdapter.getSelectedItem().getUrl()))
          return;
        Bundle bundle = new Bundle();
        bundle.putString("url", coversAdapter.getSelectedItem().getUrl());
        openActivity(VideoPlayActivity.class, bundle);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the value passed as the last argument to openVideoPicker; only the first
    // returned item is used.
    if(RESULT_OK == resultCode && requestCode == 1) {
      ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra( "keyOfEasyPhotosResult" );
      if (resultPhotos.size() > 0) {
        // Duration comes in milliseconds and integer division truncates, so 30900 ms gives 30 and
        // passes, while 14999 ms gives 14 and is rejected.
        int videoLength = getVideoDuration(resultPhotos.get(0).path) / 1000;
        if (videoLength > 30 || videoLength < 15) {
          UiHelper.getInstance().showToast(getActivity(), "视频长度为15-30秒，请重新上传");
        } else {
          presenter.compressVideo(resultPhotos.get(0).path);
        }
      }
    }
  }

  private void initLists() {
    rcvData.setLayoutManager(new GridLayoutManager(this, 3));
    // The guard keeps repeated calls from stacking another 8 dp spacing decoration on the grid.
    if (rcvData.getItemDecorationCount() == 0) {
      rcvData.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 8), DensityUtil.dp2px(this, 8), 0,0));
    }
    rcvData.setAdapter(coversAdapter);
    coversAdapter.setOnItemClickListener(this::onCoverItemClick);
  }

  private void onCoverItemClick(BaseQuickAdapter adapter, View view, int position) {
    selectedPosition = position;
    VideoCoverVO item = coversAdapter.getItem(position);
    // An item with no type is not highlighted; tapping it goes straight to the video picker, with
    // selectedPosition still pointing at it.
    if (item.getType() == null) {
      PhotoPicker.openVideoPicker(this, 30, 1);
    } else {
      llBottomOperate.setVisibility(View.VISIBLE);
      coversAdapter.setSelectedIndex(position, true);
      if (item.getType() != null) {
        // The button follows the item's review type: ACTION disables it and shows that type's
        // text, while PASS and REJECT enable it for a new upload.
        switch (item.getType()) {
          case ACTION:
            btnUpdateCover.setEnabled(false);
            btnUpdateCover.setText(item.getType().getValue());
            btnUpdateCover.setBackgroundResource(R.drawable.btn_comm_orange_unpressed);
            break;
          case PASS:
          case REJECT:
            btnUpdateCover.setEnabled(true);
            btnUpdateCover.setText("更换视频封面");
            btnUpdateCover.setBackgroundResource(R.drawable.btn_comm_orange);
            break;
        }
      }
    }
  }

  private int getVideoDuration(String videoPath) {
    MediaMetadataRetriever my = new MediaMetadataRetriever();
    my.setDataSource(videoPath);
    // extractMetadata gives the duration as a string of milliseconds; if no duration is available,
    // parseInt throws.
    return Integer.parseInt(my.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
  }

  @Override
  public void showLoading() {
    showLoadingDialog(R.string.waitting);
  }

  @Override
  public void showError(String txt) {
    hideLoadingDialog();
    UiHelper.getInstance().showToast(getActivity(), txt);
  }

  @Override
  public void onUpdateVideoCoverSuccess(UpdateVideoCoverResponse response) {
    hideLoadingDialog();
    // videoPath here is the compressed file recorded by onVideoUpdateReady, removed once the
    // upload succeeds.
    File file = new File(videoPath);
    if (file.exists()) {
      file.delete();
    }

    UiHelper.getInstance().showToast(getActivity(), "上传成功，等待审核");
    // The reload also clears the selection and hides the bottom bar through
    // onFindVideoCoversSuccess.
    presenter.findVideoCovers(new FindVideoCoverRequest());


  }

  @Override
  public void showSubmitLoading() {
    showLoadingDialog(R.string.waitting);
  }

  @Override
  public void showUploadError(String error) {
    hideLoadingDialog();
    UiHelper.getInstance().showToast(getActivity(), error);
  }

  @Override
  public void onCompressStart() {
    showCompressDialog();
  }

  @Override
  public void onVideoCompressed(String videoPath) {
    // The dialog may not exist yet or may already be closed, hence the check before dismissing.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    this.videoPath = videoPath;
  }

  @Override
  public void onCompressProgress(float progress) {
    if (progressDialog != null && progressDialog.isShowing()) {
      // Progress arrives as a fraction, so 0.42 becomes 42 of the dialog's maximum of 100.
      progressDialog.setProgress((int) (progress * 100));
    }
  }

  @Override
  public void onVideoUpdateReady(String videoPath) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    this.videoPath = videoPath;
    UpdateVideoCoverRequest request = new UpdateVideoCoverRequest();
    request.setFile(new File(videoPath));
    // The id is sent only when a cover is selected and has a non-empty id; otherwise the request
    // carries just the file.
    if (selectedPosition != -1 && !TextUtils.isEmpty(coversAdapter.getItem(selectedPosition).getId())) {
      request.setId(coversAdapter.getItem(selectedPosition).getId());
    }
    presenter.updateVideoCover(request);
  }

  private void showCompressDialog() {
    // A determinate bar with a maximum of 100 and a percentage shown; it cannot be cancelled, so
    // it stays until a compression callback dismisses it.
    progressDialog = new MaterialDialog.Builder(getActivity())
        .content(R.string.video_compressing)
        .contentGravity(GravityEnum.CENTER)
        .progress(false, 100, true)
        .cancelable(false)
        .show();
  }

  @Override
  public void onFindVideoCoversSuccess(FindVideoCoversResponse response) {
    hideLoadingDialog();
    // Positions from the old list no longer apply, so the selection is cleared before the new data
    // is set.
    selectedPosition = -1;
    coversAdapter.setSelectedIndex(selectedPosition, false);
    coversAdapter.setList(response.getVideoCoverVOS());
    llBottomOperate.setVisibility(View.GONE);
  }

  /**
   * Plain launch with no extras; the screen loads its own data in initView.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, VideoCoverActivity.class));
  }
}
