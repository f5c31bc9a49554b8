/*
 * Gathers device and app identity at construction: every field is computed in its initializer, so
 * building one instance reads the channel, device ids, IMEI and MEID values, OAID, build info,
 * network state and an install id in one go. The IMEI and MEID reads take the current activity
 * from AppManager, so their results depend on which activity is current when the object is built.
 */
package com.meldatra.tmyl.bean.request;

import android.os.Build;
import android.provider.Settings;

import com.comm.lib.app.AppManager;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.util.AppUtil;
import com.meldatra.tmyl.comm.AppContext;
import com.meldatra.tmyl.comm.ChannelUtils;
import com.meldatra.tmyl.utils.DeviceUtils;
import com.meldatra.tmyl.utils.OaidHelper;
import com.meldatra.tmyl.utils.PhoneInfoUtils;

import java.io.Serializable;
import java.util.UUID;

/************ 用户隐私信息请求体 ************/
public class PrivacyRequest implements Serializable {

    private String channel = ChannelUtils.getChannel(AppContext.getContext());

    private String platform = "ANDROID";

    /**
     * Read from DeviceUtils once per instance; a later change is not seen by an object already
     * built.
     */
    private String deviceId = DeviceUtils.getDeviceId();

    private String androidId = Settings.System.getString(AppContext.getContext().getContentResolver(), Settings.System.ANDROID_ID);

    private String version = "5.3.6";

    private String pkgDate = "202105191433";

    private String pkg = "com.zhiqin.qsb";

    private String pkgSign = AppUtil.getSignature(AppContext.getContext());

    private String brand = Build.MANUFACTURER;

    private String model = Build.MODEL;

    /**
     * The network state is turned into its string form by concatenation.
     */
    private String networkType = NetworkUtils.getNetworkState(AppContext.getContext()) + "";

    private String imei = PhoneInfoUtils.getImei(AppManager.getInstance().currentActivity());

    private String imei2 = PhoneInfoUtils.getImei2(AppManager.getInstance().currentActivity());

    private String imei3 = PhoneInfoUtils.getImei3(AppManager.getInstance().currentActivity());

    private String meid = PhoneInfoUtils.getMeid(AppManager.getInstance().currentActivity());
    /**
     * Taken from the OaidHelper singleton at construction, so it holds whatever value the helper
     * has at that moment.
     */
    private String oaid = OaidHelper.getInstance().getOaid();

    /**
     * Numeric SDK level of the device, separate from the version string above.
     */
    private int apiLv = Build.VERSION.SDK_INT;

    private String appName = "牵手吧";

    private boolean emulator = DeviceUtils.isEmulator();

    /**
     * Runs during field initialization, after the fields above, so the preference read and
     * possible write happen on every construction.
     */
    private String installId = randomUUID();

    // 读取已保存的安装标识，没有时生成并保存
    private String randomUUID(){
        String installId = SharedPrefsHelper.getInstance().getString("installId",null);
        // Null means no id has been saved yet; a non-null value is returned unchanged.
        if (installId == null) {
            installId =  UUID.randomUUID().toString();
            // Saved under the same key it is read from, so the next construction finds it and
            // skips generation.
            SharedPrefsHelper.getInstance().putString("installId",installId);
        }
        return installId;
    }
}
