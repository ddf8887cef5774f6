/*
 * Wraps another relay so incoming values reach it one at a time through a SerializedConsumer,
 * while subscriptions and hasObservers pass straight through to the wrapped relay.
 */
package com.jakewharton.relay;

import rx.e_2;
import rx.l;

public class SerializedRelay<T, R> extends Relay<T, R> {

    private final Relay<T, R> relay;
    private final SerializedConsumer<T> serializer;

    public SerializedRelay(final Relay<T, R> relay) {
        super(new e_2.a<R>() {
            @Override
            public void call(final l<? super R> subscriber) {
                relay.unsafeSubscribe(subscriber);
            }
        });
        this.relay = relay;
        this.serializer = new SerializedConsumer<>(relay);
    }

    @Override
    public void call(final T t) {
        this.serializer.call(t);
    }

    @Override
    public boolean hasObservers() {
        return this.relay.hasObservers();
    }
}
