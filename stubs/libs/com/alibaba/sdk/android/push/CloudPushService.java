// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    int LOG_INFO = 1;

    void setDebug(boolean debug);

    void setLogLevel(int level);

    /** Registers this device with the push service; the callback answers on the main thread. */
    void register(Context context, CommonCallback callback);

    /** The id the push service gave this device; empty until it registered. */
    String getDeviceId();
}
