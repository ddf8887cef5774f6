/*
 * Callbacks for page events of the com.tencent.smtt WebView: start, finish, error, reload and URL
 * override.
 */
package com.quanorio.base_web.widget.js;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

public interface WebPageListener {

    void onReload();

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView webView, String s, Bitmap bitmap);

    void shouldOverrideUrlLoading(WebView view, String url);

}
