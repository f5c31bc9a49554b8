/*
 * Stamps each request object with device, app and network details when it is created. Field
 * initializers run in textual order on every construction, reading the context, the current
 * activity, shared preferences and system properties. Subclasses inherit all of these fields. Two
 * tokens and apiVersion can be changed afterwards through setters. refreshPhoneInfo reloads the
 * phone identifiers and oaid later. installId is read from shared preferences and generated only
 * once, so every request on one install carries the same value.
 */
package com.meldatra.tmyl.bean.request;

import android.os.Build;
import android.provider.Settings;

import com.comm.lib.app.AppManager;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.util.AppUtil;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.comm.ChannelUtils;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.utils.DeviceUtils;
import com.meldatra.tmyl.utils.OaidHelper;
import com.meldatra.tmyl.utils.PhoneInfoUtils;

import java.io.Serializable;
import java.util.UUID;

/**
 * 基本的Request参数
 */
public class BaseRequest implements Serializable {

    /**
     * Every field initializer runs on each construction, so creating any request reads the device
     * and context state again. UiHelper's context must already be available at that point.
     */
    private String channel = ChannelUtils.getChannel(UiHelper.getContext());
    private String platform = "ANDROID";
    private String deviceId = DeviceUtils.getDeviceId();
    /**
     * Both tokens stay null unless their setters are called; nothing during construction fills
     * them.
     */
    private String deviceCheckToken;
    private String mobileOneKeyToken;
    private String androidId = Settings.System.getString(UiHelper.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    private String mac = DeviceUtils.getMacAddress(UiHelper.getContext());
    /**
     * Fixed strings written into every instance, so they change only by editing the code.
     */
    private String version = "5.3.6";
    private String pkgDate = "202105191433";
    private String pkg = "com.zhiqin.qsb";
    private String pkgSign = AppUtil.getAppSign(UiHelper.getContext());
    private String brand = Build.MANUFACTURER;
    private String model = Build.MODEL;
    /**
     * Concatenation with an empty string turns the returned network state into its text form.
     */
    private String networkType = "" + NetworkUtils.getNetworkState(UiHelper.getContext());
    /**
     * Reads through whichever activity AppManager reports as current at construction time;
     * refreshPhoneInfo repeats these same calls later.
     */
    private String imei = PhoneInfoUtils.getImei(AppManager.getInstance().currentActivity());
    private String imei2 = PhoneInfoUtils.getImei2(AppManager.getInstance().currentActivity());
    private String imei3 = PhoneInfoUtils.getImei3(AppManager.getInstance().currentActivity());
    private String meid = PhoneInfoUtils.getMeid(AppManager.getInstance().currentActivity());
    private String oaid = OaidHelper.getInstance().getOaid();
    private int apiLv = Build.VERSION.SDK_INT;
    private String appName = "\u7275\u624b\u5427";
    private boolean emulator = DeviceUtils.isEmulator();

    public String getDeviceCheckToken() {
        return deviceCheckToken;
    }

    public void setDeviceCheckToken(String deviceCheckToken) {
        this.deviceCheckToken = deviceCheckToken;
    }

    public String getMobileOneKeyToken() {
        return mobileOneKeyToken;
    }

    public void setMobileOneKeyToken(String mobileOneKeyToken) {
        this.mobileOneKeyToken = mobileOneKeyToken;
    }

    /**
     * Starts at 2 on every new instance; setApiVersion overrides it for one request only.
     */
    private int apiVersion = 2;

    public int getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    /**
     * Calls an instance method from a field initializer. This works because randomUUID touches no
     * instance fields, only SharedPrefsHelper.
     */
    private String installId = randomUUID();
    // Returns the stored install id, creating and saving a new one on first use
    private String randomUUID(){
        String installId = SharedPrefsHelper.getInstance().getString("installId", null);
        // A null read means no id has been saved yet. The new UUID is stored so that later
        // requests and later app runs reuse it.
        if(null == installId){
            installId = UUID.randomUUID().toString();
            SharedPrefsHelper.getInstance().putString("installId",installId);
        }
        return installId;
    }
    /**
     * Overwrites the three imei fields, meid and oaid with fresh reads. All other device fields,
     * such as mac and networkType, keep the values taken at construction.
     */
    public void refreshPhoneInfo(){
        imei = PhoneInfoUtils.getImei(AppManager.getInstance().currentActivity());
        imei2 = PhoneInfoUtils.getImei2(AppManager.getInstance().currentActivity());
        imei3 = PhoneInfoUtils.getImei3(AppManager.getInstance().currentActivity());
        meid = PhoneInfoUtils.getMeid(AppManager.getInstance().currentActivity());
        oaid = OaidHelper.getInstance().getOaid();
    }
}
