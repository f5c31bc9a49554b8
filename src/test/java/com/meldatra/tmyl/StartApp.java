package com.meldatra.tmyl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the backend stand-in, launches the manifest's launcher activity, agrees where
 * a screen asks for consent, and prints each screen reached with its visible texts (screenshots in target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Four steps cap the walk even if screens keep starting others; getLaunchIntentForPackage
        // returns null when the package has no launcher activity, which skips the loop entirely.
        for (int step = 1; step <= 4 && intent != null; step++) {
            // setup() runs create, start, post-create, resume and visible, so dialogs that a
            // screen shows while starting exist before the windows are gathered.
            Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Idling runs work the screen posted while starting, so dialogs it shows from posted
            // tasks are showing when the windows are read.
            shadowOf(Looper.getMainLooper()).idle();
            List<View> windows = windowsOf(screen);
            System.out.println("== screen " + step + ": " + screen.getClass().getName());
            for (View window : windows) {
                for (String text : texts(window, new ArrayList<>())) {
                    System.out.println("   " + text);
                }
            }
            // Files are named by step, e.g. step 2 writes target/start-2.png relative to the
            // working directory.
            save(windows, new File("target/start-" + step + ".png"));
            // find keeps the last match across the list, and dialogs come after the decor view, so
            // a dialog's control wins over one behind it on the activity.
            View agree = find(windows, "agree");
            if (agree != null) {
                System.out.println("   (agreeing)");
                agree.performClick();
                // Lets what the click posts run before the next started activity is read, so a
                // screen that navigates from a posted task is still followed.
                shadowOf(Looper.getMainLooper()).idle();
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Only intents with an explicit component can be turned into a class here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * The activity's decor view must stay first: save sizes the screenshot from index 0. The
     * isShowing check drops dialogs that were shown and then dismissed, and a dialog without a
     * window has nothing to draw or search.
     */
    private static List<View> windowsOf(Activity screen) {
        List<View> windows = new ArrayList<>();
        windows.add(screen.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    /**
     * Pre-order walk that adds to the caller's list and returns it; an invisible or gone view
     * hides its whole subtree, and empty texts are left out.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** The last visible clickable view whose id name holds the word, or null. */
    private static View find(List<View> windows, String word) {
        // A name must contain the word and not end in "_no", so with ids btn_agree and
        // btn_agree_no only btn_agree can match; views without an id get "" and never match a
        // non-empty word.
        View found = null;
        for (View window : windows) {
            List<View> all = new ArrayList<>();
            collect(window, all);
            for (View view : all) {
                String name = idName(view);
                if (view.isClickable() && name.contains(word) && !name.endsWith("_no")) {
                    found = view;
                }
            }
        }
        return found;
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws Resources.NotFoundException for NO_ID or an id outside
            // the resources, which becomes the empty name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    /**
     * Adds the view before its children; a view that is not VISIBLE is skipped together with
     * everything under it.
     */
    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void save(List<View> windows, File file) throws Exception {
        View base = windows.get(0);
        // Bitmap.createBitmap rejects a zero width or height, so a base window not yet laid out
        // still gets a 1x1 image.
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            canvas.save();
            // Centers each window on the base: a 1080x1920 base and an 800x400 dialog give an
            // offset of (140, 760); save and restore keep each offset from adding to the next.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
