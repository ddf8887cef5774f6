/*
 * Retrofit service with one GET call whose full URL is given on each call through @Url.
 */
package com.zalnotec.lib.update;

import com.zalnotec.lib.bean.VersionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UpdateAppService {
    /**
     * 获取版本信息（ver.json）
     */
    @GET
    Call<VersionInfo> getVerService(@Url String url);
}
