// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), a sign-in service: only the members this app calls.
package com.mobile.auth.gatewayauth;

/** Result of fetching the number ahead of the login page. */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
