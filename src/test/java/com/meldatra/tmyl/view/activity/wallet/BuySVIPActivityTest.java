/*
 * Opens BuySVIPActivity for version V1_0 with a signed-in woman. It checks the three price rows,
 * the second row's saving and monthly price, the title and the open button's text. It then checks
 * that tapping open with no term chosen shows a toast asking for one. Teardown logs out through
 * UserManager before stopping the backend.
 */
package com.meldatra.tmyl.view.activity.wallet;

import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.comm.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuySVIPActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void theSvipPageOffersTheTermsAndWantsOneChosenBeforeOpening() {
        signIn(backend, "13800000059", "Vicky", Gender.FEMALE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySVIPActivity.class)
                .putExtra("version", SVipVersion.V1_0);
        BuySVIPActivity screen = Robolectric.buildActivity(BuySVIPActivity.class, intent).setup().get();
        RecyclerView prices = screen.findViewById(R.id.buysvip_price_list);
        // Polls until the price list has an adapter before counting its rows.
        waitFor(() -> prices.getAdapter() != null);

        assertEquals(3, prices.getAdapter().getItemCount());
        // Row 1 may not be bound yet when the adapter first appears, so the test waits for its
        // view holder separately.
        waitFor(() -> prices.findViewHolderForAdapterPosition(1) != null);
        android.view.View ninetyDays = prices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("save 14%", ((TextView) ninetyDays.findViewById(R.id.item_buy_svip_p_save)).getText().toString());
        assertEquals("26.0/month", ((TextView) ninetyDays.findViewById(R.id.item_buy_svip_p_price)).getText().toString());
        assertEquals("SVIP", ((TextView) screen.findViewById(R.id.buysvip_title)).getText().toString());
        TextView open = screen.findViewById(R.id.buysvip_open);
        assertEquals("立即开通", open.getText().toString());
        // No price row has been tapped, so open is pressed with nothing chosen.
        open.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals("请选择要开通的天数", ShadowToast.getTextOfLatestToast());
    }
}
