/*
 * Resolves the distribution channel string. A value saved in preferences wins; otherwise the
 * channel is read from the APK file. "999" is returned when there is no context or neither source
 * gives a value.
 */
package com.fentenix.alpha.utils.channel;

import android.content.Context;
import android.text.TextUtils;

import com.fentenix.alpha.AppContextHolder;
import com.fentenix.alpha.log.Logger;
import com.fentenix.alpha.utils.PrefsUtil;
import com.fentenix.apk.channel.ApkChannelReader;

/**
 * 渠道类
 */
public class ChannelUtil {

	private final static String TAG = "a";
	
	public static String getChannel(){
		Context context = AppContextHolder.getInstance().getContext();
		if(context == null){
			return "999";
		}else {
			String mChannelName = getChannelFromPrefs(context);
			// A stored "999" counts as empty, so the APK is read instead; for example, prefs "999"
			// and APK "abc" give "abc".
			if(TextUtils.isEmpty(mChannelName) || "999".equals(mChannelName)){
				mChannelName = getChannelFromApk(context);
			}else {
				Logger.info(TAG, "from SharedPreferences read channel value = " + mChannelName);
			}
			return mChannelName;
		}
	}
	
	private static String getChannelFromPrefs(Context context) {
		return 	PrefsUtil.getChannel(context);
	}
	
	private static String getChannelFromApk(Context context) {
		// The value read from the APK is not written back to preferences here, so each call
		// without a stored channel reads the APK again.
		String mChannelName = ApkChannelReader.read(context);
		if(TextUtils.isEmpty(mChannelName)){
			mChannelName = "999";
		}
		Logger.info(TAG, "from apk file read channel value = " + mChannelName);
		return mChannelName;
	}

}
