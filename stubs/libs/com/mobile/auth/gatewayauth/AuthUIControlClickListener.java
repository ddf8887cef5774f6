// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), a sign-in service: only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;

/** Taps on the SDK's own login page. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObj);
}
