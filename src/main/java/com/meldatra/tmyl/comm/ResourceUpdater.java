/*
 * Keeps a local resource pack in step with a JSON description the server sends. checkAndDownload
 * parses it; if the saved zip or unpacked folder is missing, or the zip's MD5 differs, both are
 * deleted and the zip is downloaded again. The MD5 from the description is kept in expectedMd5 and
 * checked once the download finishes, before the zip is unpacked into the res folder on an IO
 * thread. Failed downloads are retried after a delay through the same singleton.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.FileUtil;
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.bean.other.ResourceBean;
import com.meldatra.tmyl.utils.ZipUtils;

import io.reactivex.Observable;

import java.io.File;

/**
 * Desc: 资源包热更新
 */
public class ResourceUpdater {

    private static class SingletonHolder {
        private static final ResourceUpdater INSTANCE = new ResourceUpdater();
    }

    public static ResourceUpdater getInstance() { return ResourceUpdater.SingletonHolder.INSTANCE; }


    private final String zipFileName = "res.zip";
    private final String resourceDirName = "res";

    /**
     * Written in checkAndDownload's onNext and read on the IO thread in unzipResource, so it is
     * volatile.
     */
    private volatile String expectedMd5;


    public String getResourcePath(String name) {
        return FileUtil.getFilePath(UiHelper.getContext(), name);
    }

    @SuppressLint("CheckResult")
    public void checkAndDownload(String resUrl) {
        if (TextUtils.isEmpty(resUrl)) return;

        // prepareResource emits a bean only when a download is needed. When the files match, it
        // completes empty and onNext does not run.
        Observable
                .create((io.reactivex.ObservableOnSubscribe<Object>) emitter -> prepareResource(resUrl, emitter))
                .compose(MainScheduler.defaultSchedulers())
                .subscribe(new io.reactivex.Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        ResourceBean bean = (ResourceBean) o;
                        expectedMd5 = bean.getMd5();
                        downloadResource(bean.getDownUrl(), bean.getResFile());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * url is the JSON description, parsed into a ResourceBean. TextUtils.equals treats two null
     * MD5 values as equal, and one null against a non-null value as different.
     */
    private void prepareResource(String url, io.reactivex.ObservableEmitter emitter) throws Exception {
        ResourceBean resourceInfo = JsonHelper.getInstance().getParser().fromJson(url, ResourceBean.class);

        String zipPath = getResourcePath(zipFileName);
        File zipFile = new File(zipPath);
        File resFile = new File(getResourcePath(resourceDirName));
        if (resFile.exists() && zipFile.exists() && TextUtils.equals(FileUtil.getFileMD5(zipFile), resourceInfo.getMd5())) {
            emitter.onComplete();
        } else {
            if (zipFile.exists()) zipFile.delete();
            if (resFile.exists()) resFile.delete();
            // The bean's resFile is set to the fixed res.zip path, and downloadResource writes
            // there.
            resourceInfo.setResFile(zipPath);
            emitter.onNext(resourceInfo);
            emitter.onComplete();
        }

    }

    /**
     * Counts failed downloads for the life of the singleton. Nothing here resets it, so at most
     * five retries are made in total.
     */
    private int retryCount = 0;

    private void downloadResource(String downUrl, String resFile) {
        DownloadManager.getInstance().download(downUrl, new File(resFile), new DownloadManager.DownloadCallback() {
            @Override
            public void onStart() {
                com.orhanobut.logger.Logger.d("download resource file start");
            }

            @Override
            public void onFinish(String path) {
                unzipResource(path, getResourcePath(resourceDirName));
            }

            @Override
            public void onFailed() {
                // Each retry is posted to the main thread two seconds later and reruns
                // downloadResource with the same URL and path.
                if (++retryCount <= 5) {
                    MainThreadPoster.getInstance().postDelayed(() -> retryDownload(downUrl, resFile), 2 * 1000);
                }
            }

            private void retryDownload(String downUrl, String resFile) {
                ResourceUpdater.this.downloadResource(downUrl, resFile);
            }

            @Override
            public void onProgress(long current, int progress) {
            }
        });
    }

    private void unzipResource(String zipPath, String resPath) {
        Observable
                .create((io.reactivex.ObservableOnSubscribe<Boolean>) emitter -> {
                    File zipFile = new File(zipPath);
                    // A zip whose MD5 does not match expectedMd5 is deleted and nothing is
                    // unpacked. Since the zip is then gone, the next checkAndDownload fetches it
                    // again.
                    if (!TextUtils.equals(FileUtil.getFileMD5(zipFile), expectedMd5)) {
                        zipFile.delete();
                        emitter.onComplete();
                        return;
                    }
                    ZipUtils.unzip(zipPath, resPath);
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnError((io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace)
                .subscribe((io.reactivex.functions.Consumer<Boolean>) unzipSuccess -> com.orhanobut.logger.Logger.d("unzip resource file done!"),
                        (io.reactivex.functions.Consumer<Throwable>) throwable -> { });

    }
}
