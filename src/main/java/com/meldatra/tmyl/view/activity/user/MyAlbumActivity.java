/*
 * Runs the album screen on MediaPresenter. initView fills the grid from the cached user's albums,
 * then reloads the user so the grid follows the server. The add tile opens the photo picker, and
 * the picked paths go to uploadPhotos; a successful upload reloads the user again, and the
 * returned albums rebuild the grid. Tapping a photo asks for confirmation before deleting it by
 * its image path, and showMedia replaces the grid with the list the presenter returns. Every
 * failure closes the loading dialog and shows a toast.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MediaContract;
import com.meldatra.tmyl.presenter.MediaPresenter;
import com.meldatra.tmyl.view.adapter.MyAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My album: my photos and an add tile (up to six photos). The add tile picks a photo, which is
 * uploaded and added; tapping a photo offers to delete it.
 */
public class MyAlbumActivity extends BaseMvpActivity<MediaPresenter> implements MediaContract.View {
    /**
     * Request code for the picker, matched in onActivityResult to tell its result apart from
     * others.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.my_album_list)
    RecyclerView myAlbumList;

    private MyAlbumAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    public MediaPresenter createPresenter() {
        return new MediaPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_album);
        // buildMediaList turns the cached albums into tiles, so the grid shows something before
        // the server replies.
        adapter = new MyAlbumAdapter(R.layout.item_my_album, presenter.buildMediaList(UserManager.getInstance().getUser().getAlbums()));
        // Three tiles per row.
        myAlbumList.setLayoutManager(new GridLayoutManager(this, 3));
        myAlbumList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onTileClick(adapter.getItem(position)));
        presenter.loadUserInfo();
    }

    private void onTileClick(MediaChoseBean tile) {
        // The add tile opens the picker; any other tile offers to delete its photo.
        if (tile.isAddTag()) {
            PhotoPicker.openPicker(this, REQUEST_PHOTO);
        } else {
            // Nothing is passed for the cancel action; only confirming calls deletePhoto, with the
            // tile's image path.
            UiHelper.getDialogManager().showConfirmDialog(this, getString(R.string.hint), getString(R.string.delete_photo_confirm),
                    getString(R.string.cancel), getString(R.string.confirm), null, v -> presenter.deletePhoto(new MediaKeyRequest(tile.getImagePath())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is handled; a cancelled picker does not
        // return RESULT_OK and is ignored.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            // The picker returns its choice under this key as a list of Photo, and each photo
            // becomes a tile built from its path.
            List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            List<MediaChoseBean> picked = new ArrayList<>();
            for (Photo photo : photos) {
                picked.add(new MediaChoseBean(photo.path));
            }
            // An empty pick sends no upload.
            if (!picked.isEmpty()) {
                presenter.uploadPhotos(picked);
            }
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean user) {
        // Rebuilds the grid from the server's albums, replacing whatever the cached user showed.
        adapter.setList(presenter.buildMediaList(user.getAlbums()));
    }

    @Override
    public void showMedia(List<MediaChoseBean> list) {
        // Ends the loading dialog shown for the request before the new tiles appear.
        dismissLoadingDialog();
        adapter.setList(list);
    }

    @Override
    public void onSubmitStart() {
        showLoadingDialog(R.string.submiting);
    }

    /** Added: the album is read again, with the new photo. */
    @Override
    public void onSubmitSuccess() {
        // The dialog is closed before the reload starts.
        dismissLoadingDialog();
        presenter.loadUserInfo();
    }

    @Override
    public void onDeleteStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onSubmitFailed(String msg) {
        showFailure(msg);
    }

    @Override
    public void onDeleteFailed(String msg) {
        showFailure(msg);
    }

    @Override
    public void onUserInfoFailed(String msg) {
        showFailure(msg);
    }

    /**
     * Shared by all three failure callbacks, so the loading dialog is closed after each of them.
     */
    private void showFailure(String msg) {
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }

    // The album screen asks for no anchor, real-person or phone checks.

    @Override
    public void onApplyAnchorStart() {
    }

    @Override
    public void onApplyAnchorLoaded(ApplyAnchorResponse applyAnchorResponse) {
    }

    @Override
    public void onApplyAnchorFailed(String msg) {
    }

    @Override
    public void onRealPersonStart() {
    }

    @Override
    public void onRealPersonLoaded(RealPersonVerResponse realPersonVerResponse) {
    }

    @Override
    public void onRealPersonFailed(String msg) {
    }

    @Override
    public void onSmsStart() {
    }

    @Override
    public void onSmsSent() {
    }

    @Override
    public void onSmsFailed(String msg) {
    }

    @Override
    public void onVerifyStart() {
    }

    @Override
    public void onVerifySuccess() {
    }

    @Override
    public void onVerifyFailed(String msg) {
    }
}
