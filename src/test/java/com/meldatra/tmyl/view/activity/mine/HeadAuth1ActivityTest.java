package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.BackendStandIn;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HeadAuth1ActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800006201", "Ava", Gender.FEMALE);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /** Answers the photo picker that the screen opened with a photo. */
    public static void pickPhoto(Activity screen, String name) throws Exception {
        // The file lives in the app cache dir, with its own name as contents, so the upload has
        // real bytes to read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        ArrayList<Photo> picked = new ArrayList<>();
        // The picked photo has no URI, only a file path and a JPEG MIME type.
        picked.add(new Photo(name, null, file.getPath(), "image/jpeg"));
        // Delivers RESULT_OK for the intent the screen last started, with the picked list under
        // the key the picker's result is read from. The screen must already have started the
        // picker.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
    }

    @Test
    public void withoutAnAvatarOfMyOwnIUploadOneFirstThenMyFaceMakesItVerified() throws Exception {
        HeadAuth1Activity check = (HeadAuth1Activity) openFromMineTab(RuntimeEnvironment.getApplication().getString(R.string.avatar_auth_rightnow));
        TextView state = check.findViewById(R.id.head_auth1_status);
        waitFor(() -> state.length() > 0);
        assertEquals("Upload an avatar of your own first", state.getText().toString());
        click(check.findViewById(R.id.head_auth1_start));
        UploadHeadPicActivity upload = next(check);
        click(upload.findViewById(R.id.upload_head_pic_submit));
        // Submitting with no photo chosen only raises the choose-avatar hint.
        assertEquals(upload.getString(R.string.hint_choose_avatar), ShadowToast.getTextOfLatestToast());
        click(upload.findViewById(R.id.upload_head_pic_choose));
        pickPhoto(upload, "me.jpg");
        click(upload.findViewById(R.id.upload_head_pic_submit));
        waitFor(upload::isFinishing);

        // Resumes the check screen directly, so it reloads its status after the upload screen
        // closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(check);
        waitFor(() -> "Avatar uploaded, not yet checked".contentEquals(state.getText()));
        click(check.findViewById(R.id.head_auth1_start));
        HeadAuth2Activity face = next(check);
        click(face.findViewById(R.id.head_auth2_capture));
        // The face capture is answered with the same picker result helper.
        pickPhoto(face, "face.jpg");
        // The check screen, not the face screen, finishes on success.
        waitFor(check::isFinishing);

        assertEquals(check.getString(R.string.auth_success), ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().getUser().isAvatarVerify());
        // The avatar URL now ends with the uploaded file's name.
        assertTrue(UserManager.getInstance().getUser().getAvatar().endsWith("me.jpg"));
    }
}
