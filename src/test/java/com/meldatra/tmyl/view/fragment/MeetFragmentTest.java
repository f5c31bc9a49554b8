/*
 * Checks that the meet deck, hosted in a bare FragmentActivity, shows a card for each woman
 * registered on the backend and that tapping a card opens that woman's page. Each test starts a
 * fresh backend before it runs, then stops it and signs the app out after it, so no user or
 * session carries over to the next test. The single test registers three users, signs in as a
 * fourth, waits for the deck's cards, reads their names and taps Lily's card.
 */
package com.meldatra.tmyl.view.fragment;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** No screen of the app hosts the meet deck (MeetFragment, V2MeetFragment), so it is hosted here as a page would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MeetFragmentTest {

    /**
     * The backend that each test registers its users on and signs in against; it is replaced
     * before each test and stopped after it.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Signing out after stopping the backend leaves no signed-in user for the next test, which
        // signs in on its own.
        signOut();
    }

    @Test
    public void theDeckShowsEachWomanOnACardAndACardOpensHerPage() {
        // Only Lily's id is kept, because the intent that the tap starts must carry it; Ann and
        // Max are registered only to fill the deck.
        String lily = TestUsers.register(backend, "13800003501", "Lily", "FEMALE").getId();
        TestUsers.register(backend, "13800003502", "Ann", "FEMALE");
        TestUsers.register(backend, "13800003503", "Max", "MALE");
        // Leo is the user the app runs as; the deck is expected to hold the two women Lily and
        // Ann, and never Max.
        signIn(backend, "13800003504", "Leo", Gender.MALE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set by hand because a bare FragmentActivity does not carry the app's theme,
        // which the fragment's layout needs.
        host.setTheme(R.style.AppTheme);
        MeetFragment meet = new MeetFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meet).commitNow();
        RecyclerView deck = meet.getView().findViewById(R.id.meet_recycler_view);
        // Cards arrive from the backend after the fragment loads, so the test waits until both are
        // laid out rather than reading an empty deck.
        waitFor(() -> deck.getChildCount() == 2);

        List<String> names = new ArrayList<>();
        View lilyCard = null;
        for (int i = 0; i < deck.getChildCount(); i++) {
            names.add(((TextView) deck.getChildAt(i).findViewById(R.id.item_tapit_txt_name)).getText().toString());
            // Remembers whichever child carries Lily's name, so the tap below hits her card
            // wherever the deck placed it.
            lilyCard = "Lily".equals(names.get(i)) ? deck.getChildAt(i) : lilyCard;
        }
        // The deck's order is not fixed, so the names are sorted before they are compared, giving
        // "[Ann, Lily]" either way.
        names.sort(null);
        assertEquals("[Ann, Lily]", names.toString());
        click(lilyCard);
        // The tap should start the profile activity with Lily's id under the "uid" extra, read
        // here from the host's started intents.
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(lily, profile.getStringExtra("uid"));
    }
}
