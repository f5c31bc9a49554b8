/*
 * Walks from the V1 gift dialog to the twisted-egg machine and draws from it, checking both what
 * the result text reports and what the backend's backpack holds. The user buys coins twice, and
 * the gift dialog is opened towards a second registered user. Selecting the Rose gift makes the
 * capsule-machine button appear, and pressing it opens a new dialog. There the second count option
 * is drawn, and then the third, whose price is more than what is left.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static backend.TestSession.post;
import static backend.TestSession.waitFor;
import static com.meldatra.tmyl.Session.click;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UiHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix the screen at 411 by 891 dp for these dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TwistedEggMachineDialogTest {

    private BackendStandIn backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text, checking each
     * node before its children; it returns null when nothing matches. contentEquals compares
     * against the CharSequence that getText returns, whether or not that is a String.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCapsuleButtonOfTheRandomGiftOpensTheEggMachineWhoseTenDrawsFillTheBackpack() throws Exception {
        backend = BackendStandIn.start();
        UserInfoBean bob = TestSession.register(backend, "13800005403", "Bob");
        UserInfoBean me = TestSession.as(backend, "13800005401", "Amy");
        TestSession.buyCoins(backend, me);
        TestSession.buyCoins(backend, me);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        UiHelper.getInstance().giftDialog().setVersion(GiftVersion.V1).setSendType(SendType.SEND_LIVE).setTargetUserId(bob.getId()).show(host);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rose") != null);
        Dialog gifts = ShadowDialog.getLatestDialog();
        // The click goes to the Rose label's grandparent rather than to the label itself.
        click((View) withText(gifts.getWindow().getDecorView(), "Rose").getParent().getParent());
        waitFor(() -> gifts.findViewById(R.id.btn_capsule_machine).getVisibility() == View.VISIBLE);
        click(gifts.findViewById(R.id.btn_capsule_machine));
        // The machine is a new dialog, so the wait ends once the latest dialog is no longer the
        // gift dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != gifts);
        Dialog machine = ShadowDialog.getLatestDialog();
        RecyclerView counts = machine.findViewById(R.id.twisted_egg_machine_counts);
        // All three count options must be bound before a row can be clicked by its index.
        waitFor(() -> counts.getChildCount() == 3);

        click(counts.getChildAt(1));
        click(machine.findViewById(R.id.twisted_egg_machine_draw));
        TextView result = machine.findViewById(R.id.twisted_egg_machine_result);
        waitFor(() -> result.getText().length() > 0);
        int drawn = 0;
        // Sums the number after the last x of each entry. For example, "You got A x4, B x6" splits
        // into "A x4" and "B x6", giving 4 + 6 = 10. Using lastIndexOf means an x inside a gift
        // name does not break the parse.
        for (String gift : result.getText().toString().replace("You got ", "").split(", ")) {
            drawn += Integer.parseInt(gift.substring(gift.lastIndexOf('x') + 1));
        }
        assertEquals(10, drawn);
        JsonObject panel = post(backend, me.getToken(), "gift/v1/list", "{}");
        int kept = 0;
        // All ten draws must land in the backpack, so the counts across backpackGifts must add up
        // to 10.
        for (int i = 0; i < panel.getAsJsonArray("backpackGifts").size(); i++) {
            kept += panel.getAsJsonArray("backpackGifts").get(i).getAsJsonObject().get("count").getAsInt();
        }
        assertEquals(10, kept);

        click(counts.getChildAt(2));
        click(machine.findViewById(R.id.twisted_egg_machine_draw));
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("not enough coins"));
        assertEquals("not enough coins: 1000 needed, 20 left", ShadowToast.getTextOfLatestToast());
    }
}
