// Stand-in for ByteDance's Hume channel reader (not available here): reads the channel name written into the
// installed APK's signing block. This build writes none, so there is no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
