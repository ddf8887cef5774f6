/*
 * Supplies the main-thread h_2 value by delegating to
 * ClientComponent.ClientModule.provideMainThreadScheduler(). The factory holds no state, so every
 * create() call returns the same static instance.
 */
package com.polidea.rxandroidble;

import dagger.a.e;
import dagger.a.k;

import rx.h_2;

public final class ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory implements e<h_2> {

    private static final ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory INSTANCE = new ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory();

    public h_2 get() {
        return k.a(ClientComponent.ClientModule.provideMainThreadScheduler(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e<h_2> create() {
        return INSTANCE;
    }

    /**
     * Static shortcut that calls the module directly, without the k.a call made in get().
     */
    public static h_2 proxyProvideMainThreadScheduler() {
        return ClientComponent.ClientModule.provideMainThreadScheduler();
    }
}
