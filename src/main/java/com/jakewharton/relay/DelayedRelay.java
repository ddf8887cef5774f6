/*
 * Relays values by handing each one, with its delay in milliseconds, to the single worker field
 * set at construction, inside a task that later pushes it to the subscribers listed in a shared
 * SubscriberState. The same state object serves as both the subscribe hook and the subscriber
 * registry. The onAdded hook set in create gives an added subscriber state.getLatest() through
 * emitFirst.
 */
package com.jakewharton.relay;

import java.util.concurrent.TimeUnit;

import rx.e_2;
import rx.h_2;

public final class DelayedRelay<T> extends Relay<T, T> {

    private final h_2.a worker;
    private final SubscriberState<T> state;

    public static <T> DelayedRelay<T> create(final rx.g.d scheduler) {
        final SubscriberState<T> state = new SubscriberState<>();
        state.onAdded = new rx.c.c<SubscriberState.Subscriber<T>>() {
            @Override
            public void call(final SubscriberState.Subscriber<T> subscriber) {
                subscriber.emitFirst(state.getLatest());
            }
        };
        // The state is passed twice: once as the subscribe hook given to the superclass, and once
        // as the registry that emit reads.
        return new DelayedRelay<>(state, state, scheduler);
    }

    private DelayedRelay(final e_2.a<T> onSubscribe, final SubscriberState<T> state, final rx.g.d scheduler) {
        super(onSubscribe);
        this.state = state;
        this.worker = scheduler.a();
    }

    @Override
    public void call(final T t) {
        this.emitDelayed(t, 0L);
    }

    void emit(final T value) {
        // The array is read when the task runs, so a subscriber added after that point misses this
        // value.
        final SubscriberState.Subscriber<T>[] subscribers = this.state.observers();
        for (final SubscriberState.Subscriber<T> subscriber : subscribers) {
            subscriber.onNext(value);
        }
    }

    public void emitDelayed(final T value, final long delay) {
        this.worker.a(new rx.c.b() {
            @Override
            public void call() {
                emit(value);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean hasObservers() {
        return this.state.observers().length > 0;
    }
}
