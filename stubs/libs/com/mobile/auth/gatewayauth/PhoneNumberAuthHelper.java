// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), a sign-in service: only the members this app calls.
// There is no carrier gateway here, so it answers as the SDK does on a phone whose SIM number can't be had:
// every number request fails, and the app falls back to its own screens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSONObject;

public class PhoneNumberAuthHelper {

    private static final String TAG = "NumberAuthStandIn";
    /** No number: no SIM, no cellular data, or no carrier gateway to ask. */
    static final String CODE_NO_NUMBER = "600008";
    /** The SDK was given no app secret. */
    static final String CODE_NO_SECRET = "600017";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String secret;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    /**
     * This and the other empty methods here (click listener, UI config, removing register configs,
     * hiding the loading view, quitting the page) do nothing in this stub, while the SDK applies
     * them to its logging and its login page.
     */
    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** Fetches the number ahead of the page: fails whenever the environment has no number. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        String failure = failure();
        handler.post(() -> {
            if (failure == null) {
                listener.onTokenSuccess(vendor());
            } else {
                listener.onTokenFailed(vendor(), failure);
            }
        });
    }

    /** type 2: may the login page be shown (code 600024) or not. */
    public void checkEnvAvailable(int type) {
        String failure = failure();
        TokenResultListener target = listener;
        handler.post(() -> {
            if (target == null) {
                return;
            }
            if (failure == null) {
                target.onTokenSuccess(result("600024", "environment available", null));
            } else {
                target.onTokenFailed(failure);
            }
        });
    }

    /** The login page would ask the carrier for a token for the SIM's number; none can be had here. */
    public void getLoginToken(Context context, int timeout) {
        // Unlike the SDK, which opens its login page and hands back a token once the user
        // confirms, this stub never shows a page and always reports a failure to the listener.
        TokenResultListener target = listener;
        String failure = failure();
        handler.post(() -> {
            if (target != null) {
                target.onTokenFailed(failure != null ? failure : result(CODE_NO_NUMBER, "no carrier gateway", null));
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /** Why no number can be had, as the SDK reports it; null if the SIM and a number are there. */
    private String failure() {
        if (TextUtils.isEmpty(secret)) {
            return result(CODE_NO_SECRET, "no app secret", null);
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return result(CODE_NO_NUMBER, "no SIM card", null);
        }
        String number;
        try {
            number = telephony.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        if (TextUtils.isEmpty(number)) {
            return result(CODE_NO_NUMBER, "the SIM's number can't be read", null);
        }
        return null;
    }

    private String vendor() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony == null ? null : telephony.getSimOperatorName();
        return name == null ? "" : name;
    }

    private static String result(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        if (token != null) {
            json.put("token", token);
        }
        Log.d(TAG, json.toJSONString());
        return json.toJSONString();
    }
}
