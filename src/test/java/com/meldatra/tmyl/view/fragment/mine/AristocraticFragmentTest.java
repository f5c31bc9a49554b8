/*
 * Checks that a noble tier page, hosted alone, shows its title, offers opening and reads as
 * inactive while the tier is not held, and that refreshData switches it to renewal with the expiry
 * date. The fragment is given its data with setData before it is added, so its first layout shows
 * the held=false state.
 */
package com.meldatra.tmyl.view.fragment.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AristocraticFragmentTest {

    @Test
    public void aTierNotHeldOffersOpeningAndAHeldOneOffersRenewalWithItsExpiry() {
        AristocraticFragment tier = new AristocraticFragment();
        // Empty lists, tier LV1 and held=false; this is the state checked first.
        tier.setData(new ArrayList<>(), new ArrayList<>(), NobleTypeEnum.LV1, null, false, null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tier).commitNow();
        TextView button = tier.getView().findViewById(R.id.continue_to_ive);
        TextView state = tier.getView().findViewById(R.id.temporarily_inactive);

        assertEquals("骑士", ((TextView) tier.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("Immediately opened", button.getText().toString());
        assertEquals("Temporarily inactive", state.getText().toString());

        // Passing true and a date flips the same views in place, without adding the fragment
        // again.
        tier.refreshData(new ArrayList<>(), true, "2027-01-31");
        assertEquals("Immediately renewal", button.getText().toString());
        assertEquals("Expiration date: 2027-01-31", state.getText().toString());
    }
}
