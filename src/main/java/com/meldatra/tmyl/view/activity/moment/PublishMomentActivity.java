/*
 * Gathers a moment's text, media and topic and hands them to PublishMomentPresenter when the user
 * publishes. Files picked in the photo picker arrive in onActivityResult and go to two places:
 * chosen, the Media list sent to the presenter, and the adapter's tiles. Each new tile goes in
 * just before the add tile, so the add tile stays last. The topic comes from the intent or from
 * ChooseMomentTopicDialog and is redrawn by showTopic. The presenter reports through the
 * TaskStatusContract.View2 callbacks, which show and hide the loading dialog and close the screen
 * on success.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseMvpActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.TaskStatusContract;
import com.meldatra.tmyl.presenter.PublishMomentPresenter;
import com.meldatra.tmyl.view.adapter.ReportPicAdapter;
import com.meldatra.tmyl.view.widget.dialog.ChooseMomentTopicDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a moment: text, up to six pictures or a video from the picker, and a topic (given
 * by "topicId"/"topicTitle" when opened from a topic, else chosen from the topic list).
 */
public class PublishMomentActivity extends BaseMvpActivity<PublishMomentPresenter> implements TaskStatusContract.View2 {
    /**
     * Request codes passed to the picker. onActivityResult uses the returned code to tag each file
     * as image or video.
     */
    private static final int PICK_PICTURES = 1;
    private static final int PICK_VIDEO = 2;
    /** The picture grid's add tile hides at seven tiles, itself included. */
    private static final int MAX_TILES = 7;

    @BindView(R.id.publishmoment_content)
    EditText publishmomentContent;
    @BindView(R.id.publishmoment_medias)
    RecyclerView publishmomentMedias;
    @BindView(R.id.publishmoment_topic)
    TextView publishmomentTopic;

    /**
     * Null when the screen was opened without the topic extras and no topic has been chosen. It is
     * passed to the presenter as it is.
     */
    protected String topicId;
    protected String topicTitle;
    private ReportPicAdapter mediaAdapter;
    /** The chosen files, keyed by their local path until the presenter uploads them. */
    private final List<Media> chosen = new ArrayList<>();

    public static void startWithTopic(Context context, String topicId, String topicTitle) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicTitle", topicTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_moment;
    }

    @Override
    public PublishMomentPresenter createPresenter() {
        return new PublishMomentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_publish_moment);
        topicId = getIntent().getStringExtra("topicId");
        topicTitle = getIntent().getStringExtra("topicTitle");
        showTopic();
        // At start the add tile is the only tile, and it stays last because picked tiles are
        // inserted before it.
        MediaChoseBean addTile = new MediaChoseBean();
        addTile.setAddTag(true);
        List<MediaChoseBean> tiles = new ArrayList<>();
        tiles.add(addTile);
        mediaAdapter = new ReportPicAdapter(R.layout.item_reportpic, tiles);
        mediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (((MediaChoseBean) mediaAdapter.getItem(position)).isAddTag()) {
                // The limit counts the tiles already present, the add tile included. With only the
                // add tile it is 7 - 1 = 6 pictures; with four pictures picked it is 7 - 5 = 2.
                PhotoPicker.openPickerWithLimit(this, MAX_TILES - mediaAdapter.getData().size(), PICK_PICTURES);
            }
        });
        publishmomentMedias.setLayoutManager(new GridLayoutManager(this, 3));
        publishmomentMedias.setAdapter(mediaAdapter);
    }

    private void showTopic() {
        // A null or empty title shows the choose_topic prompt. Otherwise the title is shown with a
        // leading #, so Travel becomes #Travel.
        publishmomentTopic.setText(TextUtils.isEmpty(topicTitle) ? getString(R.string.choose_topic) : "#" + topicTitle);
    }

    @OnClick({R.id.publishmoment_video, R.id.publishmoment_topic, R.id.publishmoment_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publishmoment_video:
                // The video picker opens only while nothing is chosen yet, so a video never joins
                // earlier picks.
                if (chosen.isEmpty()) {
                    // A limit of 1 allows a single video.
                    PhotoPicker.openVideoPicker(this, 1, PICK_VIDEO);
                }
                break;
            case R.id.publishmoment_topic:
                ChooseMomentTopicDialog dialog = new ChooseMomentTopicDialog();
                // The id and title change together, so the id sent on publish matches the title
                // shown.
                dialog.setOnTopicChooseListener(topic -> {
                    topicId = topic.getTopicId();
                    topicTitle = topic.getTipName();
                    showTopic();
                });
                dialog.show(getSupportFragmentManager(), "topic");
                break;
            case R.id.publishmoment_publish:
                // A copy of chosen is passed, so picks made afterwards do not change the list the
                // presenter already holds.
                presenter.publishMoment(publishmomentContent.getText().toString().trim(), new ArrayList<>(chosen), topicId);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Both request codes read the same result key, since images and videos come from the same
        // picker.
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        for (Photo photo : photos) {
            // requestCode decides the type: PICK_VIDEO gives VIDEO, and any other code gives
            // IMAGE.
            chosen.add(new Media(photo.path, requestCode == PICK_VIDEO ? MediaType.VIDEO : MediaType.IMAGE));
            // Inserted at size - 1, just before the add tile. For example, tiles [add] become
            // [pic, add], and then [pic, pic2, add].
            mediaAdapter.addData(mediaAdapter.getData().size() - 1, new MediaChoseBean(photo.path));
        }
    }

    @Override
    public void showSubmitStart() {
        // The loading dialog stays until success or error dismisses it.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showSubmitSuccess() {
        dismissLoading();
        UiHelper.getInstance().showToast(this, R.string.publish_success);
        // The screen closes only on success. On error the text, media and topic stay so the user
        // can try again.
        finish();
    }

    @Override
    public void showSubmitError(String msg) {
        dismissLoading();
        UiHelper.getInstance().showToast(this, msg);
    }
}
