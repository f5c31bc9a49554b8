/*
 * Single process-wide instance that keeps parsed SVGA animations in a synchronized map keyed by
 * URL or asset file name. It plays each animation once over the content view of the activity that
 * UiHelper reports as on top. The message variants and name aliases all lead to play(String) or to
 * get and put. play and playAnimationFile check the cache first and otherwise parse
 * asynchronously; the parse completion caches the result before showing it. Each playback adds its
 * own full-screen SVGAImageView, and nothing here queues calls.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldatra.tmyl.callback.SvgaCallback;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Parsed SVGA animations kept by their URL or file name, and full-screen playback of room
 * animations over the activity in front (one at a time, once each).
 */
public class AnimationManager {
    private static final AnimationManager INSTANCE = new AnimationManager();

    /**
     * Entries are removed only by clear, so the map grows with every distinct key that is parsed.
     */
    private final Map<String, SVGAVideoEntity> cache = new HashMap<>();

    public static AnimationManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null key always misses.
     */
    public synchronized SVGAVideoEntity get(String key) {
        return key == null ? null : cache.get(key);
    }

    /**
     * A null key or entity is not stored, and a repeated key replaces the earlier entity.
     */
    public synchronized void put(String key, SVGAVideoEntity entity) {
        if (key != null && entity != null) {
            cache.put(key, entity);
        }
    }

    public SVGAVideoEntity getCachedSvga(String key) {
        return get(key);
    }

    public void cacheSvga(String key, SVGAVideoEntity entity) {
        put(key, entity);
    }

    public SVGAVideoEntity getVideoItem(String key) {
        return get(key);
    }

    public void putVideoItem(String key, SVGAVideoEntity entity) {
        put(key, entity);
    }

    public synchronized void clear() {
        cache.clear();
    }

    public void play(RoomGiftMessage message) {
        if (message != null) {
            play(message.getAnimateUrl());
        }
    }

    public void playGiftAnimation(RoomGiftMessage message) {
        play(message);
    }

    public void play(AngelEffectMsg message) {
        if (message != null) {
            play(message.getAnimateUrl());
        }
    }

    public void playAnimation(RoomGameAnimationMsg message) {
        if (message != null) {
            play(message.getAnimateUrl());
        }
    }

    /**
     * Plays an .svga file from the app's assets.
     */
    public void playAnimationFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        Activity activity = UiHelper.getTopActivity();
        if (activity == null) {
            return;
        }
        SVGAVideoEntity cached = get(fileName);
        if (cached != null) {
            show(activity, cached);
            return;
        }
        // The parsed entity is cached under the asset name as given, kept apart from URL keys.
        new SVGAParser(activity).parse(fileName, completion(activity, fileName));
    }

    /**
     * Plays an .svga animation from its URL; other animation formats are not played here.
     */
    public void play(String url) {
        // Only URLs ending in ".svga" are played, and the match is case-sensitive: "a.SVGA" is
        // ignored.
        if (TextUtils.isEmpty(url) || !url.endsWith(".svga")) {
            return;
        }
        // With no activity in front, nothing is parsed, cached or shown.
        Activity activity = UiHelper.getTopActivity();
        if (activity == null) {
            return;
        }
        SVGAVideoEntity cached = get(url);
        if (cached != null) {
            show(activity, cached);
            return;
        }
        // new URL throws for a malformed string; that case is logged and the animation is skipped.
        try {
            new SVGAParser(activity).parse(new URL(url), completion(activity, url));
        } catch (Exception e) {
            Logger.e("AnimationManager: bad animation url " + url);
        }
    }

    /**
     * The callbacks capture the activity from the time of the request; show checks isFinishing
     * before adding a view.
     */
    private SVGAParser.ParseCompletion completion(Activity activity, String key) {
        return new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                // The entity is cached before it is shown, so a later request for the same key
                // skips parsing even if this activity has finished.
                put(key, entity);
                show(activity, entity);
            }

            @Override
            public void onError() {
                // Nothing is cached on failure, so the next request for this key parses again.
                Logger.e("AnimationManager: animation failed " + key);
            }
        };
    }

    private void show(Activity activity, SVGAVideoEntity entity) {
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        SVGAImageView view = new SVGAImageView(activity);
        // With one loop and clearsAfterStop, the view goes blank after its single pass.
        view.setClearsAfterStop(true);
        view.setLoops(1);
        // The view is removed on a later pass of the root's message queue, not inside the finish
        // callback itself.
        view.setCallback((SvgaCallback) () -> root.post(() -> root.removeView(view)));
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVideoItem(entity);
        view.startAnimation();
    }
}
