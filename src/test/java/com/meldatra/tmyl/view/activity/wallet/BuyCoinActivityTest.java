/*
 * Covers BuyCoinActivity's ordering flow. Choosing the buycoin_union row and paying opens
 * CommBrowserActivity on an order page served by the backend, and the coin screen finishes. Coins
 * arrive only after the backend marks that order paid. When the screen is reached from the Mine
 * tab, it comes with the buycoin_alipay row and the hot pack already selected, so paying needs no
 * tap on a pack. read fetches the order pages over HTTP so the test can check their text.
 */
package com.meldatra.tmyl.view.activity.wallet;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.view.activity.MainActivity;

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
import org.robolectric.annotation.Config;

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
        // A non-null adapter means the pack list has loaded from the backend.
        waitFor(() -> coins.getAdapter() != null);

        click(screen.findViewById(R.id.buycoin_union));
        click(screen.findViewById(R.id.buycoin_pay));
        // Peeking leaves the browser Intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommBrowserActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // The URL is passed as the assertion message, so a failure shows which page was read.
        assertTrue(url, read(url).contains("unpaid"));
        assertTrue(screen.isFinishing());
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // Zero coins before payment shows that opening the order page credits nothing.
        assertEquals(0, api.getUserInfo().blockingFirst().getData().getCoins());
        // The order id is the last path segment of the page URL; for example, .../page/order/abc
        // gives abc. Paying that order must credit 60 coins.
        backend.payOrderForTest(url.substring(url.lastIndexOf('/') + 1));
        assertEquals(60, api.getUserInfo().blockingFirst().getData().getCoins());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHotPackComesSelectedWithItsPayRowsSoBuyOrdersItWithoutATap() throws Exception {
        signIn(backend, "13800005702", "Quick", Gender.MALE);
        MainActivity main = Session.open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        waitFor(() -> main.findViewById(R.id.mine_amount) != null);
        click(main.findViewById(R.id.mine_amount));
        BuyCoinActivity screen = Session.next(main);
        RecyclerView coins = screen.findViewById(R.id.buycoin_recyclerview);
        // More than one child means at least the first two pack rows are laid out, so
        // getChildAt(1) below exists.
        waitFor(() -> coins.getChildCount() > 1);

        TextView alipay = screen.findViewById(R.id.buycoin_alipay);
        assertEquals("支付宝支付", alipay.getText().toString());
        assertTrue(alipay.isSelected());
        // a new account sees the first-recharge pack first, then the hot one, marked
        TextView hot = coins.getChildAt(1).findViewById(R.id.item_buycoin_hot);
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals("Hot", hot.getText().toString());
        // A positive height shows the label takes space in the layout, not just that its
        // visibility flag is VISIBLE.
        assertTrue(hot.getHeight() > 0);
        click(screen.findViewById(R.id.buycoin_pay));
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // Polls the recharge records until the order created by the pay tap appears.
        waitFor(() -> !api.rechargeRecord(new PagerRequest()).blockingFirst().getData().getList().isEmpty());
        // The order id is taken as the third space-separated word of the newest record's
        // description; for "a b xyz", it is xyz.
        String order = api.rechargeRecord(new PagerRequest()).blockingFirst().getData().getList().get(0).getDesc().split(" ")[2];
        // Fetching the order page confirms that the preselected pack was ordered and that the
        // order is still unpaid.
        assertTrue(read(backend.url() + "page/order/" + order).contains("60 coins, 6 yuan, unpaid"));
    }

    /**
     * Reads the whole response body as UTF-8; try-with-resources closes the stream even when
     * reading throws.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
