/*
 * Reaches singletons of the host app that this module does not reference at compile time, loading
 * their classes by name and calling their methods through reflection. Each method repeats the same
 * steps: load the class, call its static getInstance, then call one or two members on the returned
 * object. Every failure is caught and printed, so callers get false, null or nothing instead of an
 * exception. This means false cannot tell "not in a room" apart from "the lookup failed".
 */
package io.rong.callkit;

import android.app.Activity;

import java.lang.reflect.Method;

public class AppModuleReflection {
    /**
     * Fully qualified name of the room manager used by isInRoom, isInMic and leaveRoom; if this
     * class cannot be loaded, all three fall into their catch blocks.
     */
    private static final String ROOM_MANAGER_CLASS = "com.meldatra.tmyl.chatroom.RoomManager";

    public static boolean isInRoom() {
        try {
            Class cls = Class.forName(ROOM_MANAGER_CLASS);
            Method getInstanceMethod = cls.getDeclaredMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            // getInstance is static, so the receiver passed to invoke is null.
            Object roomManager = getInstanceMethod.invoke(null);

            Method isInRoomMethod = cls.getDeclaredMethod("isInRoom");
            isInRoomMethod.setAccessible(true);
            Object result = isInRoomMethod.invoke(roomManager);
            // A null result passes the cast but throws a NullPointerException on unboxing, and a
            // non-Boolean result throws ClassCastException; the catch below turns both into false.
            return (Boolean) result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isInMic() {
        try {
            Class cls = Class.forName(ROOM_MANAGER_CLASS);
            Method getInstanceMethod = cls.getDeclaredMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            Object roomManager = getInstanceMethod.invoke(null);

            Method isInRoomMethod = cls.getDeclaredMethod("isInMic");
            isInRoomMethod.setAccessible(true);
            Object result = isInRoomMethod.invoke(roomManager);
            return (Boolean) result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void leaveRoom() {
        try {
            Class cls = Class.forName(ROOM_MANAGER_CLASS);
            Method getInstanceMethod = cls.getDeclaredMethod("getInstance", new Class[]{});
            getInstanceMethod.setAccessible(true);
            Object roomManager = getInstanceMethod.invoke(null, new Object[]{});

            Class contactManagerCls = Class.forName("com.trello.rxlifecycle2.LifecycleProvider");
            Class userAttentionCls = Class.forName("com.meldatra.tmyl.chatroom.callback.RoomCallback");
            // getDeclaredMethod matches exact parameter types, so both classes are loaded by name
            // first; if either is absent, Class.forName throws and the room is not left.
            Method unRegisterListenerMethod = cls.getDeclaredMethod("leaveRoom", new Class[]{contactManagerCls, userAttentionCls});
            unRegisterListenerMethod.setAccessible(true);
            // Both arguments are null; if this call throws, the catch skips finishRoomUi, so the
            // room UI is closed only after leaveRoom returns normally.
            unRegisterListenerMethod.invoke(roomManager, new Object[]{null, null});

            Method finishRoomUiMethod = cls.getDeclaredMethod("finishRoomUi", new Class[]{Class.class});
            finishRoomUiMethod.setAccessible(true);
            finishRoomUiMethod.invoke(roomManager, new Object[]{null});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Activity getCurrentActivity() {
        try {
            Class appManagerCls = Class.forName("com.comm.lib.app.AppManager");
            Method getInstanceMethod = appManagerCls.getDeclaredMethod("getInstance", new Class[]{});
            getInstanceMethod.setAccessible(true);
            Object appManager = getInstanceMethod.invoke(null, new Object[]{});

            Method currentActivityMethod = appManagerCls.getDeclaredMethod("currentActivity", new Class[]{});
            currentActivityMethod.setAccessible(true);
            Object result = currentActivityMethod.invoke(appManager, new Object[]{});
            return (Activity) result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught; on success the result of currentActivity is
        // returned as is, and that result may itself be null.
        return null;
    }
}
