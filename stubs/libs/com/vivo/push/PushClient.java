// Stand-in for the vivo push client (com.vivo.push, a phone maker's push service no registry serves): the members this app calls.
package com.vivo.push;

import android.content.Context;

/** vivo's push service; this machine is no vivo phone: there is no registration id. */
public final class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public String getRegId() {
        return null;
    }
}
