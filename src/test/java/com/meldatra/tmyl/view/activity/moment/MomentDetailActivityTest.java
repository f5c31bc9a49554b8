/*
 * Drives MomentDetailActivity under Robolectric against a BackendStandIn started for each test.
 * Setup has one user post a moment and reads its id back, then signs in a second user who opens
 * that moment. open() builds the screen for that id and waits until the moment text has loaded.
 * comment() types text and presses send, and the tests then wait on the list or a toast before
 * asserting. One test checks that a sent comment shows as a row with the sender's nickname; the
 * other checks that a block by the author makes the send fail with a toast and no row.
 */
package com.meldatra.tmyl.view.activity.moment;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    private BackendStandIn backend;
    private UserInfoBean author, me;
    private String momentId;

    @Before
    public void aMomentOfAnotherUser() throws Exception {
        backend = BackendStandIn.start();
        author = register(backend, "13800000082", "Author", "FEMALE");
        call(backend, author.getToken(), "moment/v1/new", "{\"content\":\"at the sea\"}");
        // The filter call lists moments; only the one just posted exists, so element 0 is that
        // moment, and its id is what the screen is opened with.
        momentId = call(backend, author.getToken(), "moment/v1/filter", "{}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The second user signs in last, so the app acts as "Me" and the comment row is expected
        // to carry that nickname rather than the author's.
        me = signIn(backend, "13800000081", "Me", "MALE");
    }

    /** ButterKnife ignores clicks until its re-enable post has run; a test that ended before it ran leaves it off. */
    @Before
    public void butterKnifeTakesClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver passed to setBoolean is null.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Looks the list up, fills the input and presses send without waiting for the result; callers
     * poll with waitFor before they read the list or a toast.
     */
    private RecyclerView comment(MomentDetailActivity screen, String text) {
        RecyclerView comments = screen.findViewById(R.id.momentdetail_comments);
        ((EditText) screen.findViewById(R.id.momentdetail_input)).setText(text);
        screen.findViewById(R.id.momentdetail_send).performClick();
        return comments;
    }

    private MomentDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class).putExtra("id", momentId);
        MomentDetailActivity screen = Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
        // Waiting for the moment text to appear means the detail request has returned, so each
        // test acts on a loaded screen.
        waitFor(() -> "at the sea".equals(((TextView) screen.findViewById(R.id.momentdetail_content)).getText().toString()));
        return screen;
    }

    @Test
    public void aCommentIsSentAndListedUnderTheMoment() {
        RecyclerView comments = comment(open(), "lovely");
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is laid out before row 0 is read.
        layOut(comments);

        TextView row = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_mdc_content);
        assertEquals("lovely", row.getText().toString());
        assertEquals("Me", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_mdc_niackname)).getText().toString());
    }

    @Test
    public void aCommentOnTheMomentOfSomeoneWhoBlockedMeIsRefused() {
        // The block request body is the blocked user's id as a bare JSON string, with the quotes
        // added by hand.
        call(backend, author.getToken(), "user/v1/block", "\"" + me.getId() + "\"");
        RecyclerView comments = comment(open(), "lovely");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("this user has blocked you", ShadowToast.getTextOfLatestToast());
        assertEquals(0, comments.getAdapter().getItemCount());
    }
    /** Lays the list out on a phone-sized screen so that its rows exist. */
    static void layOut(RecyclerView list) {
        // EXACTLY specs force a 1080 by 1920 pixel size whatever the list asks for, and layout
        // then places the rows that fit, which creates their view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
