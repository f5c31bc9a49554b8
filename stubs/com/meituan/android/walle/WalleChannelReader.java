// Stand-in for the walle channel reader (not available here): reads the channel name written into the installed
// APK's signing block. This build writes none, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
