// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/** The service form of the push callbacks; this phone's push service delivers to the receiver, not to it. */
public abstract class AliyunMessageIntentService extends IntentService {
    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    /**
     * This body is empty, so the stub never calls the callbacks below, while the SDK's service
     * passes each incoming intent to them.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
