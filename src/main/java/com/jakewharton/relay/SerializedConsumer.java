/*
 * Wraps a downstream consumer so that only one thread calls it at a time. The emitting flag and
 * the buffer field are guarded by the instance lock, while downstream calls run outside it.
 */
package com.jakewharton.relay;

// Serializes calls: values arriving while another call is emitting are queued and drained by the emitting thread.
final class SerializedConsumer<T> implements rx.c.c<T> {
    private final rx.c.c<? super T> downstream;
    /**
     * True while some thread is inside the delivery section; other callers only add to the buffer.
     */
    private boolean emitting;
    private static final int BATCH_SIZE = 1024;
    private Buffer<T> buffer;

    SerializedConsumer(final rx.c.c<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void call(final T value) {
        synchronized (this) {
            if (emitting) {
                Buffer<T> buffer = this.buffer;
                if (buffer == null) {
                    buffer = new Buffer<>();
                    this.buffer = buffer;
                }
                buffer.add(value);
                return;
            }
            emitting = true;
        }
        // Called outside the lock so other threads can keep queueing values while this one
        // delivers.
        downstream.call(value);

        while (true) {
            // Each pass swaps the whole pending buffer out and delivers it. The loop ends only
            // when a pass finds no buffer, and emitting is cleared under the same lock that adders
            // check.
            for (int i = 0; i < BATCH_SIZE; i++) {
                final Buffer<T> buffer;
                synchronized (this) {
                    buffer = this.buffer;
                    if (buffer == null) {
                        emitting = false;
                        return;
                    }
                    this.buffer = null;
                }
                // Slots past size stay null, so the first null ends the batch.
                for (final T t : buffer.array) {
                    if (t == null) {
                        break;
                    }
                    downstream.call(t);
                }
            }
        }
    }

    private static final class Buffer<T> {
        T[] array;
        int size;

        Buffer() {
        }

        void add(final T value) {
            final int i = size;
            Object[] a = this.array;
            if (a == null) {
                a = new Object[16];
                this.array = (T[]) a;
            } else {
                final int capacity = a.length;
                if (i == capacity) {
                    // Grows by a quarter when full, so 16 slots become 20, then 25.
                    final Object[] na = new Object[i + (i >> 2)];
                    System.arraycopy(a, 0, na, 0, i);
                    this.array = (T[]) na;
                    a = na;
                }
            }
            a[i] = value;
            size = i + 1;
        }

    }
}
