/*
 * Read-only set of tab visibility flags. Each boolean has a getter and no setter, so it is false
 * unless filled through reflection.
 */
package com.meldatra.tmyl.bean.other;

public class UserSelfSwitchConfig {
    //邀约房间显示
    private boolean showInteractTab;
    //3p视频房、语音房显示
    private boolean showRoom3pTab;
    //1v1私密直播显示
    private boolean showLive1pTab;
    //9p语音房显示
    private boolean showChat9pTab;

    public boolean isShowInteractTab() {
        return showInteractTab;
    }

    public boolean isShowRoom3pTab() {
        return showRoom3pTab;
    }

    public boolean isShowLive1pTab() {
        return showLive1pTab;
    }

    public boolean isShowChat9pTab() {
        return showChat9pTab;
    }

    /**
     * Kept apart from the tab flags but follows the same rule: false unless filled through
     * reflection.
     */
    private boolean showSuperVip;

    public boolean isShowSuperVip() {
        return showSuperVip;
    }
}
