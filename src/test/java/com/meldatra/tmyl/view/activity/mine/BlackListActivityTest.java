package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.network.RetrofitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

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
    public void unblockingAUserAfterConfirmingTakesHimOffTheBlacklist() {
        // Only the id is kept. The next sign-in switches the session, so every later API call acts
        // as Keeper.
        String pest = signIn(backend, "13800005602", "Pest", Gender.MALE).getId();
        signIn(backend, "13800005601", "Keeper", Gender.FEMALE);
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // blockingFirst makes the block finish before the screen loads its list.
        api.block(pest).blockingFirst();
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.blacklist_recyclerview);
        waitFor(() -> list.getChildCount() == 1);

        click(list.getChildAt(0));
        // The confirm button of the dialog that the row tap opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, list.getAdapter().getItemCount());
        // Checked against the server as Keeper, not only against the adapter.
        assertTrue(api.getBlockUser(new PagerRequest()).blockingFirst().getData().getList().isEmpty());
    }
}
