// Stand-in for EasyPhotos' settings: the FileProvider authority the camera capture is shared through.
package com.huantansheng.easyphotos.setting;

public class Setting {

    public static String fileProviderAuthority;
}
