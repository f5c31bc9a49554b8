package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.widget.dialog.AristocraticPayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AristocraticActivityTest {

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
    public void eachTierOffersItsTermsAndAPaidOrderMakesItTheHeldTierWithItsExpiry() {
        signIn(backend, "13800006101", "Noel", Gender.MALE);
        ActivityController<AristocraticActivity> controller = Robolectric.buildActivity(AristocraticActivity.class).setup();
        AristocraticActivity screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.aristocratic_tabs);
        // The open button exists only once the tier page has loaded.
        waitFor(() -> screen.findViewById(R.id.continue_to_ive) != null);

        assertEquals(3, tabs.getTabCount());
        assertEquals("骑士", tabs.getTabAt(0).getText().toString());
        // The first tier offers two products.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.productRecycler)).getAdapter().getItemCount());
        TextView open = screen.findViewById(R.id.continue_to_ive);
        assertEquals("Immediately opened", open.getText().toString());
        click(open);
        // The pay dialog is a fragment added with the tag "pay"; the wait ends once it is
        // attached.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("pay") != null);
        AristocraticPayDialog pay = (AristocraticPayDialog) screen.getSupportFragmentManager().findFragmentByTag("pay");
        click(pay.getView().findViewById(R.id.pay_ali));
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // The Alipay tap creates the order asynchronously, so the recharge records are polled
        // until one appears.
        waitFor(() -> !api.rechargeRecord(new PagerRequest()).blockingFirst().getData().getList().isEmpty());
        String order = api.rechargeRecord(new PagerRequest()).blockingFirst().getData().getList().get(0).getDesc();
        // The description is passed as the failure message, so a mismatch shows the whole text.
        assertTrue(order, order.endsWith("LV1 noble 30 days unpaid"));

        // The third space-separated word of the description is taken as the order number; for "a b
        // N ..." split(" ")[2] gives N.
        backend.payOrderForTest(order.split(" ")[2]);
        // The pause and resume make the screen load the now-held tier.
        controller.pause().resume();
        waitFor(() -> open.getText().toString().equals("Immediately renewal"));
        assertEquals("Immediately renewal", open.getText().toString());
        // The expiry text must carry a date after its label; only its first two year digits are
        // pinned.
        assertTrue(((TextView) screen.findViewById(R.id.temporarily_inactive)).getText().toString().startsWith("Expiration date: 20"));
        tabs.getTabAt(1).select();
        // visibleTier returns an empty string while no page qualifies, so the wait keeps polling
        // until the second tier shows.
        waitFor(() -> visibleTier(screen).equals("子爵"));
        // Holding the first tier leaves the second tier still offering to open, not to renew.
        assertEquals("Immediately opened", ((TextView) tierView(screen).findViewById(R.id.continue_to_ive)).getText().toString());
    }

    /**
     * Returns the view of the first fragment that is resumed and whose view contains a title, or
     * null if there is none. The resumed check passes over fragments that are attached but not
     * current.
     */
    private static android.view.View tierView(AristocraticActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getView() != null && fragment.getView().findViewById(R.id.title) != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String visibleTier(AristocraticActivity screen) {
        android.view.View tier = tierView(screen);
        return tier == null ? "" : ((TextView) tier.findViewById(R.id.title)).getText().toString();
    }
}
