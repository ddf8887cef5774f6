// Stand-in for Umeng share (com.umeng.socialize, a sign-in and share service no registry serves): the members this app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** The screen WeChat calls back into after a sign-in or share; the stand-in answers in-process, so it only closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
