/*
 * Checks that RetrofitProvider and LongTimeoutRetrofitProvider write and read dates in 24-hour
 * form. An in-process HttpServer echoes each request body back, so the same JSON is both inspected
 * as text and parsed back into a Stamp. The test builds EchoApi three ways: createService is given
 * only the interface, while createServiceForUrl is given the echo URL explicitly. It then
 * round-trips an afternoon time through each.
 */
package com.meldatra.tmyl.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class RetrofitProviderTest {

    /** A server that answers each request with its own body, and keeps the last one. */
    static final class Echo {
        /**
         * Written on the server's thread and read by the test after execute has returned.
         */
        static String lastBody;
        /**
         * Set when Echo is first used, which starts one server for the whole class.
         */
        static final String URL = start();

        static String start() {
            try {
                // Port 0 lets the system pick a free port, bound to loopback only.
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", exchange -> {
                    byte[] body = exchange.getRequestBody().readAllBytes();
                    lastBody = new String(body, StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    // The content length is that of the request body, which is echoed back
                    // unchanged.
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                });
                server.start();
                return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (java.io.IOException e) {
                // The IOException is wrapped in an unchecked one so that start can run from a
                // static initializer.
                throw new IllegalStateException(e);
            }
        }
    }

    public interface EchoApi {
        String BASE_URL = Echo.URL;

        @POST("echo")
        Call<Stamp> echo(@Body Stamp stamp);
    }

    public static final class Stamp {
        /**
         * The only field serialised, so the request body shows exactly how a date is formatted.
         */
        Date time;
    }

    @Test
    public void bothProvidersSendAndReadAnAfternoonTimeIn24HourForm() throws Exception {
        Stamp sent = new Stamp();
        // 13:05 is after noon, so a 12-hour format would not write the hour as 13.
        sent.time = new GregorianCalendar(2026, Calendar.MARCH, 4, 13, 5, 0).getTime();
        EchoApi[] apis = {RetrofitProvider.getInstance().createService(EchoApi.class),
                RetrofitProvider.getInstance().createServiceForUrl(Echo.URL, EchoApi.class),
                LongTimeoutRetrofitProvider.getInstance().createService(EchoApi.class)};
        for (EchoApi api : apis) {
            Stamp back = api.echo(sent).execute().body();
            // The body itself is the failure message, so a failed run shows the JSON that was
            // sent.
            assertTrue(Echo.lastBody, Echo.lastBody.contains("2026-03-04 13:05:00"));
            // Parsing the echoed text must give back the same instant that was sent.
            assertEquals(sent.time, back.time);
        }
    }
}
