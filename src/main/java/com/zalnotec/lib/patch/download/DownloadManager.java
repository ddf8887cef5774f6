/*
 * Wraps one OkHttp client and one Retrofit DownloadApi behind a lazily created shared instance. It
 * turns their asynchronous calls into ResultCallback success or error events. The constructor runs
 * init, which builds the client with 10-second timeouts and then Retrofit on
 * UpdateConfig.getBaseUrl() with a Gson converter. The client must exist first because Retrofit is
 * given it. writeToDisk separately saves downloaded bytes through a temporary file.
 */
package com.zalnotec.lib.patch.download;

import android.util.Log;

import com.lordebex.util.L;
import com.zalnotec.lib.bean.VersionInfo;
import com.zalnotec.lib.patch.api.DownloadApi;
import com.zalnotec.lib.util.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件下载管理
 */
public class DownloadManager {
    public static final String TAG = DownloadManager.class.getSimpleName();
    private static DownloadManager instance;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private DownloadApi api;

    public DownloadManager() {
        init();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Repeat calls keep the existing client and Retrofit because of the null checks; only the
     * DownloadApi proxy is re-created.
     */
    public void init() {
        createHttpClient();
        createApi();
    }

    private void createHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }

    private void createApi() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(UpdateConfig.getBaseUrl())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        api = retrofit.create(DownloadApi.class);
    }

    /**
     * 版本信息获取
     */
    public void fetchVersionInfo(String urlPrex, final ResultCallback<VersionInfo> callback) {
        // clone gives a fresh Call for each request, since a Retrofit Call can be executed only
        // once; an absolute @Url value overrides the base URL.
        api.downloadVersionJsonFileService(urlPrex).clone().enqueue(new Callback<VersionInfo>() {
            @Override
            public void onResponse(Call<VersionInfo> call, Response<VersionInfo> response) {
                // Any non-2xx code becomes an error carrying the code, so 404 gives "response
                // code=404;..."; a 2xx with a null body still reaches onSuccess as null.
                boolean success = response.isSuccessful();
                if (!success) {
                    callback.onError(new Exception("response code=" + response.code() + ";response isSuccessful is false!"));
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<VersionInfo> call, Throwable t) {
                L.d(TAG, "网络异常(" + t.toString() + ")");
                // Connection failures, timeouts and conversion errors arrive here.
                callback.onError(t);
            }
        });
    }

    /**
     * 文件下载
     *
     * @param url      文件地址
     * @param callback 下载回调
     */
    public void downloadFile(String url, final ResultCallback<ResponseBody> callback) {
        // The endpoint is @Streaming, so the body is not buffered in memory; whoever receives it
        // in onSuccess reads and closes it.
        api.downloadFileService(url).clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                boolean success = response.isSuccessful();
                if (!success) {
                    callback.onError(new Exception("response code=" + response.code() + ";response isSuccessful is false!"));
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                L.d(TAG, "网络异常(" + t.toString() + ")");
                callback.onError(t);
            }
        });
    }


    /**
     * 把文件内容先写到临时文件，再重命名为目标文件。
     *
     * @param content    文件内容
     * @param targetPath 目标路径
     */
    public void writeToDisk(byte[] content, String targetPath) throws IOException {
        Log.i(TAG, "writeToDisk targetPath:" + targetPath);
        // For targetPath "/a/p.apk" the bytes go first to "/a/p.apk.tmp" in the same directory,
        // and the target name is used only after the write and flush complete.
        File patch = new File(targetPath + ".tmp");
        File dir = patch.getParentFile();
        OutputStream os = null;
        // Missing parent directories are created; the mkdirs result is not checked, so a failure
        // surfaces as an IOException from FileOutputStream.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            os = new FileOutputStream(patch);
            os.write(content, 0, content.length);
            os.flush();
            patch.renameTo(new File(targetPath));
        } finally {
            // After a successful rename the .tmp path no longer exists, so this delete only
            // removes a leftover when writing or renaming did not complete; an IOException from
            // writing still propagates after this cleanup.
            patch.delete();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * onSuccess may receive null, as both fetch methods pass the response body through unchecked.
     */
    public interface ResultCallback<T> {
        void onSuccess(T response);

        void onError(Throwable t);
    }
}
