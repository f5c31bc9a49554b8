/*
 * Tests searching users from the home screen. Three users are registered and Leo signs in, and the
 * search screen is opened from MainActivity's search button. An empty query only shows a hint,
 * while the query li must list Lina and Lily. Tapping Lily must open V9PersonHomeActivity with her
 * id.
 */
package com.meldatra.tmyl.view.activity.home;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;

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
public class SearchUserActivityTest {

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

    @Test
    public void theHomeSearchListsTheUsersMatchingTheTextAndOpensOne() {
        // Only Lily's id is kept, because it is the one the opened profile must carry.
        String lily = TestUsers.register(backend, "13800003101", "Lily", "FEMALE").getId();
        TestUsers.register(backend, "13800003102", "Lina", "FEMALE");
        TestUsers.register(backend, "13800003103", "Max", "MALE");
        signIn(backend, "13800003104", "Leo", Gender.MALE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.search));
        Intent opened = shadowOf(main).getNextStartedActivity();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, opened).setup().get();
        RecyclerView results = search.findViewById(R.id.searchuser_result);

        // The input is still empty, so the search must stop at the hint toast and start nothing.
        click(search.findViewById(R.id.searchuser_search));
        assertEquals(search.getString(R.string.hint_search_user), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.searchuser_input)).setText("li");
        // li matches Lily and Lina but neither Max nor the signed-in Leo; the wait ends once two
        // rows are laid out.
        click(search.findViewById(R.id.searchuser_search));
        waitFor(() -> results.getChildCount() == 2);

        // The expected order puts Lina, registered after Lily, above her.
        assertEquals("Lina", ((TextView) results.getChildAt(0).findViewById(R.id.item_searchuser_name)).getText().toString());
        assertEquals("Lily", ((TextView) results.getChildAt(1).findViewById(R.id.item_searchuser_name)).getText().toString());
        // Row index 1 is Lily, so the started intent must name the profile activity and carry her
        // id under uid.
        click(results.getChildAt(1));
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(V9PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(lily, profile.getStringExtra("uid"));
    }
}
