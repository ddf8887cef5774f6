// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** The screen WeChat calls back into after a share or an authorisation. */
public class WXCallbackActivity extends Activity {
}
