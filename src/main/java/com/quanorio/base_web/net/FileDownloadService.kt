/*
 * Each instance builds its own OkHttp client and a Retrofit service on top. The client has a
 * 50L*1024*1024 = 52,428,800-byte disk cache, a 30 s connect timeout and a 60 s read timeout.
 * download returns an unexecuted Call, so the caller chooses enqueue or execute and closes the
 * body.
 */
package com.quanorio.base_web.net

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Downloads files by absolute url through FileDownloadApiService. Responses are cached under the
 * app's cache dir, so a document opened twice is fetched once.
 */
class FileDownloadService(context: Context) {

    private val apiService: FileDownloadApiService

    init {
        val client = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "file_download"), 50L * 1024 * 1024))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        // Every call passes an absolute @Url, which replaces this base url.
        apiService = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .build()
            .create(FileDownloadApiService::class.java)
    }

    fun download(url: String): Call<ResponseBody> = apiService.downloadFileService(url)
}
