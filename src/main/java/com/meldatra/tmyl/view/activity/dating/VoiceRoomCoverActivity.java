/*
 * Lets the user pick one image, crop it to a square, preview it and send it for saving as a voice
 * room's cover. An optional VoiceRoomCNVO extra decides whether editing is allowed, and supplies
 * the rule tip and the button label. Picking goes through PhotoPicker with request code 1. Its
 * result starts a UCrop session that writes into a new cache file held in pendingCoverFile, and
 * the crop result promotes that file to coverFile. The confirm button hands coverFile to the
 * presenter, and the View callbacks showLoading, showError and showSaveSuccess then drive the
 * loading dialog, the toasts and closing the screen.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.FileUtil;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VoiceRoomCNVO;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RoomCoverContract;
import com.meldatra.tmyl.presenter.RoomCoverPresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class VoiceRoomCoverActivity extends BaseActivity<RoomCoverPresenter> implements RoomCoverContract.View {

    @BindView(R.id.btn_add_room_cover)
    TextView btnAddRoomCover;
    @BindView(R.id.iv_room_cover)
    ImageView ivRoomCover;
    @BindView(R.id.tv_rule_tip)
    TextView tvRuleTip;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    /**
     * Read once in initView. A null value means the screen was opened without room info, which is
     * treated as fully editable.
     */
    private VoiceRoomCNVO voiceRoomInfo;
    /**
     * Set only in the UCrop.REQUEST_CROP branch, so it stays null until a crop has finished. The
     * confirm click relies on that.
     */
    private File coverFile;//封面图文件
    private File pendingCoverFile;//裁剪中的封面图文件

    /**
     * Stores the object under the key "voiceRoomCNVO", which initView reads back with
     * getSerializableExtra. Passing null leads to the editable, no-info branch.
     */
    public static void start2(Context context, VoiceRoomCNVO copywriter) {
        Intent starter = new Intent(context, VoiceRoomCoverActivity.class);
        starter.putExtra("voiceRoomCNVO", copywriter);
        context.startActivity(starter);
    }

    public RoomCoverPresenter newPresenter() {
        return new RoomCoverPresenter();
    }

    /**
     * Delegates to newPresenter, so each call builds a fresh RoomCoverPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_room_cover;
    }

    /**
     * Chooses one of three states. With no info, everything is editable and the button reads "确定".
     * With info and isEdit true, the state is the same but the existing cover and tip are shown.
     * With isEdit false, all three controls are disabled and the button shows getSwitchDesc
     * instead.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("房间封面设置");
        voiceRoomInfo = (VoiceRoomCNVO) getIntent().getSerializableExtra("voiceRoomCNVO");
        if (voiceRoomInfo == null) {//可以直接编辑，显示确定按钮
            btnAddRoomCover.setEnabled(true);
            ivRoomCover.setEnabled(true);
            btnSure.setEnabled(true);
            btnSure.setText("确定");
        } else {
            // The remote cover loads only when content is non-empty; otherwise the image view
            // keeps its layout default.
            if (!TextUtils.isEmpty(voiceRoomInfo.getContent())) {
                ImageLoader.display(voiceRoomInfo.getContent(), ivRoomCover);
            }
            tvRuleTip.setText(voiceRoomInfo.getTip());
            if (voiceRoomInfo.isEdit()) {//可以直接编辑，显示确定按钮
                btnAddRoomCover.setEnabled(true);
                ivRoomCover.setEnabled(true);
                btnSure.setEnabled(true);
                btnSure.setText("确定");
            } else {//不能编辑
                btnAddRoomCover.setEnabled(false);
                ivRoomCover.setEnabled(false);
                btnSure.setEnabled(false);
                btnSure.setText(voiceRoomInfo.getSwitchDesc());
            }
        }
    }

    /**
     * Disabled views set in initView get no tap clicks, so in read-only mode this handler is not
     * reached from the screen.
     */
    @OnClick({R.id.btn_add_room_cover, R.id.iv_room_cover, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_room_cover:
            case R.id.iv_room_cover:
                // Request code 1 must match the first case in onActivityResult, or the picked
                // photo is never cropped.
                PhotoPicker.openPicker(this, 1);
                break;
            case R.id.btn_sure:
                // A photo that was picked but whose crop was cancelled does not count, because
                // only a successful crop result sets coverFile.
                if (coverFile == null) {
                    UiHelper.getInstance().showToast(this, "请先选择封面图");
                } else {
                    presenter.saveRoomCover(coverFile);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop returns a non-OK result and is ignored, so the previous
        // coverFile and preview stay in place.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Only the first photo is used, and an empty result list starts no crop.
                    if (resultPhotos.size() > 0) {
                        // pendingCoverFile is pointed at a fresh cache file before the crop starts,
                        // and the REQUEST_CROP branch takes it as coverFile from this same path.
                        pendingCoverFile = new File(FileUtil.getCacheDir(this).getAbsolutePath() + File.separator + FileUtil.createFileName());
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                        options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                        // The crop is fixed at 1:1 and written to pendingCoverFile's file Uri, the
                        // same path the crop case later reads.
                        UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(pendingCoverFile)).withAspectRatio(1, 1).withOptions(options).start(this);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // A second pick replaces pendingCoverFile before its crop, so coverFile always
                    // follows the most recent finished crop.
                    coverFile = pendingCoverFile;
                    ImageLoader.displayFile(coverFile.getAbsolutePath(), ivRoomCover);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showError(String error) {
        // The screen stays open after an error, so the user can press confirm again with the same
        // coverFile.
        dismissLoading();
        UiHelper.getInstance().showToast(this, error);
    }

    @Override
    public void showSaveSuccess() {
        dismissLoading();
        UiHelper.getInstance().showToast(this, "保存成功");
        finish();
    }
}
