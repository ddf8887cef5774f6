/*
 * Builds one Retrofit service per instance, lazily and only once. getApiService runs the two
 * OkHttp hooks first, then the Retrofit hook, creates the proxy for the subclass's interface and
 * caches it for every later call. The base URL and the service class are read only on that first
 * call.
 */
package com.quanorio.lib_net;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit service of type T, built on first use from the hooks a subclass overrides: the base URL,
 * the service interface, and handlers for the OkHttp and Retrofit builders. Responses are read with
 * Gson; service methods may return RxJava 2 types or Call.
 */
public abstract class AbstractNetwork<T> {
    protected Context context;
    /**
     * Null until the first getApiService call, then the same proxy is returned for the life of the
     * instance.
     */
    private T apiService;

    public AbstractNetwork(Context context) {
        this.context = context;
    }

    protected abstract String getBaseUrl();

    protected abstract Class<T> getApiServiceClass();

    /**
     * Runs first, on a fresh builder. Whatever it returns is passed to okHttpClientHandler, so
     * settings added here reach the built client.
     */
    protected OkHttpClient.Builder okHttpClientBuilderHandler(OkHttpClient.Builder builder) {
        return builder;
    }

    protected OkHttpClient okHttpClientHandler(OkHttpClient.Builder builder) {
        return builder.build();
    }

    protected Retrofit.Builder retrofitBuilderHandler(Retrofit.Builder builder) {
        return builder;
    }

    /**
     * Synchronized so that two threads making the first call together cannot build two services.
     * After the first build the hooks never run again, so later changes to what they return are
     * not seen.
     */
    public synchronized T getApiService() {
        if (apiService == null) {
            OkHttpClient client = okHttpClientHandler(okHttpClientBuilderHandler(new OkHttpClient.Builder()));
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // The Retrofit hook gets a builder that already holds the base URL, the client, Gson
            // and the RxJava 2 adapter. It can add to these, but the defaults stay registered.
            apiService = retrofitBuilderHandler(builder).build().create(getApiServiceClass());
        }
        return apiService;
    }
}
