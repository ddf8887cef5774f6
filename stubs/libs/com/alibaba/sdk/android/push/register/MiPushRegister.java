// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** A phone maker's push channel; this machine has none of the makers' push services, so nothing registers. */
public final class MiPushRegister {
    private MiPushRegister() {
    }

    /**
     * Empty here; the SDK registers the maker's push channel.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
