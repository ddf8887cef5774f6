/*
 * Constructs RxBleConnectionConnectorImpl instances from five injected Providers: the
 * BluetoothDevice, the RxBleRadio, the RxBleAdapterWrapper, an e_2 stream of BleAdapterState
 * values, and a ConnectionComponent.Builder. The Providers are stored at construction but resolved
 * only inside get(), so each connector is built from whatever the Providers return at that moment.
 * A constructor call cannot yield null, so unlike the module-method factories the result is not
 * passed through k.a.
 */
package com.polidea.rxandroidble.internal.connection;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble.RxBleAdapterStateObservable;
import com.polidea.rxandroidble.internal.RxBleRadio;
import com.polidea.rxandroidble.internal.util.RxBleAdapterWrapper;

import dagger.a.e;

import javax.inject.Provider;

import rx.e_2;

public final class RxBleConnectionConnectorImpl_Factory implements e<RxBleConnectionConnectorImpl> {
    private final Provider<BluetoothDevice> bluetoothDeviceProvider;
    private final Provider<RxBleRadio> rxBleRadioProvider;
    private final Provider<RxBleAdapterWrapper> rxBleAdapterWrapperProvider;
    /**
     * The Provider must yield the fully parameterised e_2<BleAdapterState> type, matching the
     * connector's constructor parameter.
     */
    private final Provider<e_2<RxBleAdapterStateObservable.BleAdapterState>> adapterStateObservableProvider;
    private final Provider<ConnectionComponent.Builder> connectionComponentBuilderProvider;

    public RxBleConnectionConnectorImpl_Factory(Provider<BluetoothDevice> bluetoothDeviceProvider, Provider<RxBleRadio> rxBleRadioProvider, Provider<RxBleAdapterWrapper> rxBleAdapterWrapperProvider, Provider<e_2<RxBleAdapterStateObservable.BleAdapterState>> adapterStateObservableProvider, Provider<ConnectionComponent.Builder> connectionComponentBuilderProvider) {
        this.bluetoothDeviceProvider = bluetoothDeviceProvider;
        this.rxBleRadioProvider = rxBleRadioProvider;
        this.rxBleAdapterWrapperProvider = rxBleAdapterWrapperProvider;
        this.adapterStateObservableProvider = adapterStateObservableProvider;
        this.connectionComponentBuilderProvider = connectionComponentBuilderProvider;
    }

    /**
     * Each Provider.get() runs once per call, left to right in argument order. Nothing is cached
     * here, so two get() calls produce two separate connectors.
     */
    public RxBleConnectionConnectorImpl get() {
        return new RxBleConnectionConnectorImpl(this.bluetoothDeviceProvider.get(), this.rxBleRadioProvider.get(), this.rxBleAdapterWrapperProvider.get(), this.adapterStateObservableProvider.get(), this.connectionComponentBuilderProvider.get());
    }

    /**
     * Static entry point that takes the same five Providers as the constructor and returns a new
     * factory each time it is called.
     */
    public static e<RxBleConnectionConnectorImpl> create(Provider<BluetoothDevice> bluetoothDeviceProvider, Provider<RxBleRadio> rxBleRadioProvider, Provider<RxBleAdapterWrapper> rxBleAdapterWrapperProvider, Provider<e_2<RxBleAdapterStateObservable.BleAdapterState>> adapterStateObservableProvider, Provider<ConnectionComponent.Builder> connectionComponentBuilderProvider) {
        return new RxBleConnectionConnectorImpl_Factory(bluetoothDeviceProvider, rxBleRadioProvider, rxBleAdapterWrapperProvider, adapterStateObservableProvider, connectionComponentBuilderProvider);
    }
}
