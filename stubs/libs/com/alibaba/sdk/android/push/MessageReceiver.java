// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's push receiver: a notification the push service delivers (see PushServiceFactory.deliver) is shown
 * when showNotificationNow allows it, and handed to onNotification with its extra values.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String EXTRA_TITLE = "com.alibaba.push2.extra.title";
    public static final String EXTRA_SUMMARY = "com.alibaba.push2.extra.summary";
    public static final String EXTRA_MAP = "com.alibaba.push2.extra.map";
    public static final String EXTRA_FROM_SDK = "com.alibaba.push2.extra.from_sdk";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the notification action is handled, so onMessage, onNotificationOpened,
        // onNotificationRemoved, onNotificationClickedWithNoAction and onNotificationReceivedInApp
        // are never called here; the SDK calls them for pass-through messages, taps, removals and
        // in-app notifications.
        if (!ACTION_NOTIFICATION.equals(intent.getAction())) {
            return;
        }
        Map<String, String> extraMap = parse(intent.getStringExtra(EXTRA_MAP));
        if (showNotificationNow(context, extraMap)) {
            onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extraMap);
        }
    }

    /** A JSON object of extra values, as strings; an unreadable one gives an empty map. */
    public static Map<String, String> parse(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException ignored) {
            // not JSON: no extra values
        }
        return map;
    }

    public boolean showNotificationNow(Context context, Map<String, String> extraMap) {
        return true;
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
            int openType, String openActivity, String openUrl) {
    }
}
