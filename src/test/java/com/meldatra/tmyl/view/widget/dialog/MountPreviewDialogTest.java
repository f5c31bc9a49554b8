/*
 * Checks that a mount whose animation is an animated PNG appears in the preview dialog as an
 * ApngDrawable. animatedPng builds a small PNG, inserts an animation control chunk, uploads it to
 * the test backend and returns its URL, which becomes the mount's animateKey. The test holds
 * Glide's requests while the dialog is shown and laid out, then releases them and waits for the
 * image to get a width.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.linecorp.apng.ApngDrawable;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PropInfo;
import com.meldatra.tmyl.glide.GlideApp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MountPreviewDialogTest {

    private BackendStandIn backend;
    private FragmentActivity host;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /** A 6x6 PNG with an animation control chunk (acTL) before its image data, stored where the art is served. */
    private String animatedPng(String key) throws Exception {
        // A blank 6 by 6 ARGB image, written out as an ordinary PNG.
        BufferedImage image = new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] plain = png.toByteArray();
        // 20 bytes: length 8, type acTL, 1 frame, 0 plays (which APNG takes as looping forever),
        // then the 4-byte CRC added below.
        ByteBuffer acTL = ByteBuffer.allocate(20).putInt(8).put("acTL".getBytes()).putInt(1).putInt(0);
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data, bytes 4 to 15 of the chunk, 12 bytes in all, not
        // the length field.
        crc.update(acTL.array(), 4, 12);
        acTL.putInt((int) crc.getValue());
        // Swaps the API path in the backend URL for an upload path ending in the key, such as
        // /standin/mount/dragon.png.
        String url = backend.url().replace("/api/2/", "/standin/" + key);
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            // The signature and the IHDR chunk take the first 33 bytes.
            out.write(plain, 0, 33);
            // The 8 signature bytes plus IHDR's 25 (4 length, 4 type, 13 data, 4 CRC) make the 33;
            // APNG needs acTL before the first IDAT, so it is written here.
            out.write(acTL.array());
            out.write(plain, 33, plain.length - 33);
        }
        // The upload must answer 200 for the returned URL to serve the image.
        assertEquals(200, put.getResponseCode());
        return url;
    }

    @Test
    public void anAnimatedPngMountIsShownInThePreview() throws Exception {
        PropInfo mount = new Gson().fromJson("{\"pid\":\"m1\",\"name\":\"Dragon\",\"title\":\"Mall\",\"animateKey\":\""
                + animatedPng("mount/dragon.png") + "\"}", PropInfo.class);
        MountPreviewDialog preview = new MountPreviewDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", mount);
        preview.setArguments(args);
        // The download is held until the preview is laid out, as the network's delay holds it on a phone.
        GlideApp.with(host);
        // The first GlideApp.with call sets up Glide's request manager for the activity; idling
        // lets that settle before its requests are paused.
        shadowOf(Looper.getMainLooper()).idle();
        GlideApp.with(host).pauseRequests();
        preview.show(host.getSupportFragmentManager(), "mount_preview");
        // Idling after show creates and lays out the dialog's view while the download is still
        // held.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = preview.getView().findViewById(R.id.iv_apng);
        // Resuming lets the held load start now that the image view exists.
        GlideApp.with(host).resumeRequests();

        waitFor(() -> image.getWidth() > 0);
        assertTrue(image.getDrawable() instanceof ApngDrawable);
        // The width of 6 matches the generated image's 6 pixels.
        assertEquals(6, image.getWidth());
    }
}
