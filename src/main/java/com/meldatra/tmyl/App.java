package com.meldatra.tmyl;

import android.app.Application;

import com.comm.lib.app.AppManager;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DynamicLoadManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application: tracks the activities and starts the app's hubs (database, IM, rooms, dynamic modules).
 */
public class App extends Application {

    /** RongCloud app key: a placeholder, like the other service keys of this build. */
    private static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so the activity tracker sees every activity from the first one on.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        UiHelper.init();
        // Called for the instance it makes. The result is not used.
        DatabaseManager.getInstance();
        RongCloudManager.getInstance().init(this, RONG_APP_KEY);
        RoomManager.getInstance().init(this);
        // OkDownload (the dynamic modules' downloads) takes its context from its provider, which a device starts
        // before the application; where no provider was started, the application's is handed on.
        if (OkDownloadProvider.context == null) {
            OkDownloadProvider.context = this;
        }
        // Started after OkDownload has a context, since the dynamic modules download through it.
        DynamicLoadManager.getInstance().init(this);
        // The refresh layouts declare no footer of their own: without a default one, no list could load its next page.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
