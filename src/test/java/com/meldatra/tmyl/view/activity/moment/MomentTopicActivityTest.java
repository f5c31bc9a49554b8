/*
 * Checks MomentTopicActivity against a BackendStandIn. Setup has one user post a moment in topic
 * t2 and another in t3, then signs in a second user. The test opens the t2 feed and expects only
 * the t2 moment, under the topic's title. It then taps that moment's like control and checks the
 * row's count and selected state, and the server's praise count read through the author's token.
 */
package com.meldatra.tmyl.view.activity.moment;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MomentTopicActivityTest {

    private BackendStandIn backend;
    private String authorToken;

    @Before
    public void momentsOfAnotherUser() throws Exception {
        backend = BackendStandIn.start();
        UserInfoBean author = register(backend, "13800000072", "Author", "FEMALE");
        authorToken = author.getToken();
        call(backend, authorToken, "moment/v1/new", "{\"content\":\"at the sea\",\"topicId\":\"t2\"}");
        call(backend, authorToken, "moment/v1/new", "{\"content\":\"breakfast\",\"topicId\":\"t3\"}");
        signIn(backend, "13800000071", "Me", "MALE");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theTopicFeedShowsItsMomentsAndATapOnTheHeartLikesOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentTopicActivity.class).putExtra("topicId", "t2");
        MomentTopicActivity screen = Robolectric.buildActivity(MomentTopicActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvData);
        // One row, not two, shows that the feed holds only the moment of the requested topic.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertEquals("Travel", ((TextView) screen.findViewById(R.id.moment_topic_title)).getText().toString());
        TextView like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_like);
        // The like control shows the praise count as its text, which starts at zero for a new
        // moment.
        assertEquals("0", like.getText().toString());

        like.performClick();
        // Waiting for the selected state lets the like request finish before the count is read.
        waitFor(like::isSelected);
        assertEquals("1", like.getText().toString());
        assertTrue(like.isSelected());
        // The moment id is read back through the topic feed, and moment/v1/view then returns its
        // stored praiseCnt, so the like is checked on the server and not only in the row.
        String id = call(backend, authorToken, "moment/v1/topic/moments", "{\"topicId\":\"t2\"}").getAsJsonObject("data")
                .getAsJsonArray("momentList").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(1, call(backend, authorToken, "moment/v1/view", "{\"id\":\"" + id + "\"}").getAsJsonObject("data")
                .get("praiseCnt").getAsInt());
    }
    /** Lays the list out on a phone-sized screen so that its rows exist. */
    static void layOut(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a fixed size, so layout creates view holders for
        // the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
