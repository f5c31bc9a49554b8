/*
 * Downloads, unpacks and loads a native face-beautify SDK, then runs camera frames from two RTC
 * paths through its renderer. A downloaded zip is extracted and its libraries loaded, after which
 * the SDK is initialized and isSdkReady raised; initFromCache does the same from an earlier
 * extraction. Renderer use waits for that flag. startRongCallBeauty draws each frame's texture in
 * place, while startRCRTCBeauty hands byte frames to the effect thread under frameLock and
 * forwards every frame to an outside video source. Beauty levels and the filter persist in shared
 * preferences.
 */
package com.meldatra.tmyl.beauty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;

import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.util.FileUtil;
import com.faceunity.nama.FURenderer;
import com.faceunity.wrapper.faceunity;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.log.util.LogUtil;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.rtc.RtcVideoSource;
import com.meldatra.tmyl.utils.DeviceUtils2;
import com.meldatra.tmyl.utils.ZipUtils;

import io.agora.rtc.mediaio.MediaIO;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.rong.calllib.RongCallClient;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一个美颜模块，处理美颜的加载&处理后的数据分发机制
 */
public class BeautyModule {

    /** 渲染器 */
    private FURenderer renderer;

    /**
     * Newest camera frame bytes, the renderer's input; in the byte-frame path it is only touched
     * while frameLock is held.
     */
    private byte[] frameData;

    /**
     * Renderer output buffer: frameRunnable draws into it on the effect thread, and the byte-frame
     * listener hands back a copy of it.
     */
    private byte[] frameCopy;

    /** 单独开启美颜线程处理接收的数据 */
    private Handler renderHandler;

    public String getVersion() {
        return VERSION;
    }

    // Faceunity 美颜版本
    private final String VERSION = "v7.2.0";

    // /data/data/pkg/files/beauty/v7.2.0
    private final String beautyDir = UiHelper.getAppContext().getFilesDir().getAbsolutePath()
            + File.separator + "beauty" + File.separator + VERSION;

    // Beauty_Android_SDK_v7.2.0_armeabi-v7a/
    private final String sdkDir = beautyDir + File.separator
            + String.format("Beauty_Android_SDK_%s_armeabi-v7a", VERSION);

    // /data/data/pkg/files/beauty/v7.2.0/Beauty_Android_SDK_v7.2.0_armeabi-v7a.zip
    private final String sdkZipFile = sdkDir + ".zip";

    public String getAssetsPath() {
        return sdkDir + File.separator + "assets";
    }

    public String getLibsPath() {
        return sdkDir + File.separator + "libs" + File.separator + "armeabi-v7a";
    }

    private int unzipCount = 0;

    /**
     * Raised only after the native libraries load and the SDK initializes; every renderer entry
     * point checks it, reading it on frame threads while load callbacks set it.
     */
    private AtomicBoolean isSdkReady = new AtomicBoolean(false);

    private final String TAG = "[beauty]";

    /**
     * 初始化美颜实例
     */
    public void initRenderer() {
        // The renderer is built at most once and only when the SDK is ready, so frame listeners
        // can call this on every frame; saved levels and filter are pushed into it at once.
        if (isSdkReady.get() && renderer == null) {
            renderer = new FURenderer.Builder(UiHelper.getAppContext())
                    .setCreateEglContext(true)
                    .setInputImageOrientation(DeviceUtils2.getCameraOrientation())
                    .setInputImageFormat(0)
                    .setOnSystemErrorListener((code, msg) -> {
                        LogUtil.e(msg);
                    })
                    .build();
            applySettings();
        }

        // The effect thread is created even before the SDK is ready, and again after
        // onSurfaceDestroyed has cleared renderHandler.
        if (renderHandler == null) {
            HandlerThread thread = new HandlerThread("effect");
            thread.start();
            renderHandler = new Handler(thread.getLooper());
        }
    }

    public boolean isSdkReady() {
        return this.isSdkReady.get();
    }

    public void startRongCallBeauty() {
        initRenderer();

        // Encoder-texture mode is set on the call engine before the listener is registered; the
        // listener works on each frame's OES texture id.
        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();
        builder.enableEncoderTexture(true);
        RongCallClient.getInstance().setRTCConfig(builder);

        firstFrame = true;
        RongCallClient.getInstance().registerVideoFrameListener(frame -> {
            if (isSdkReady()) {
                initRenderer();
                frameData = frame.getData();
                if (firstFrame) {
                    firstFrame = false;
                    onSurfaceCreated();
                }
                width = frame.getWidth();
                height = frame.getHeight();
                // 切换摄像头后跳过若干帧
                if (skipFrames > 0) {
                    skipFrames--;
                    return frame;
                }
                // Drawing happens here on the listener's own thread, and the frame is passed on
                // with the output texture id in place of the camera's.
                int texOutId = renderer.onDrawFrameSingleInput(frame.getOesTextureId(),
                        width, height);
                frame.setOesTextureId(texOutId);
            }
            return frame;
        });
    }

    private boolean firstFrame = true;

    private int width = 0;
    private int height = 0;

    private int skipFrames = -1;
    private final int skipFrameTotal = 5;

    public void startRCRTCBeauty(RtcVideoSource source) {
        initRenderer();

        firstFrame = true;
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoFrameListener(new IRCRTCVideoOutputFrameListener() {
            @Override
            public RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame frame) {
                if (isSdkReady()) {
                    initRenderer();
                    synchronized (frameLock) {
                        // The renderer reads frameData later on the effect thread, so it gets its
                        // own copy rather than the frame's array.
                        frameData = Arrays.copyOf(frame.getData(), frame.getData().length);
                        if (firstFrame) {
                            firstFrame = false;
                            // The first frame seeds frameCopy with its raw pixels, so the first
                            // frame handed back is not beautified.
                            frameCopy = Arrays.copyOf(frameData, frameData.length);
                            onSurfaceCreated();
                        }
                        // The output buffer is reallocated when the frame size changes; for NV21
                        // frames, going from 640x480 (460800 bytes) to 1280x720 (1382400 bytes)
                        // reallocates it.
                        if (frameCopy == null || frameCopy.length != frameData.length) {
                            frameCopy = Arrays.copyOf(frameData, frameData.length);
                        }
                        width = frame.getWidth();
                        height = frame.getHeight();
                        // frameRunnable needs frameLock, which this block still holds, so it
                        // cannot draw until after the copy below; the data handed back is what an
                        // earlier render left in frameCopy.
                        renderHandler.post(frameRunnable);
                        // A copy is returned so later renders into frameCopy do not change a frame
                        // already passed on.
                        frame.setData(Arrays.copyOf(frameCopy, frameCopy.length));
                    }
                }

                // Forwarding runs whether or not the SDK is ready, so the source gets raw or
                // beautified bytes; the timestamp is divided by 1,000,000, e.g. 2,000,000,000
                // becomes 2000.
                if (source != null && source.isEnabled()) {
                    source.getVideoFrameConsumer().consumeByteArrayFrame(frame.getData(),
                            MediaIO.PixelFormat.NV21.intValue(),
                            frame.getWidth(),
                            frame.getHeight(),
                            frame.getRotation(),
                            frame.getTimestamp() / 1000000);
                } else {
                    Log.w(TAG, "agrgo videosource not enable");
                }
                return frame;
            }
        });
    }

    /**
     * Guards frameData, frameCopy, width and height between the byte-frame listener and the effect
     * thread.
     */
    private final Object frameLock = new Object();

    /**
     * Runs on the effect thread: renders frameData into frameCopy at the last stored frame size,
     * and does nothing while no renderer exists.
     */
    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (frameLock) {
                if (renderer != null) {
                    renderer.onDrawFrameSingleInput(frameData,
                            width, height, 2, frameCopy,
                            width, height);
                }
            }
        }
    };

    /**
     * Posts the SDK's surface setup onto the effect thread; it does nothing without a ready SDK, a
     * handler and a renderer.
     */
    public void onSurfaceCreated() {
        if (isSdkReady()) {
            if (renderHandler != null && renderer != null) {
                renderHandler.post(this::dispatchSurfaceCreated);
            }
        }
    }

    private void dispatchSurfaceCreated() {
        Logger.i("onSurfaceCreated");
        renderer.onSurfaceCreated();
    }

    /**
     * Runs surface teardown on the effect thread and waits up to 500 ms, then quits that looper
     * and drops the handler so the next initRenderer starts a new thread; the renderer itself
     * stays set and is reused.
     */
    public void onSurfaceDestroyed() {
        if(isSdkReady()) {
            if (renderHandler != null && renderer != null) {
                CountDownLatch countDownLatch = new CountDownLatch(1);
                renderHandler.post(() -> dispatchSurfaceDestroyed(countDownLatch));
                try {
                    countDownLatch.await(500, TimeUnit.MILLISECONDS);
                    // quitSafely still delivers messages already due, so a teardown still queued
                    // after the wait runs before the thread stops.
                    renderHandler.getLooper().quitSafely();
                    renderHandler = null;
                } catch (InterruptedException e) {
                    renderHandler = null;
                    e.printStackTrace();
                }
            }
        }
    }

    private void dispatchSurfaceDestroyed(CountDownLatch countDownLatch) {
        Logger.i("onSurfaceDestroyed");
        renderer.onSurfaceDestroyed();
        countDownLatch.countDown();
    }

    /**
     * Arms the five-frame skip before telling the renderer the new camera type and rotation; it
     * does nothing until the SDK is ready and a renderer exists.
     */
    public void notifyCameraChange(int rongCallCameraType, int rotation) {
        if (isSdkReady()) {
            if (renderer != null) {
                skipFrames = skipFrameTotal;
                Logger.i("onCameraChange,camera type = " + rongCallCameraType);
                renderer.onCameraChanged(rongCallCameraType, rotation);
            }
        }
    }

    public FURenderer getRenderer() {
        return renderer;
    }

    /** 美颜设置: smoothing (BLUR), whitening (COLOR) and rosiness (RED) from 0 to 100, and a filter of FILTERS; kept across starts. */
    public static final String BLUR = "blur", COLOR = "color", RED = "red";
    public static final String[] FILTERS = {"origin", "natural", "fresh", "warm"};

    /**
     * Levels are stored under "beauty_" plus the setting name, e.g. BLUR reads "beauty_blur", and
     * an unset level reads as 50.
     */
    public int getLevel(String setting) {
        return SharedPrefsHelper.getInstance().getInt("beauty_" + setting, 50);
    }

    /**
     * Saving also reapplies every setting; before the renderer exists the value is only stored,
     * and initRenderer applies it later.
     */
    public void setLevel(String setting, int level) {
        SharedPrefsHelper.getInstance().putInt("beauty_" + setting, level);
        applySettings();
    }

    public String getFilter() {
        return SharedPrefsHelper.getInstance().getString("beauty_filter", FILTERS[0]);
    }

    public void setFilter(String filter) {
        SharedPrefsHelper.getInstance().putString("beauty_filter", filter);
        applySettings();
    }

    /**
     * Levels from 0 to 100 become fractions for the renderer, e.g. a stored 75 is passed as 0.75;
     * nothing happens before the renderer is built.
     */
    private void applySettings() {
        if (renderer != null) {
            renderer.onBlurLevelSelected(getLevel(BLUR) / 100f);
            renderer.onColorLevelSelected(getLevel(COLOR) / 100f);
            renderer.onRedLevelSelected(getLevel(RED) / 100f);
            renderer.onFilterNameSelected(getFilter());
        }
    }

    /**
     * 加载so本地缓存
     *
     * @param context
     * @return 是否加载成功
     */
    public boolean initFromCache(Context context) {
        // The cache counts only when the version folder, the downloaded zip and the extracted SDK
        // folder all exist, so the zip kept after extraction is part of the check.
        File beautyDir = new File(this.beautyDir);
        File zipFile = new File(sdkZipFile);
        File sdkDir = new File(this.sdkDir);
        boolean hasCache = beautyDir.exists() && zipFile.exists() && sdkDir.exists();
        if (hasCache) {
            // Libraries must load before the SDK initializes from the assets folder; a link
            // failure clears the flag and deletes the whole version folder, so a later call finds
            // no cache.
            try {
                //加载本地so
                faceunity.LoadConfig.loadLibrary(getLibsPath());
                //初始化FURender
                FURenderer.initFURenderer(context, getAssetsPath());
            } catch (UnsatisfiedLinkError e) {
                Logger.e(TAG + "so lib load fail," + e.getMessage());
                e.printStackTrace();
                isSdkReady.set(false);
                deleteBeautyDir();
                return false;
            }
            isSdkReady.set(true);
            Logger.i(TAG + "so lib is ready,load success");
            return true;
        } else {
            // Without a full cache, a leftover zip or SDK folder is removed before false is
            // returned.
            if (zipFile.exists()){
                zipFile.delete();
            }
            if (sdkDir.exists()) {
                sdkDir.delete();
            }
        }
        return false;
    }

    /**
     * 下载美颜资源
     *
     * @param url 资源地址
     */
    public void downloadBeautyResource(String url) {
        if (TextUtils.isEmpty(url))
            return;

        File zipFile = new File(sdkZipFile);
        // The zip is saved to sdkZipFile; passIfAlreadyCompleted(false) makes the task fetch again
        // even if a finished file is already there.
        DownloadTask task = new DownloadTask.Builder(url, zipFile)
                .setFilename(zipFile.getName())
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();

        task.enqueue(new DownloadListener() {
            @Override
            public void taskStart(DownloadTask task) {
                Logger.i(TAG + "download beauty file start");
            }

            @Override
            public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {

            }

            @Override
            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // A reported exception is only logged; otherwise the saved file is extracted into
                // the version folder and loaded.
                if (realCause != null) {
                    Logger.e(TAG + "download beauty file fail," + realCause.getMessage());
                } else {
                    Logger.i(TAG + "download beauty file success,ready unzip and load");
                    unzipCount = 0;
                    unzipAndLoad(task.getFile().getAbsolutePath(), beautyDir);
                }
            }
        });
    }

    /**
     * 解压并加载资源
     */
    @SuppressLint("CheckResult")
    private void unzipAndLoad(String zipFilePath, String zipDir) {
        // Extraction and library loading run inside the Observable, on threads set by the
        // MainScheduler transformer; an error first deletes the version folder and is then logged,
        // while success goes to onResourceReady.
        Observable.create((ObservableOnSubscribe<Object>) e -> extractAndLoadLibrary(zipFilePath, zipDir, e))
                .compose(MainScheduler.get())
                .doOnError(throwable -> onLoadError(throwable))
                .subscribe(ok -> onResourceReady((Boolean) ok),
                        throwable -> Logger.e(TAG + "beauty resource load fail," + throwable.getMessage()));
    }

    private void extractAndLoadLibrary(String zipFilePath, String zipDir, ObservableEmitter e) throws Exception {
        ZipUtils.unzip(zipFilePath, zipDir);
        faceunity.LoadConfig.loadLibrary(getLibsPath());
        e.onNext(true);
        e.onComplete();
    }

    /**
     * Deleting the folder keeps a half-extracted SDK from passing the initFromCache check.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        deleteBeautyDir();
        throwable.printStackTrace();
    }

    /**
     * The SDK is initialized and marked ready only after its libraries loaded; the renderer itself
     * is created by the next initRenderer call, such as one from the next frame.
     */
    private void onResourceReady(Boolean ok) throws Exception {
        Logger.i(TAG + "beauty resource unzip and load success!");
        FURenderer.initFURenderer(UiHelper.getAppContext(), getAssetsPath());
        isSdkReady.set(true);
    }

    private void deleteBeautyDir() {
        FileUtil.deleteDir(new File(beautyDir));
    }
}
