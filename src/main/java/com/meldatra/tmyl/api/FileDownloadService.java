/*
 * Retrofit calls that fetch an absolute URL as a streamed raw body, so a large file is not
 * buffered in memory.
 */
package com.meldatra.tmyl.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载文件信息
 */
public interface FileDownloadService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);

    @Streaming
    @GET
    Call<ResponseBody> getPayResponseBody(@Url String fileUrl);
}
