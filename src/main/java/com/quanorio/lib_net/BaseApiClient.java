/*
 * Adds nothing to AbstractNetwork. Subclasses still supply the base URL, the service interface and
 * any builder hooks.
 */
package com.quanorio.lib_net;

import android.content.Context;

/**
 * Base of clients for outside APIs (see AbstractNetwork for how the service is built).
 */
public abstract class BaseApiClient<T> extends AbstractNetwork<T> {

    public BaseApiClient(Context context) {
        super(context);
    }
}
