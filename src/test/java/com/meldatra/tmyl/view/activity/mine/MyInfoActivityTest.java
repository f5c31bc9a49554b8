/*
 * Exercises editing of the user's own profile: nickname, profession, personal and interest labels,
 * avatar and sentence, each read back from the server afterwards. Every test gets a new
 * BackendStandIn server and a signed-in female user whose nickname starts as Before, and signs out
 * after the server stops. Screens that the profile opens for a result are driven by the pick
 * helper. Robolectric only records started activities, so the helper builds the requested one
 * itself and feeds its result back to the profile.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.clickText;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.withText;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.user.SentenceActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800004901", "Before", Gender.FEMALE);
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    /** Opens the screen for a result from my profile, picks on it, and hands its result back. */
    private static void pick(MyInfoActivity profile, int row, String... choices) throws Exception {
        // Clicking the row makes the profile call startActivityForResult; Robolectric only records
        // that intent, and the next line takes it.
        click(profile.findViewById(row));
        Intent asked = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The chooser class is resolved by name from the recorded intent, so one helper serves
        // every row. The intent is passed on so the chooser receives the same extras.
        Activity chooser = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked)
                .setup().visible().get();
        // No choice is clicked until the first one has a view carrying its text.
        waitFor(() -> withText(chooser.getWindow().getDecorView(), choices[0]) != null);
        for (String choice : choices) {
            clickText(chooser.getWindow().getDecorView(), choice);
            // Idling the main looper after each click lets posted UI work run before the next
            // choice, so a limit toast for an overflowing selection is raised in order.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Some choosers finish by themselves after a pick; only one still open is closed with its
        // complete button.
        if (!chooser.isFinishing()) {
            click(chooser.findViewById(R.id.btn_complete));
        }
        // Passes the chooser's result code and data to the profile as if returned by the system,
        // which is how the profile learns the selection.
        shadowOf(profile).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aNewNicknameProfessionAndLabelsAreSavedOnTheServerAndShowOnMyProfile() throws Exception {
        MyInfoActivity profile = (MyInfoActivity) openFromMineTab("Mine edit info");
        EditText nickname = profile.findViewById(R.id.myinfo_nickname);
        assertEquals("Before", nickname.getText().toString());
        // Padded with spaces; the check after saving expects the trimmed value.
        nickname.setText("  After ");
        // Two clicks in order, IT then Engineer; only Engineer is expected on the profession row
        // afterwards.
        pick(profile, R.id.myinfo_profession, "IT", "Engineer");
        pick(profile, R.id.myinfo_personal_label, "单身", "开心");
        String[] all = {"单身", "恋爱中", "想恋爱", "开心", "放松", "学习中", "吃货", "佛系", "内向"};
        // Nine labels are clicked; the toast and the saved list show that only the first eight are
        // kept.
        pick(profile, R.id.myinfo_interest_label, all);
        assertEquals("最多选择8个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("Engineer", ((TextView) profile.findViewById(R.id.myinfo_profession)).getText().toString());
        click(profile.findViewById(R.id.myinfo_head));
        UploadHeadPicActivity avatar = next(profile);
        click(avatar.findViewById(R.id.upload_head_pic_choose));
        // Reuses the photo-picking helper from HeadAuth1ActivityTest to answer the avatar screen's
        // picker with a named file.
        HeadAuth1ActivityTest.pickPhoto(avatar, "new_avatar.jpg");
        click(avatar.findViewById(R.id.upload_head_pic_submit));
        waitFor(avatar::isFinishing);

        click(profile.findViewById(R.id.myinfo_save));
        // The profile finishes only once the save is done, so this wait puts the server reads
        // below after the save.
        waitFor(profile::isFinishing);

        assertEquals("After", UserManager.getInstance().getUser().getNickname());
        // Reads back through the app's own Retrofit service, so the check covers what the server
        // stored rather than local state.
        UserDetailResponse shown = RetrofitProvider.getInstance().createService(SAPI.class).getUserDetail(UserManager.getUserId()).blockingFirst().getData();
        assertEquals("Engineer", shown.getProfession());
        assertEquals(Arrays.asList("单身", "开心"), shown.getGrTags());
        // subList(0, 8) is the first eight labels clicked, in click order.
        assertEquals(Arrays.asList(all).subList(0, 8), shown.getXqTags());
        // Only the file name of the avatar URL is fixed, so the check uses endsWith.
        assertTrue(RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getAvatar().endsWith("new_avatar.jpg"));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        // Built directly rather than from the Mine tab, because this test needs no navigation.
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.myinfo_nickname)).setText("   ");
        click(screen.findViewById(R.id.myinfo_save));

        // A nickname of spaces only counts as empty: the screen stays open, the hint toast shows,
        // and the server keeps the old nickname.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.hint_please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertEquals("Before", RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getNickname());
    }

    @Test
    public void mySentenceIsSavedFromMyProfileAndAnEmptyOneIsNot() {
        MyInfoActivity profile = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(profile.findViewById(R.id.myinfo_sentence));
        SentenceActivity sentence = next(profile);
        ((EditText) sentence.findViewById(R.id.sentence_content)).setText("  ");
        // A blank sentence only raises the hint toast; the screen stays open for the second
        // attempt below.
        click(sentence.findViewById(R.id.sentence_save));
        assertEquals(sentence.getString(R.string.hint_input_sentence), ShadowToast.getTextOfLatestToast());

        ((EditText) sentence.findViewById(R.id.sentence_content)).setText("Sunny days ahead");
        click(sentence.findViewById(R.id.sentence_save));
        // Finishing marks the save as complete before the server is queried.
        waitFor(sentence::isFinishing);

        assertEquals("Sunny days ahead", RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getSentence());
    }
}
