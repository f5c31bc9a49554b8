/*
 * Follows a video cover from upload to viewing. A woman allowed to interact opens the cover screen
 * from chat settings, has a 40-second video refused and a 20-second one accepted. A man then finds
 * her cover first in the swipe screen. The pickVideo helper answers the picker request that the
 * screen recorded, writing a file and registering its duration so that the screen's length check
 * reads that value. A BackendStandIn server is started and stopped around the test, with sign-out
 * afterwards.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.open;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.bean.vo.VideoCoverVO;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.other.VideoCoverViewActivity;
import com.meldatra.tmyl.view.adapter.VideoCoverViewAdapter;
import com.meldatra.tmyl.view.adapter.VideoCoversAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoCoverActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    /** Answers the video picker that the screen opened with a video of that length. */
    private static void pickVideo(Activity screen, String name, int millis) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds only the bytes of its name; its length is taken from the metadata
        // registered next, not from the content.
        Files.write(file.toPath(), name.getBytes());
        // Robolectric's retriever returns the duration registered for this path, given in
        // milliseconds as a string.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ArrayList<Photo> picked = new ArrayList<>();
        // Builds the entry the EasyPhotos picker would return, with the file path and a video MIME
        // type.
        picked.add(new Photo(name, null, file.getPath(), "video/mp4"));
        // Answers the latest started activity, the picker, with RESULT_OK and the list under the
        // picker's result key.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
    }

    @Test
    public void aWomanUploadsACoverOfTwentySecondsNotOneOfFortyAndAManSwipesToIt() throws Exception {
        String lily = signIn(backend, "13800004001", "Lily", Gender.FEMALE).getId();
        // The interact grant is made on the server, so the user is fetched again and saved to
        // UserManager for the app to see it.
        backend.accounts.grantInteractForTest(lily);
        UserManager.getInstance().saveUser(RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData());
        ChatSettingActivity settings = open(ChatSettingActivity.class);
        click(settings.findViewById(R.id.btn_video_cover));
        VideoCoverActivity screen = next(settings);
        RecyclerView covers = screen.findViewById(R.id.rcv_data);
        // Before any upload the list holds a single row, which is clicked to open the picker.
        waitFor(() -> covers.getChildCount() == 1);
        click(covers.getChildAt(0));
        // 40000 ms is 40 seconds, which the screen refuses with the toast checked next.
        pickVideo(screen, "long.mp4", 40000);
        assertEquals("视频长度为15-30秒，请重新上传", ShadowToast.getTextOfLatestToast());
        click(covers.getChildAt(0));
        // 20000 ms is 20 seconds, which is accepted; the list then grows to two rows.
        pickVideo(screen, "me.mp4", 20000);
        waitFor(() -> covers.getChildCount() == 2);
        assertEquals("上传成功，等待审核", ShadowToast.getTextOfLatestToast());
        // Item 0 is taken as the uploaded cover; its URL is compared later with what the other
        // user sees.
        VideoCoverVO mine = ((VideoCoversAdapter) covers.getAdapter()).getItem(0);
        assertTrue(mine.getUrl().endsWith(".mp4"));
        // Signing out lets the second sign-in start a separate user session.
        signOut();

        signIn(backend, "13800004002", "Leo", Gender.MALE);
        VideoCoverViewActivity swipe = open(VideoCoverViewActivity.class);
        RecyclerView videos = swipe.findViewById(R.id.rcv_data);
        // The swipe list loads from the server, so the test waits until it holds any item.
        waitFor(() -> videos.getAdapter().getItemCount() > 0);
        VideoUserVO first = ((VideoCoverViewAdapter) videos.getAdapter()).getItem(0);
        assertEquals("Lily", first.getNickName());
        // The viewer gets the same URL that the uploader's list showed, linking the two sessions.
        assertEquals(mine.getUrl(), first.getVideoCover());
    }
}
