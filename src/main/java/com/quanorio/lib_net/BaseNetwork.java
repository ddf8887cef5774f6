/*
 * Only forwards the context. The URL, the service class and the builder hooks all come from
 * subclasses.
 */
package com.quanorio.lib_net;

import android.content.Context;

/**
 * Base of the app's authorised backend networks (see AbstractNetwork for how the service is built).
 */
public abstract class BaseNetwork<T> extends AbstractNetwork<T> {

    public BaseNetwork(Context context) {
        super(context);
    }
}
