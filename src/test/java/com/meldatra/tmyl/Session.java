package com.meldatra.tmyl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.fragment.dating.V2BlinddateSubFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test support: a registered user signed in through the app's own API, and a wait for answers to reach the screen. */
public final class Session {

    private Session() {
    }

    /** Registers the number with the stand-in (SMS code, login, registration) and makes it the app's session user. */
    public static UserInfoBean signIn(BackendStandIn backend, String mobile, String nickname, Gender gender) {
        // Built from the app's own provider, so these requests take the same path and headers as
        // the app's.
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // The code must be requested first; the login uses the code the backend issued for this
        // number.
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        UserInfoBean user = api.loginMobile(new LoginMobileRequest(mobile, backend.smsCodeFor(mobile))).blockingFirst().getData();
        // The login's user is stored before saveReg, and then replaced by the registered profile
        // that saveReg returns.
        UserManager.getInstance().saveUser(user);
        SaveRegRequest reg = new SaveRegRequest();
        reg.setNickname(nickname);
        reg.setGender(gender);
        // A fixed birth time in epoch milliseconds, so every run registers the same age.
        reg.setBirth(631152000000L);
        UserManager.getInstance().saveUser(api.saveReg(reg).blockingFirst().getData());
        return UserManager.getInstance().getUser();
    }

    /** The screens opened through this class, destroyed when the session ends as the system would destroy them. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Ends the session, so that the next test's app does not start with this user nor its IM connection (the next
     * test's user may have another id), and destroys its screens: one left alive stays subscribed to the app's events
     * and would act on the next test's.
     */
    public static void signOut() {
        // Cleared after destroying, so a later signOut never destroys a screen twice.
        for (ActivityController<?> screen : OPENED) {
            screen.destroy();
        }
        OPENED.clear();
        RongIMClient.getInstance().logout();
        UserManager.getInstance().saveUser(null);
    }

    /**
     * Clicks a view. ButterKnife's click debounce waits for a main-looper message that a test's looper reset drops,
     * which would leave every later click ignored, and the app's SingleClick throttle reads a clock that each test
     * starts again; the time that passes between tests lets clicks through again.
     */
    public static void click(View view) {
        // Reset before, so this click counts, and after, so the next one does.
        letClicksThrough();
        view.performClick();
        letClicksThrough();
    }

    private static void letClicksThrough() {
        // A last click time of zero lies far in the past, so any interval has passed.
        SingleClickAspect.setLastClickTime(0);
        try {
            // The flag is static, hence setBoolean(null, ...). A renamed field fails the test here
            // instead of silently dropping clicks.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest private text message between the signed-in user and the other, as "sender: text" (IM stand-in), or null. */
    public static String lastMessage(String otherId) {
        List<Message> latest = new ArrayList<>();
        // Only what onSuccess has delivered before getLatestMessages returns counts. An error or a
        // later answer gives null.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, otherId, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        latest.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // A newest message that is not text throws ClassCastException here.
        return latest.isEmpty() ? null : latest.get(0).getSenderUserId() + ": " + ((TextMessage) latest.get(0).getContent()).getContent();
    }

    /** The main screen on its mine tab, and the screen that the mine tab's entry (a menu row or a button) with that text opens. */
    public static Activity openFromMineTab(String entry) {
        // Made visible as well as set up, unlike open.
        MainActivity main = opened(Robolectric.buildActivity(MainActivity.class)).setup().visible().get();
        click(main.findViewById(R.id.main_tab_mine));
        // The tab fills in after requests answer, so this waits for the entry to show.
        waitFor(() -> withText(main.getWindow().getDecorView(), entry) != null);
        clickText(main.getWindow().getDecorView(), entry);
        return next(main);
    }

    /** The screen set up, as the app would start it. */
    public static <T extends Activity> T open(Class<T> screen) {
        return opened(Robolectric.buildActivity(screen)).setup().get();
    }

    private static <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
        OPENED.add(screen);
        return screen;
    }

    /** Clicks what shows the text: the view itself or the row around it that listens for clicks. */
    public static void clickText(View root, String text) {
        View row = withText(root, text);
        // Climbs to the nearest ancestor with a click listener. With none, the topmost view is
        // clicked. The text must be showing, or row is null.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** The screen the given one started last (by its class, or by a URI that the manifest gives a screen), set up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An explicit intent names its class; an implicit one is resolved against the manifest.
        String screen = intent.getComponent() != null ? intent.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            return opened(Robolectric.buildActivity((Class<T>) Class.forName(screen), intent)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible view that shows the text, or null. */
    public static View withText(View view, String text) {
        // An invisible or gone view hides its whole subtree, so text under a hidden parent is
        // never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match, not a substring; contentEquals also compares styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first, so the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the room's row (by its title) in the main screen's room tab: the intent of the room screen it starts. */
    public static Intent tapRoomRow(MainActivity main, String title) {
        click(main.findViewById(R.id.main_tab_square));
        // Only the main screen's top-level fragments are searched, and get() throws if no such
        // fragment is there.
        RecyclerView rows = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof V2BlinddateSubFragment).findFirst().get().getView().findViewById(R.id.rcv_data);
        View[] row = new View[1];
        // One-element array, because the lambda cannot assign a local.
        waitFor(() -> (row[0] = roomRow(rows, title)) != null);
        click(row[0]);
        // The room screen is not opened; the caller gets its intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static View roomRow(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows currently laid out are searched, not every item in the adapter.
            TextView name = rows.getChildAt(i).findViewById(R.id.item_blinddatesub_room_name);
            if (name != null && title.contentEquals(name.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Fails unless each view shows inside its screen with a width and a height, as a user must read or tap it there. */
    public static void assertOnScreen(View... views) {
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            View screen = view.getRootView();
            // The view must lie wholly within the root view's bounds, not merely overlap them.
            if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || at[0] < 0 || at[1] < 0
                    || at[0] + view.getWidth() > screen.getWidth() || at[1] + view.getHeight() > screen.getHeight()) {
                throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is " + view.getWidth() + "x"
                        + view.getHeight() + " at " + at[0] + "," + at[1] + " on a " + screen.getWidth() + "x" + screen.getHeight() + " screen");
            }
        }
    }

    /** The newest dialog showing that holds the view, once it shows (else null). */
    public static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // A later dialog in the shown list overrides an earlier one that also holds the view.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the requests run on their threads and their answers reach the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 25 ms, about 5 s. On timeout it returns without failing, so
        // callers assert afterwards. Idling before and after the sleep runs answers posted while
        // sleeping.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which the catch clears.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
