package com.meldatra.tmyl.view.activity.message;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.utils.AudioRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuickMsgManagerActivityTest {

    private BackendStandIn backend;
    /**
     * The signed-in user; its token authenticates the direct server calls that seed and check
     * data.
     */
    private UserInfoBean me;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        me = TestSession.as(backend, "13800004301", "Bob");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Counts the greet messages the server holds for this user by posting an empty JSON body and
     * sizing the returned data array. The tests use it to confirm that a change reached the
     * server, not just the list.
     */
    private int savedOnServer() throws Exception {
        return TestSession.post(backend, me.getToken(), "user/v1/getGreetMessages", "{}").getAsJsonArray("data").size();
    }

    @Test
    public void mySavedQuickMessagesAreListedAndTheTrashIconDeletesOne() throws Exception {
        // Seeded before the screen is built, so its first load sees both messages; the first one
        // saved is expected as row 0.
        TestSession.post(backend, me.getToken(), "user/v1/saveGreetMessage", "{\"message\":\"Hi, nice to meet you\",\"type\":\"TEXT\"}");
        TestSession.post(backend, me.getToken(), "user/v1/saveGreetMessage", "{\"message\":\"Where are you from?\",\"type\":\"TEXT\"}");
        QuickMsgManagerActivity screen = Robolectric.buildActivity(QuickMsgManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.quick_msg_list);
        // Waits on both counts because rows only exist as child views after layout, which can
        // trail the adapter's count.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        assertEquals("Hi, nice to meet you", ((TextView) list.getChildAt(0).findViewById(R.id.item_qmm_text)).getText().toString());
        assertEquals(1, ((ViewGroup) list.getParent()).getChildCount()); // the rows' chips are in the rows only, none on the page

        // The delete icon of the first row. No confirmation is awaited, so the test expects the
        // delete to start on this click alone.
        list.getChildAt(0).findViewById(R.id.item_qmm_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        // Of the two seeded messages, only one is left on the server.
        assertEquals(1, savedOnServer());
    }

    @Test
    public void addingATextQuickMessageOffersTheServersPhrasesInTurn() {
        QuickMsgManagerActivity screen = Robolectric.buildActivity(QuickMsgManagerActivity.class).setup().get();
        // The add control is located by its label text anywhere in the decor view, since the test
        // uses no id for it.
        Session.click(withText(screen.getWindow().getDecorView(), screen.getString(R.string.add_quick_msg)));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.quick_msg_choose_text));
        // Builds the add screen from the intent the manager started, so it receives the same
        // extras.
        QuickMsgAudioActivity add = Robolectric.buildActivity(QuickMsgAudioActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView phrase = add.findViewById(R.id.tv_tip_content);
        // The server's first phrase. contentEquals is used because getText returns a CharSequence,
        // not a String.
        waitFor(() -> "Hi, nice to meet you!".contentEquals(phrase.getText()));
        assertEquals("Hi, nice to meet you!", phrase.getText().toString());

        // The exchange button replaces the phrase. The wait ends as soon as the text differs, and
        // the next line then pins the exact second phrase.
        Session.click(add.findViewById(R.id.btn_exchange));
        waitFor(() -> !"Hi, nice to meet you!".contentEquals(phrase.getText()));

        assertEquals("Hello, what are you up to today?", phrase.getText().toString());
    }

    @Test
    public void theEmptyPageKeepsItsTitleBarAndItsAddSavesAPhraseThatThenShows() {
        // The controller is kept so that the screen can be paused and resumed after the add screen
        // closes.
        ActivityController<QuickMsgManagerActivity> controller = Robolectric.buildActivity(QuickMsgManagerActivity.class).setup();
        QuickMsgManagerActivity screen = controller.get();
        // With no messages the empty-state view shows once the load ends.
        waitFor(() -> screen.findViewById(R.id.base_empty_text).isShown());
        View add = withText(screen.getWindow().getDecorView(), screen.getString(R.string.add_quick_msg));
        assertTrue(add.isShown());
        // The title bar's text stays visible beside the empty state.
        assertTrue(withText(screen.getWindow().getDecorView(), "常用语").isShown());

        Session.click(add);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.quick_msg_choose_text));
        QuickMsgAudioActivity adding = Robolectric.buildActivity(QuickMsgAudioActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((TextView) adding.findViewById(R.id.et_text)).setText("See you at eight");
        Session.click(adding.findViewById(R.id.btn_text_submit));
        // The add screen finishes once its submit is handled.
        waitFor(adding::isFinishing);
        // Nothing else tells the manager about the new phrase, so the test expects a pause and
        // resume to reload the list.
        controller.pause().resume();
        RecyclerView list = screen.findViewById(R.id.quick_msg_list);
        // isShown also waits for the list to take the empty state's place.
        waitFor(() -> list.isShown() && list.getChildCount() == 1);

        assertEquals("See you at eight", ((TextView) list.getChildAt(0).findViewById(R.id.item_qmm_text)).getText().toString());
    }

    @Test
    public void aRecordedVoicePhraseShowsItsSecondsAndIsSavedWithItsUploadedKeyAndDuration() throws Exception {
        // Granted up front, so starting a recording does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QuickMsgManagerActivity screen = Robolectric.buildActivity(QuickMsgManagerActivity.class).setup().get();
        Session.click(withText(screen.getWindow().getDecorView(), screen.getString(R.string.add_quick_msg)));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.quick_msg_choose_voice));
        QuickMsgAudioActivity add = Robolectric.buildActivity(QuickMsgAudioActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The private recorder is read through reflection so its duration and file path can be
        // compared with what the screen shows and uploads.
        AudioRecorder recorder = ReflectionHelpers.getField(add, "recorder");
        // The first tap on the animation starts recording; the same tap at the second click stops
        // it.
        Session.click(add.findViewById(R.id.audio_anim));
        // Advances the main looper's clock by three seconds, running the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // the seconds recorded so far (the ripple's frames move the test clock too, so not exactly 3)
        assertEquals(String.format("00:%02d", recorder.getDuration()), ((TextView) add.findViewById(R.id.tv_text_tip)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Read before the stop tap, so it can be compared with the duration the server stores.
        int seconds = recorder.getDuration();
        Session.click(add.findViewById(R.id.audio_anim));
        byte[] voice = "hello, recorded".getBytes();
        // Known bytes are written, so the final assertion can match the uploaded object byte for
        // byte.
        Files.write(Paths.get(recorder.getFilePath()), voice); // the host's recorder writes no file
        Session.click(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);

        // No toast means the save raised no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Only one phrase was saved, so it is element 0.
        JsonObject saved = TestSession.post(backend, me.getToken(), "user/v1/getGreetMessages", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("VOICE", saved.get("type").getAsString());
        assertEquals(seconds, saved.get("duration").getAsInt());
        assertArrayEquals(voice, backend.storedObject(URI.create(saved.get("message").getAsString()).getPath().substring(1)));
    }

    /**
     * Depth-first, in pre-order: returns the first TextView whose text equals the given text, or
     * null if none matches. The loop condition stops at views that are not groups.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
