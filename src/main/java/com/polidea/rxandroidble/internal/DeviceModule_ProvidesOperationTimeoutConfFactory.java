/*
 * Produces the TimeoutConfiguration for device operations. get() asks the injected Provider for an
 * h_2 value, passes it to DeviceModule.providesOperationTimeoutConf, and then hands the result to
 * k.a together with a null-return message. create() wraps the given Provider in a new factory, so
 * the h_2 value is looked up only when get() runs.
 */
package com.polidea.rxandroidble.internal;

import com.polidea.rxandroidble.internal.operations.TimeoutConfiguration;

import dagger.a.e;
import dagger.a.k;

import javax.inject.Provider;

import rx.h_2;

public final class DeviceModule_ProvidesOperationTimeoutConfFactory implements e<TimeoutConfiguration> {
    private final Provider<h_2> timeoutSchedulerProvider;

    public DeviceModule_ProvidesOperationTimeoutConfFactory(Provider<h_2> timeoutSchedulerProvider) {
        this.timeoutSchedulerProvider = timeoutSchedulerProvider;
    }

    public TimeoutConfiguration get() {
        return k.a(DeviceModule.providesOperationTimeoutConf(this.timeoutSchedulerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e<TimeoutConfiguration> create(Provider<h_2> timeoutSchedulerProvider) {
        return new DeviceModule_ProvidesOperationTimeoutConfFactory(timeoutSchedulerProvider);
    }

    /**
     * Lets callers that already hold an h_2 value build the configuration without a Provider and
     * without the k.a step.
     */
    public static TimeoutConfiguration proxyProvidesOperationTimeoutConf(h_2 timeoutScheduler) {
        return DeviceModule.providesOperationTimeoutConf(timeoutScheduler);
    }
}
