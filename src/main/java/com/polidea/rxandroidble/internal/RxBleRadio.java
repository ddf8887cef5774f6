/*
 * Declares one method, queue, which accepts an Operation<T> and returns an e_2<T> with the same
 * type parameter.
 */
package com.polidea.rxandroidble.internal;

import com.polidea.rxandroidble.internal.operations.Operation;

import rx.e_2;

public interface RxBleRadio {

    <T> e_2<T> queue(Operation<T> operation);
}
