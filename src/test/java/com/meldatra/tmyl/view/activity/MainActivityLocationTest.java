package com.meldatra.tmyl.view.activity;

import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.tencent.map.geolocation.TencentLocation;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityLocationTest {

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

    /** A fix as the location service reports it. */
    private static TencentLocation fix(String province, String city) {
        // A dynamic proxy implements the SDK interface: getProvince and getCity return the given
        // names, any method whose return type is double gets 30.5, and every other call returns
        // null.
        return (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(), new Class<?>[] {TencentLocation.class},
                (proxy, method, args) -> method.getName().equals("getProvince") ? province : method.getName().equals("getCity") ? city
                        : method.getReturnType() == double.class ? 30.5 : null);
    }

    private String myCity(String token) {
        // Reads the city field of the signed-in user's detail response, which stays an empty
        // string until an upload has reached the backend.
        return TestUsers.call(backend, token, "userCenter/v1/detail", "{}").getAsJsonObject("data").get("city").getAsString();
    }

    @Test
    public void theMainScreenUploadsTheCityOfItsLocationFixButNotAFailedOne() {
        String token = signIn(backend, "13800004001", "Leo", Gender.MALE).getToken();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The fix carries a real city but a network error code, so only the error code decides
        // whether the city is uploaded.
        main.presenter.onLocationChanged(fix("Zhejiang", "Hangzhou"), TencentLocation.ERROR_NETWORK, "no network");
        // A condition that never turns true makes the wait run its full length, giving any upload
        // from the failed fix time to land before the city is checked to be still empty.
        waitFor(() -> false);
        assertEquals("", myCity(token));

        // The same fix with the success code must now reach the server; the wait ends as soon as
        // the stored city is no longer empty.
        main.presenter.onLocationChanged(fix("Zhejiang", "Hangzhou"), TencentLocation.ERROR_OK, "");
        waitFor(() -> !myCity(token).isEmpty());
        assertEquals("Hangzhou", myCity(token));
    }
}
