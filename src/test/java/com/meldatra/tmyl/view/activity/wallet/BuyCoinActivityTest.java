package com.meldatra.tmyl.view.activity.wallet;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyCoinActivityTest {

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
    public void aUnionPayOrderOpensItsPayPageAndStaysUnpaidUntilPaid() throws Exception {
        signIn(backend, "13800005701", "Buyer", Gender.MALE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyCoinActivity.class);
        intent.putExtra("pay_entity", PayEntry.USER_CENTER);
        BuyCoinActivity screen = Robolectric.buildActivity(BuyCoinActivity.class, intent).setup().get();
        RecyclerView coins = screen.findViewById(R.id.buycoin_recyclerview);
        waitFor(() -> coins.getAdapter() != null);

        click(screen.findViewById(R.id.buycoin_union));
        click(screen.findViewById(R.id.buycoin_pay));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommBrowserActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, read(url).contains("unpaid"));
        assertTrue(screen.isFinishing());
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        assertEquals(0, api.getUserInfo().blockingFirst().getData().getCoins());
        backend.payOrderForTest(url.substring(url.lastIndexOf('/') + 1));
        assertEquals(60, api.getUserInfo().blockingFirst().getData().getCoins());
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
