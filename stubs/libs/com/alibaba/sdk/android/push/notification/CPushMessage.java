// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push.notification;

/** A pass-through message (not shown as a notification); no push channel sends one here. */
public abstract class CPushMessage {
    public abstract String getMessageId();

    public abstract String getTitle();

    public abstract String getContent();
}
