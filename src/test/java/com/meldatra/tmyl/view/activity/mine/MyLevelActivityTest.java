/*
 * Opens the charm-level screen from the Mine tab for a newly signed-in user on a fresh
 * BackendStandIn server. It checks the summary text and the number of level rows. Setup and
 * teardown start and stop the server and sign in and out around each test.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyLevelActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800006501", "Lena", Gender.FEMALE);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    @Test
    public void myCharmLevelShowsWhereIStandAndTheLevelsAbove() {
        MyLevelActivity level = (MyLevelActivity) openFromMineTab("魅力等级");
        TextView desc = level.findViewById(R.id.my_level_desc);
        // The summary is filled in after a server reply, so the test waits until it holds any
        // text.
        waitFor(() -> desc.length() > 0);

        // A new user has charm 0, which puts her at level 1, with 1000 needed for level 2.
        assertEquals("Charm 0, level 1; 1000 to level 2", desc.getText().toString());
        assertEquals(10, ((RecyclerView) level.findViewById(R.id.my_level_recyclerview)).getAdapter().getItemCount());
    }
}
