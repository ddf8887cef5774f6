/*
 * Supplies an Integer from ConnectionModule.gattWriteMtuOverhead(). get() boxes the int and passes
 * it to k.a with a null-return message, while one static instance serves every create() call.
 */
package com.polidea.rxandroidble.internal.connection;

import dagger.a.e;
import dagger.a.k;

public final class ConnectionModule_GattWriteMtuOverheadFactory implements e<Integer> {

    private static final ConnectionModule_GattWriteMtuOverheadFactory INSTANCE = new ConnectionModule_GattWriteMtuOverheadFactory();

    public Integer get() {
        return k.a(ConnectionModule.gattWriteMtuOverhead(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e<Integer> create() {
        return INSTANCE;
    }

    /**
     * Returns the primitive int directly, without boxing and without the k.a step.
     */
    public static int proxyGattWriteMtuOverhead() {
        return ConnectionModule.gattWriteMtuOverhead();
    }
}
