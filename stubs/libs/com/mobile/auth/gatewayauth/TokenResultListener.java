// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), a sign-in service: only the members this app calls.
package com.mobile.auth.gatewayauth;

/** Receives the SDK's results as JSON text ({"code": …, "msg": …, "token": …}). */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
