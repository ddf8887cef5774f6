package com.quanorio.base_web.widget.js;

import android.graphics.Bitmap;
import android.os.Build;

import com.lordebex.util.L;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
    private BossBridgeWebView webView;
    /**
     * Optional; each callback checks it for null, so with no listener the events are simply not
     * forwarded.
     */
    private WebPageListener listener;

    public BridgeWebViewClient(BossBridgeWebView webView) {
        super();
        this.webView = webView;
    }

    // 通过 shouldOverrideUrlLoading 的回调，来解析 WebView加载的 url，获取动作
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The listener sees the raw, undecoded url, even when that url is then consumed as a
        // bridge message.
        if (listener != null) {
            listener.shouldOverrideUrlLoading(view, url);
        }

        try {
            L.d(BossBridgeWebView.TAG, "BridgeWebViewClient-url=" + url);
            // Decoding turns percent escapes back into characters and '+' into spaces; if it
            // fails, url keeps its raw value.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url.startsWith("yy://return/")) {
            webView.handleBridgeReturn(url);
            return true;
        } else if (url.startsWith("yy://")) {
            webView.handleCommand();
            return true;
        } else if (shouldHandleUrl(url)) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below Android N, this overload goes straight to the default handling with no bridge
        // checks; it never notifies the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String url = request.getUrl().toString();
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (url.startsWith("yy://return/")) {
                webView.handleBridgeReturn(url);
                return true;
            } else if (url.startsWith("yy://")) {
                webView.handleCommand();
                return true;
            } else if (shouldHandleUrl(url)) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }


    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        if (listener != null) {
            listener.onPageStarted(webView, s, bitmap);
        }
    }


    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }
        JsBridgeLoader.inject(webView, "WebViewJavascriptBridge.js");
        // Queued messages are dispatched only after the injection call. The queue is then set to
        // null, so a later page finish dispatches nothing again.
        if (this.webView.getStartupMessage() != null) {
            for (BridgeMessage m : this.webView.getStartupMessage()) {
                this.webView.dispatch(m);
            }
            this.webView.setStartupMessage(null);
        }
        onPageLoaded(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(this.webView, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(this.webView, errorCode, description, failingUrl);
        }
    }


    public void setPageListener(WebPageListener listener) {
        this.listener = listener;
    }

    // 判断是否拦截 url
    protected boolean shouldHandleUrl(String url) {
        // The default false lets every non-bridge url reach the default handling.
        return false;
    }

    // 页面加载结束回调
    protected void onPageLoaded(WebView webView, String url) {
    }
}
