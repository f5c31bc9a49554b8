/*
 * Exercises the family screens against BackendStandIn: the plaza listing and a visitor's
 * application, the leader's join condition and invitation, and the family group chat between
 * leader and member. Setup registers Carl and Bob, opens a family led by Bob, makes the two follow
 * each other, and has Bob buy coins and send Carl two of gift g2. Each test signs in or connects
 * the user it needs, builds screens under Robolectric and follows each started intent with next.
 * The helpers rows, listIn and find dig the chat list and the number picker out of view trees.
 */
package com.meldatra.tmyl.view.activity.family;

import static backend.TestSession.post;
import static backend.TestSession.waitFor;
import static com.meldatra.tmyl.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FamilyDetailActivityTest {

    private BackendStandIn backend;
    private UserInfoBean bob, carl;
    private String bobsFamily;

    @Before
    public void openFamilies() throws Exception {
        backend = BackendStandIn.start();
        carl = TestSession.register(backend, "13800005303", "Carl");
        bob = TestSession.register(backend, "13800005301", "Bob");
        bobsFamily = backend.openFamilyForTest(bob.getId());
        // The mutual follows make Carl the one friend the invite screen is expected to list in the
        // invitation test.
        post(backend, bob.getToken(), "user/v1/follow", "{\"uid\":\"" + carl.getId() + "\"}");
        post(backend, carl.getToken(), "user/v1/follow", "{\"uid\":\"" + bob.getId() + "\"}");
        TestSession.buyCoins(backend, bob);
        // This gift is the only activity before each test. The plaza test expects Bob's family to
        // show 20 in its weiwang field.
        post(backend, bob.getToken(), "gift/v1/sendGift", "{\"uid\":\"" + carl.getId() + "\",\"gid\":\"g2\",\"num\":2}");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Reads the text of a TextView on the given screen. It throws ClassCastException if the id
     * belongs to another kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        String name = next.getComponent() != null ? next.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        T screen = Robolectric.buildActivity((Class<T>) Class.forName(name), next).setup().get();
        waitFor(() -> false);
        return screen;
    }

    /** Applies to the family as the user, as another client would; the state the application starts in. */
    private String apply(UserInfoBean user, String familyId) {
        // Posts the application straight to the backend as the given user and returns its data
        // field, which the tests compare with REFUSE or PASS.
        return TestUsers.call(backend, user.getToken(), "family/v1/apply", "{\"familyId\":\"" + familyId + "\"}").get("data").getAsString();
    }

    /** The family's page, as the signed-in user, and its group chat opened from it. */
    private ChatSquareActivity familyChat() throws Exception {
        // Opens the page for Bob's family as whoever is signed in. It waits until the chat button
        // shows before clicking it, since the page fills in after it loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity.class).putExtra("familyId", bobsFamily);
        FamilyDetailActivity page = Robolectric.buildActivity(FamilyDetailActivity.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.familydetail_chat).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.familydetail_chat));
        return next(page);
    }

    /** The texts of the chat's rows, oldest first. */
    private static List<String> rows(Activity chat) {
        // Each adapter item is cast to a UIMessage holding a TextMessage, so a row of any other
        // message kind throws ClassCastException.
        ListView list = listIn(chat.getWindow().getDecorView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextMessage) ((UIMessage) list.getAdapter().getItem(i)).getContent()).getContent());
        }
        return rows;
    }

    private static ListView listIn(View view) {
        // Searches depth-first, in child order. The loop does not run when the view is itself a
        // ListView or is not a ViewGroup, and the first ListView found under any child is
        // returned. For a decor view holding a layout that holds a ListView, the call recurses
        // twice and returns that list; a tree with no ListView yields null.
        for (int i = 0; !(view instanceof ListView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView inner = listIn(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return view instanceof ListView ? (ListView) view : null;
    }

    private static NumberPicker find(ViewGroup group) {
        // Each child is tested itself before the search descends into it, so the first
        // NumberPicker in depth-first order wins, or null if there is none.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NumberPicker) {
                return (NumberPicker) group.getChildAt(i);
            }
            NumberPicker inner = group.getChildAt(i) instanceof ViewGroup ? find((ViewGroup) group.getChildAt(i)) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void thePlazaRanksTheFamiliesByPrestigeAndAVisitorAppliesFromAFamilysPage() throws Exception {
        // Dan opens a second family and does nothing else, so the plaza should hold two rows with
        // Bob's family first.
        UserInfoBean dan = TestSession.register(backend, "13800005304", "Dan");
        String dansFamily = backend.openFamilyForTest(dan.getId());
        UserInfoBean amy = TestSession.as(backend, "13800005302", "Amy");
        FamilyPlazaActivity plaza = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        RecyclerView families = plaza.findViewById(R.id.familyplaza_list);
        waitFor(() -> families.getChildCount() == 2);

        assertEquals("Bob's family", ((TextView) families.getChildAt(0).findViewById(R.id.item_familyplaza_name)).getText().toString());
        assertEquals("20", ((TextView) families.getChildAt(0).findViewById(R.id.item_familyplaza_weiwang)).getText().toString());
        // The second row is Dan's family. The page opened from it is awaited by name because its
        // details load after setup.
        click(families.getChildAt(1));
        FamilyDetailActivity page = next(plaza);
        waitFor(() -> "Dan's family".equals(text(page, R.id.familydetail_name)));
        assertEquals("族长", ((TextView) page.findViewById(R.id.item_familymember_postion)).getText().toString());
        click(page.findViewById(R.id.familydetail_apply));
        // Applying must replace the apply button's text with the pending text and disable the
        // button. The backend must then list Amy's application with state APPLY while she is still
        // not a member.
        waitFor(() -> "审核中".equals(text(page, R.id.familydetail_apply)));

        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.familydetail_apply).isEnabled());
        assertEquals("APPLY", post(backend, dan.getToken(), "family/v1/apply/list", "\"" + dansFamily + "\"")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("state").getAsString());
        assertFalse(backend.isFamilyMember(dansFamily, amy.getId()));
    }

    @Test
    public void theLeadersLevelConditionRefusesAMemberBelowItAndHisInvitationLetsHimIn() throws Exception {
        // Bob, the leader, is signed in so that the settings and the invitation act on his own
        // family.
        TestSession.as(backend, "13800005301", "Bob");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity.class).putExtra("familyId", bobsFamily);
        FamilyDetailActivity page = Robolectric.buildActivity(FamilyDetailActivity.class, intent).setup().get();
        waitFor(() -> "Bob's family".equals(text(page, R.id.familydetail_name)));

        click(page.findViewById(R.id.familydetail_setting));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog settings = ShadowDialog.getLatestDialog();
        // The pass condition is chosen first. The male level row then opens a picker dialog, which
        // becomes the latest dialog.
        click(settings.findViewById(R.id.fas_pass_condition));
        click(settings.findViewById(R.id.fas_male_level_rl));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker levels = find((ViewGroup) picker.getWindow().getDecorView());
        // Picker value 1 is expected to show as LV.2 on the settings dialog once tv_add confirms
        // it.
        levels.setValue(1);
        click(picker.findViewById(R.id.tv_add));
        assertEquals("LV.2", ((TextView) settings.findViewById(R.id.fas_male_level)).getText().toString());
        click(settings.findViewById(R.id.fas_save));
        waitFor(() -> "Saved: CUSTOM_CONDITION".equals(ShadowToast.getTextOfLatestToast()));
        // Carl is below the saved level, so his own application comes back as REFUSE.
        assertEquals("REFUSE", apply(carl, bobsFamily));

        click(page.findViewById(R.id.familydetail_invite));
        InviteUser2FamilyActivity invite = next(page);
        // The friend list sits in the screen's fragment at index 1 and must hold only Carl, Bob's
        // one mutual follow.
        RecyclerView friends = invite.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.iu2f_recyclerview);
        waitFor(() -> friends.getChildCount() == 1);
        click(friends.getChildAt(0));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Carl is invited"));
        // After the invitation, the same application passes and makes Carl a member.
        assertEquals("PASS", apply(carl, bobsFamily));
        assertTrue(backend.isFamilyMember(bobsFamily, carl.getId()));

        click(page.findViewById(R.id.familydetail_chat));
        ChatSquareActivity chat = next(page);
        assertEquals("Bob's family", text(chat, R.id.chatsquare_title));
    }

    @Test
    public void whatTheLeaderSaysInTheFamilysGroupChatReachesItsMember() throws Exception {
        // Bob invites Carl and Carl applies, so Carl is a member before any chat is opened; the
        // result of apply is not checked here.
        post(backend, bob.getToken(), "room/v1/invitationUserJoinRoom", "{\"familyId\":\"" + bobsFamily + "\",\"invitationUserId\":\"" + carl.getId() + "\"}");
        apply(carl, bobsFamily);
        // Bob's IM connection is opened before the chat screen, so the message he sends goes out
        // under his account.
        TestSession.connect(backend, bob);
        ChatSquareActivity chat = familyChat();
        assertFalse(chat.findViewById(R.id.ext_main_more).isShown()); // the private chat's keys have no job here
        RongExtension extension = chat.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText("welcome Carl");
        // The last child of the extension is clicked as the send key.
        click(extension.getChildAt(extension.getChildCount() - 1));

        // After reconnecting as Carl, the same group chat must show Bob's message as its only row.
        TestSession.connect(backend, carl);
        ChatSquareActivity carlsChat = familyChat();
        waitFor(() -> rows(carlsChat).size() == 1);
        assertEquals(Arrays.asList("welcome Carl"), rows(carlsChat));
    }

    @Test
    public void aMembersRowInTheFamilysGroupChatNamesItsSender() throws Exception {
        // This is the same membership setup as the previous test, but here Carl sends and Bob
        // reads.
        post(backend, bob.getToken(), "room/v1/invitationUserJoinRoom", "{\"familyId\":\"" + bobsFamily + "\",\"invitationUserId\":\"" + carl.getId() + "\"}");
        apply(carl, bobsFamily);
        TestSession.connect(backend, carl);
        RongExtension extension = familyChat().findViewById(R.id.rc_extension);
        extension.getInputEditText().setText("hi all");
        click(extension.getChildAt(extension.getChildCount() - 1));

        TestSession.connect(backend, bob);
        ListView list = listIn(familyChat().getWindow().getDecorView());
        // The row view for position 0 is built through the adapter and searched for Carl's name;
        // both the wait and the assert depend on it.
        waitFor(() -> list.getAdapter().getCount() == 1 && Session.withText(list.getAdapter().getView(0, null, list), "Carl") != null);
        assertNotNull(Session.withText(list.getAdapter().getView(0, null, list), "Carl"));
    }
}
