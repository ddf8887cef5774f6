/*
 * Builds the h_2 value for GATT callbacks from an ExecutorService. get() pulls the executor from
 * the injected Provider, passes it to ClientComponent.ClientModule.provideGattCallbackScheduler,
 * and hands the outcome to k.a with a null-return message. Unlike the stateless factories, each
 * create() call makes a new factory holding its own Provider.
 */
package com.polidea.rxandroidble;

import dagger.a.e;
import dagger.a.k;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.h_2;

public final class ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory implements e<h_2> {
    private final Provider<ExecutorService> executorServiceProvider;

    public ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory(Provider<ExecutorService> executorServiceProvider) {
        this.executorServiceProvider = executorServiceProvider;
    }

    /**
     * The executor is requested again on every get() call, so whether the same executor is reused
     * depends entirely on the Provider passed in.
     */
    public h_2 get() {
        return k.a(ClientComponent.ClientModule.provideGattCallbackScheduler(this.executorServiceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e<h_2> create(Provider<ExecutorService> executorServiceProvider) {
        return new ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory(executorServiceProvider);
    }

    public static h_2 proxyProvideGattCallbackScheduler(ExecutorService executorService) {
        return ClientComponent.ClientModule.provideGattCallbackScheduler(executorService);
    }
}
