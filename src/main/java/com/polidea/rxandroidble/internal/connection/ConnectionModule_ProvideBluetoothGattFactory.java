/*
 * Obtains the BluetoothGatt for a connection. get() asks the injected Provider for a
 * BluetoothGattProvider, passes it to ConnectionModule.provideBluetoothGatt, and hands the result
 * to k.a with a message about null returns.
 */
package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothGatt;

import dagger.a.e;
import dagger.a.k;

import javax.inject.Provider;

public final class ConnectionModule_ProvideBluetoothGattFactory implements e<BluetoothGatt> {
    /**
     * Stores a Provider rather than a BluetoothGattProvider itself, so the lookup is deferred
     * until each get() call.
     */
    private final Provider<BluetoothGattProvider> bluetoothGattProvider;

    public ConnectionModule_ProvideBluetoothGattFactory(Provider<BluetoothGattProvider> bluetoothGattProvider) {
        this.bluetoothGattProvider = bluetoothGattProvider;
    }

    public BluetoothGatt get() {
        return k.a(ConnectionModule.provideBluetoothGatt(this.bluetoothGattProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e<BluetoothGatt> create(Provider<BluetoothGattProvider> bluetoothGattProvider) {
        return new ConnectionModule_ProvideBluetoothGattFactory(bluetoothGattProvider);
    }

    /**
     * Direct path for callers that already have a BluetoothGattProvider; it skips the k.a step.
     */
    public static BluetoothGatt proxyProvideBluetoothGatt(BluetoothGattProvider bluetoothGattProvider) {
        return ConnectionModule.provideBluetoothGatt(bluetoothGattProvider);
    }
}
