/*
 * Walks the publishing flow end to end on a fixed 411 by 891 dp screen. It starts at the moment
 * feed's camera button and goes into PublishMomentActivity, where an empty publish is refused. Two
 * pictures are then handed back as a picker result, a topic is chosen from its dialog, and the
 * publish succeeds. The test checks the BackendStandIn for the uploaded file and the stored
 * moment, then refreshes the feed that stayed open and expects the new moment to be listed. The
 * session signed in through Session is cleared after each test.
 */
package com.meldatra.tmyl.view.activity.moment;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PublishMomentActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Signing out after each test keeps the next one from starting with this user's session.
        signOut();
    }

    /** A picture as the picker hands it back: a local file. */
    private static Photo picture(Activity screen, String name) throws Exception {
        // The file goes into the screen's cache directory and holds its own name as bytes, so each
        // picture has distinct, non-empty content.
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        return new Photo(name, Uri.fromFile(file), file.getAbsolutePath(), "image/jpeg");
    }

    @Test
    public void theFeedsCameraPublishesTextPicturesAndATopicAndTheMomentShowsInTheFeed() throws Exception {
        UserInfoBean me = signIn(backend, "13800003201", "Leo", Gender.MALE);
        MomentActivity feed = Robolectric.buildActivity(MomentActivity.class).setup().get();
        click(feed.findViewById(R.id.moment_camera));
        // The camera click only records an Intent; building the activity from
        // getNextStartedActivity() is what opens the publish screen.
        PublishMomentActivity publish = Robolectric.buildActivity(PublishMomentActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();

        click(publish.findViewById(R.id.publishmoment_publish));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("a moment needs text or media", ShadowToast.getTextOfLatestToast());

        // Clicking the first cell of the media list starts the picker. receiveResult answers that
        // Intent with the two Photos under the picker's result key.
        click(((RecyclerView) publish.findViewById(R.id.publishmoment_medias)).getChildAt(0));
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(picture(publish, "sea.jpg"));
        picked.add(picture(publish, "sand.jpg"));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        click(publish.findViewById(R.id.publishmoment_topic));
        // The topic dialog is a DialogFragment added by a transaction; running pending
        // transactions makes it findable by its "topic" tag at once.
        publish.getSupportFragmentManager().executePendingTransactions();
        RecyclerView topics = ((DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("topic")).getDialog()
                .findViewById(R.id.rv_data);
        waitFor(() -> topics.getChildCount() == 3);
        // Three topics are listed, and the second one is Travel, which the topic button then shows
        // with a leading hash.
        click(topics.getChildAt(1));
        assertEquals("#Travel", ((TextView) publish.findViewById(R.id.publishmoment_topic)).getText().toString());
        ((EditText) publish.findViewById(R.id.publishmoment_content)).setText("At the sea");
        click(publish.findViewById(R.id.publishmoment_publish));
        waitFor(publish::isFinishing);

        assertEquals(publish.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        // The upload key joins the user's id with the picked file name, here
        // standin/moment/<id>/sand.jpg.
        assertNotNull(backend.storedObject("standin/moment/" + me.getId() + "/sand.jpg"));
        JsonObject travel = TestUsers.call(backend, me.getToken(), "moment/v1/topic/moments", "{\"topicId\":\"t2\"}");
        // Travel is topic t2, so the first moment in t2's list is the one just published, and it
        // must carry both pictures as medias.
        assertEquals(2, travel.getAsJsonObject("data").getAsJsonArray("momentList").get(0).getAsJsonObject()
                .getAsJsonArray("medias").size());
        ((SmartRefreshLayout) feed.findViewById(R.id.moment_refresh)).autoRefresh();
        RecyclerView moments = feed.findViewById(R.id.moment_recyclerview);
        waitFor(() -> moments.getChildCount() == 1);
        assertEquals("At the sea", ((TextView) moments.getChildAt(0).findViewById(R.id.item_moment_des)).getText().toString());
        assertFalse(feed.isFinishing());
    }
}
