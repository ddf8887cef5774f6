/*
 * Native side of the page bridge. handleCommand asks the page for its message queue and registers
 * a callback under _fetchQueue. The page's answer comes through handleBridgeReturn, and
 * handleQueue then either completes a native callback waiting for a response or runs the named
 * handler. Handler answers go back as reply messages, which wait in startupMessage while that list
 * is non-null and are otherwise sent at once by dispatch.
 */
package com.quanorio.base_web.widget.js;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lordebex.util.L;
import com.quanorio.base_web.widget.loading.WebLoadingView;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 WebView with the WebViewJavascriptBridge protocol (yy:// urls, script in assets): the page
 * calls native handlers registered by name and gets their replies; a config JSON is written into
 * the page's localStorage after every load; a loading view lies over the page.
 */
public class BossBridgeWebView extends WebView {

    public static final String TAG = "BossBridgeWebView";
    public static final String LOG_TAG = "BossBridgeWebView-page";

    private static final String RETURN_PREFIX = "yy://return/";
    private static final String FETCH_QUEUE = "_fetchQueue";
    /**
     * Loading this url runs the page bridge's _fetchQueue. Its answer, returned under the name
     * _fetchQueue, reaches the callback that handleCommand registers.
     */
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";

    /** Replies the page sends back, by callback id (and "_fetchQueue" for the queue itself). */
    private final Map<String, JsResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Handlers the page calls by name; a message without a name goes to defaultHandler instead.
     */
    private final Map<String, JsHandler> messageHandlers = new HashMap<>();
    private final JsHandler defaultHandler = new DefaultJsHandler();
    /** Messages to the page wait here until the first page has loaded the bridge script. */
    private List<BridgeMessage> startupMessage = new ArrayList<>();

    private BridgeWebViewClient bridgeClient;
    private WebLoadingView loadingView;
    private String config;

    public BossBridgeWebView(Context context) {
        super(context);
        setupClient();
    }

    public BossBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClient();
    }

    public BossBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupClient();
    }

    private void setupClient() {
        // onPageLoaded is hooked so each finished load writes the config again. A page on another
        // origin has its own localStorage, so it needs the config too.
        bridgeClient = new BridgeWebViewClient(this) {
            @Override
            protected void onPageLoaded(WebView webView, String url) {
                writeConfig();
            }
        };
        setWebViewClient(bridgeClient);
    }

    /** Turns on JavaScript (the bridge runs in the page) and adds the hidden loading view. */
    public void initialize() {
        getSettings().setJavaScriptEnabled(true);
        if (loadingView == null) {
            loadingView = new WebLoadingView(getContext());
            loadingView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            loadingView.setVisibility(View.GONE);
            addView(loadingView);
        }
    }

    public void initLayout() {
        initialize();
    }

    public boolean getLoadingViewVisible() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }

    public void setLoadingViewVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setWebViewClientListener(WebPageListener listener) {
        bridgeClient.setPageListener(listener);
    }

    public void registerHandler(String handlerName, JsHandler handler) {
        if (handler != null) {
            // A null handler is ignored, and registering a name again replaces the earlier
            // handler.
            messageHandlers.put(handlerName, handler);
        }
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        // Passing null makes later replies go straight to the page through dispatch instead of
        // being held.
        this.startupMessage = startupMessage;
    }

    /** The config JSON object, written key by key into the page's localStorage now and after each load. */
    public void setConfig(String json) {
        config = json;
        writeConfig();
    }

    public void loadConfig(String json) {
        setConfig(json);
    }

    public void injectConfig(String json) {
        setConfig(json);
    }

    private void writeConfig() {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // The config text is spliced in as a JavaScript literal, so it must be a JSON object.
        // String values are stored as they are and others as JSON text. For example,
        // {"a":"x","b":2} stores a as x and b as 2.
        evaluateJavascript("(function(c){for(var k in c){localStorage.setItem(k,"
                + "typeof c[k]==='string'?c[k]:JSON.stringify(c[k]));}})(" + config + ");", null);
    }

    /** "yy://return/<name>/<data>": hands data to the reply waiting under name. */
    public void handleBridgeReturn(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String name = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? null : rest.substring(slash + 1);
        // The callback is removed on use, so each one fires at most once and a later return under
        // the same name is dropped.
        JsResponseCallback callback = responseCallbacks.remove(name);
        if (callback != null) {
            callback.respond(data);
        }
    }

    /** The page has queued messages: fetch the queue and handle each message. */
    public void handleCommand() {
        // The url must be loaded on the main thread, so calls from other threads re-post the whole
        // method.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::handleCommand);
            return;
        }
        // Registered before the load so the page's answer finds it; a second call before that
        // answer replaces the waiting callback.
        responseCallbacks.put(FETCH_QUEUE, this::handleQueue);
        loadUrl(JS_FETCH_QUEUE);
    }

    private void handleQueue(String queueJson) {
        if (TextUtils.isEmpty(queueJson)) {
            return;
        }
        for (BridgeMessage message : BridgeMessage.fromJsonArray(queueJson)) {
            String responseId = message.getResponseId();
            // A responseId means the page is answering an earlier native call. Its callback is
            // removed and run, and no handler sees the message.
            if (!TextUtils.isEmpty(responseId)) {
                JsResponseCallback callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.respond(message.getResponseData());
                }
                continue;
            }
            final String callbackId = message.getCallbackId();
            // Wraps the handler's answer as a reply whose responseId is the page's callbackId.
            // Without a callbackId the page expects no answer, and the responder does nothing.
            JsResponseCallback responder = data -> {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                BridgeMessage reply = new BridgeMessage();
                reply.setResponseId(callbackId);
                reply.setResponseData(data);
                queueMessage(reply);
            };
            String handlerName = message.getHandlerName();
            // With no handler name, defaultHandler takes the message. An unknown name is only
            // logged, and the page gets no reply.
            JsHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
            if (handler != null) {
                handler.handler(message.getData(), responder);
            } else {
                L.d(TAG, "no handler for " + handlerName);
            }
        }
    }

    private void queueMessage(BridgeMessage message) {
        // While the list is non-null, each reply is appended to it instead of being sent.
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            dispatch(message);
        }
    }

    /** Delivers one message to the page's bridge. */
    public void dispatch(BridgeMessage message) {
        // The message JSON is quoted into a JavaScript string literal, so quotes and line breaks
        // in the data cannot break the script. Evaluation stays on the main thread, and other
        // threads post it.
        final String script = "WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toJson()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }
}
