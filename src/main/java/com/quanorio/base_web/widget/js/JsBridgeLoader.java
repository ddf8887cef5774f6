/*
 * inject asks read for the script text and hands it to the page's evaluateJavascript, discarding
 * the result. read serves a path from a static map shared by every WebView. On a miss it reads the
 * whole asset, decodes it as UTF-8, stores it and returns it. A read failure is logged and yields
 * null, so nothing runs, and the path stays out of the map to be tried again on the next call.
 */
package com.quanorio.base_web.widget.js;

import android.content.Context;

import com.lordebex.util.L;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs a script from the app's assets in a page (the bridge script, injected after every page
 * load). Each asset is read once.
 */
public class JsBridgeLoader {

    private static final java.util.Map<String, String> SCRIPTS = new java.util.HashMap<>();

    public static void inject(WebView webView, String assetPath) {
        String script = read(webView.getContext(), assetPath);
        if (script != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    private static synchronized String read(Context context, String assetPath) {
        String script = SCRIPTS.get(assetPath);
        if (script != null) {
            return script;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding waits until all chunks are joined, so a multi-byte UTF-8 character split
            // across two 4096-byte reads is still decoded whole.
            script = new String(out.toByteArray(), StandardCharsets.UTF_8);
            SCRIPTS.put(assetPath, script);
            return script;
        } catch (IOException e) {
            L.e(BossBridgeWebView.TAG, "cannot read asset " + assetPath + ": " + e);
            return null;
        }
    }
}
