/*
 * Supplies one shared function that returns its argument unchanged, cast to whatever type the
 * caller asks for.
 */
package com.jakewharton.relay;

import rx.c.p;

@SuppressWarnings("unchecked")
final class Functions {

    private static final p<Object, Object> identity =
            new p<Object, Object>() {
                @Override
                public Object call(final Object o) {
                    return o;
                }
            };

    static <T> p<T, T> identity() {
        return (p<T, T>) identity;
    }

    private Functions() {
    }
}
