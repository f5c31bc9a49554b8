// Stand-in for RongCloud IMKit (IM service, not available here): playback events of AudioPlayManager.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
