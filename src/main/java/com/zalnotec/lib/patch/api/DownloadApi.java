/*
 * Declares the Retrofit endpoints that fetch a raw file body and a JSON-converted VersionInfo from
 * a full URL.
 */
package com.zalnotec.lib.patch.api;

import com.zalnotec.lib.bean.VersionInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    /**
     * 下载文件接口
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileService(@Url String fileUrl);

    /**
     * 下载版本信息文件接口
     */
    @GET
    Call<VersionInfo> downloadVersionJsonFileService(@Url String fileUrl);
}
