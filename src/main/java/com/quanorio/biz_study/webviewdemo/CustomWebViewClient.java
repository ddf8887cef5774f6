/*
 * Decides, for each URL the X5 WebView is about to follow, whether to handle it outside the page.
 * tel: URLs start an ACTION_VIEW activity. yxtapp: URLs and unmatched cases get the default client
 * behaviour. Other non-http schemes open an external app only after the user confirms in a dialog.
 * http(s) URLs are loaded into the same WebView when it reports no hit-test result. After each
 * page finishes, network images are allowed again.
 */
package com.quanorio.biz_study.webviewdemo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    public Context context;

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String urlString) {

        // Returning true tells the WebView not to load the URL itself. With a null context, a tel:
        // URL drops to the next branch; its opaque Uri has no host, so it ends at the default
        // handling.
        if (urlString.startsWith("tel:") && context != null) {//点击tel跳转
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            context.startActivity(intent);
            return true;

        } else if (urlString.startsWith("yxtapp:")) {
            return super.shouldOverrideUrlLoading(webView, urlString);

        } else if (!urlString.startsWith("http")) {//处理非http链接

            Log.i("PHWebViewClient(37)", "收到非http链接:" + urlString);

            try {
                Uri uri = Uri.parse(urlString);
                String host = uri.getHost();
                String scheme = uri.getScheme();

                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the launch work even when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (context.getPackageManager().resolveActivity(intent, 0) != null) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("警告");
                        builder.setMessage("即将要跳出应用,是否允许?");
                        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                context.startActivity(intent);

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                    // True is returned whether or not an app resolves, so a URL with both scheme
                    // and host is never loaded by the WebView itself; without them it falls to the
                    // default below.
                    return true;
                }
            } catch (Exception e) {
                Log.i("PHWebViewClient(85)", e.getMessage());
            }


        } else {

            // Only when getHitTestResult returns null is the URL loaded here explicitly; otherwise
            // the decision is left to the default client.
            WebView.HitTestResult result = webView.getHitTestResult();
            if (!TextUtils.isEmpty(urlString) && result == null) {
                webView.loadUrl(urlString);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, urlString);
    }


    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        Log.w("PHWebViewClient(106)", "onPageFinished:" + s);
        // Lifts the network-image block after every load, so images held back by that setting are
        // fetched once the page is done.
        webView.getSettings().setBlockNetworkImage(false);
    }
}
