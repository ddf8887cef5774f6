// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/** The screen a tapped notification opens: it hands the notification to onSysNoticeOpened. */
public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(MessageReceiver.EXTRA_FROM_SDK, false)) {
            onSysNoticeOpened(getIntent().getStringExtra(MessageReceiver.EXTRA_TITLE),
                    getIntent().getStringExtra(MessageReceiver.EXTRA_SUMMARY),
                    MessageReceiver.parse(getIntent().getStringExtra(MessageReceiver.EXTRA_MAP)));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
