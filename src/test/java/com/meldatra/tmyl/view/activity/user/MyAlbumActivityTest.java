/*
 * Exercises MyAlbumActivity's upload and delete flow for a signed-in woman on a new backend. The
 * add tile is the last item in the list, and tapping it starts a picker. The test answers that
 * picker with a result under the key "keyOfEasyPhotosResult", holding cache files whose bytes are
 * the photo names. Tile counts include the add tile, so one photo means two items. Album URLs are
 * read back through SAPI.getUserInfo and stored bytes through BackendStandIn.storedObject, which
 * checks both the album list and the uploaded content.
 */
package com.meldatra.tmyl.view.activity.user;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.clickText;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.network.RetrofitProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyAlbumActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800006101", "Alba", Gender.FEMALE);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /** Taps the add tile and answers the picker with the photo (or cancels it when null). */
    private static void add(MyAlbumActivity album, String photo) throws Exception {
        RecyclerView tiles = album.findViewById(R.id.my_album_list);
        // The add tile is the last adapter item, so its index is itemCount - 1; with an empty
        // album that index is 0.
        click(tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView);
        Intent picker = shadowOf(album).getNextStartedActivity();
        ArrayList<Photo> picked = new ArrayList<>();
        if (photo != null) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), photo);
            // The file holds the photo name as its bytes; for example, beach.jpg contains the text
            // beach.jpg, so the test can identify an upload by reading it back.
            Files.write(file.toPath(), photo.getBytes());
            picked.add(new Photo(photo, null, file.getPath(), "image/jpeg"));
        }
        // A null photo returns RESULT_CANCELED with an empty list; otherwise the result is
        // RESULT_OK with one Photo.
        shadowOf(album).receiveResult(picker, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
    }

    private static List<String> photosOnServer() {
        List<String> urls = new ArrayList<>();
        // Blocks on the user-info call and collects each album entry's URL in the order the server
        // returns them.
        RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getAlbums()
                .forEach(photo -> urls.add(photo.getUrl()));
        return urls;
    }

    @Test
    public void twoPhotosAreUploadedToMyAlbumAndOneIsDeleted() throws Exception {
        MyAlbumActivity album = (MyAlbumActivity) openFromMineTab("我的相册");
        RecyclerView tiles = album.findViewById(R.id.my_album_list);
        add(album, "beach.jpg");
        // Two items means one uploaded photo plus the add tile.
        waitFor(() -> tiles.getAdapter().getItemCount() == 2);
        // A cancelled pick comes before a real one; the count of 3 and the two server URLs below
        // show that the cancel uploaded nothing.
        add(album, null);
        add(album, "hills.jpg");
        waitFor(() -> tiles.getAdapter().getItemCount() == 3);

        List<String> urls = photosOnServer();
        assertEquals(2, urls.size());
        // The storage key is the URL from "standin/" onward, and its bytes must equal the name
        // written by add, which identifies the first URL as the beach photo.
        assertEquals("beach.jpg", new String(backend.storedObject(urls.get(0).substring(urls.get(0).indexOf("standin/")))));
        // Tapping the first photo tile opens a dialog, and the test finds its confirm button by
        // text in the dialog's decor view.
        click(tiles.findViewHolderForAdapterPosition(0).itemView);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), album.getString(R.string.confirm));
        waitFor(() -> tiles.getAdapter().getItemCount() == 2);

        assertEquals(2, tiles.getAdapter().getItemCount());
        // After the first photo is deleted, only the second URL remains on the server.
        assertEquals(List.of(urls.get(1)), photosOnServer());
    }

    @Test
    public void twoPhotosPickedAtOnceBothReachMyAlbum() throws Exception {
        MyAlbumActivity album = (MyAlbumActivity) openFromMineTab("我的相册");
        RecyclerView tiles = album.findViewById(R.id.my_album_list);
        // Both photos come back in a single picker result, so that one result must upload each of
        // them.
        click(tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView);
        Intent picker = shadowOf(album).getNextStartedActivity();
        ArrayList<Photo> picked = new ArrayList<>();
        for (String photo : List.of("lake.jpg", "tree.jpg")) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), photo);
            Files.write(file.toPath(), photo.getBytes());
            picked.add(new Photo(photo, null, file.getPath(), "image/jpeg"));
        }
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        waitFor(() -> tiles.getAdapter().getItemCount() == 3);

        List<String> urls = photosOnServer();
        assertEquals(2, urls.size());
        // The second URL holds the bytes of tree.jpg, so the server lists the photos in the order
        // they were picked.
        assertEquals("tree.jpg", new String(backend.storedObject(urls.get(1).substring(urls.get(1).indexOf("standin/")))));
    }
}
