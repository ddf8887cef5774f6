/*
 * Supplies the ExecutorService for GATT callbacks by delegating to
 * ClientComponent.ClientModule.provideGattCallbackExecutorService(). The factory holds no state,
 * so one static instance serves every create() call, and get() passes the module's result to k.a
 * along with a message about null returns.
 */
package com.polidea.rxandroidble;

import dagger.a.e;
import dagger.a.k;

import java.util.concurrent.ExecutorService;

public final class ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory implements e<ExecutorService> {

    private static final ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory INSTANCE = new ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory();

    public ExecutorService get() {
        return k.a(ClientComponent.ClientModule.provideGattCallbackExecutorService(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e<ExecutorService> create() {
        return INSTANCE;
    }

    /**
     * Calls the module method directly, skipping the k.a step that get() applies.
     */
    public static ExecutorService proxyProvideGattCallbackExecutorService() {
        return ClientComponent.ClientModule.provideGattCallbackExecutorService();
    }
}
