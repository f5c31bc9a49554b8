/*
 * Checks, under Robolectric, the order in which CheckInPresenter reports a one-tap mobile binding
 * to its view when no carrier sign-in is available. CheckInScreen is a real Activity, built and
 * set up by Robolectric, that implements CheckInView and records only the three binding callbacks
 * as strings in heard. The test attaches it, starts the binding and compares the whole list.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.contract.checkin.CheckInView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckInPresenterTest {

    /** The check-in screen side: records what the presenter tells it. */
    public static class CheckInScreen extends Activity implements CheckInView {
        /**
         * Holds the binding callbacks in arrival order; the check-in callbacks are left empty so
         * they add nothing here.
         */
        final List<String> heard = new ArrayList<>();

        @Override public void onCheckInDetail(DailyCheckInDetailResponse response) { }
        @Override public void onCheckInStart() { }
        @Override public void onCheckInFail(String msg) { }
        @Override public void onCheckInSuccess(CheckInResponse response) { }
        @Override public void onMobileGuide(MobileBindingGuideResponse response) { }
        @Override public void onMobileBindStart() { heard.add("start"); }
        @Override public void onMobileBindEnd() { heard.add("end"); }
        /**
         * Phone and token are joined by string concatenation, so null values appear as the text
         * "null".
         */
        @Override public void onMobileBindResult(String phone, String token) { heard.add("result " + phone + "/" + token); }
    }

    @Test
    public void oneTapBindingWithoutACarrierSignInEndsWithNoNumberAndNoToken() {
        CheckInScreen screen = Robolectric.buildActivity(CheckInScreen.class).setup().get();
        CheckInPresenter presenter = new CheckInPresenter();
        presenter.attachView(screen);

        presenter.openMobileBinding();

        // The result must fall between start and end, with neither a number nor a token.
        assertEquals(List.of("start", "result null/null", "end"), screen.heard);
    }
}
