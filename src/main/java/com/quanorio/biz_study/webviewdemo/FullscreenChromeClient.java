/*
 * Chrome client for the X5 WebView that handles page dialogs, fullscreen video and file picking.
 * JavaScript alerts are logged and confirmed without UI, geolocation requests are put to the user
 * in a dialog, and console messages are URL-decoded and logged. enterFullscreen shows a page's
 * custom view in a black overlay on the Activity's decor view, forces landscape and enables
 * OrientationController; exitFullscreen reverses each step, and a non-null customView marks the
 * fullscreen state. File chooser requests start activities for result and keep their callbacks in
 * public fields. The Activity casts require context to be an Activity.
 */
package com.quanorio.biz_study.webviewdemo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;

public class FullscreenChromeClient extends WebChromeClient {

    private FrameLayout customViewContainer;
    /**
     * Shared by both addView calls, so the container fills the decor view and the video fills the
     * container.
     */
    protected FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private Context context;
    /**
     * Stays null only when context is null. The fullscreen paths run only with a non-null context,
     * so it is set whenever they use it.
     */
    private OrientationController orientationController = null;

    public FullscreenChromeClient(Context context) {
        this.context = context;
        if (context != null) {
            orientationController = new OrientationController(context);
        }
    }


    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        Log.i("PHWebChromeClient(83)", "onJsAlert：" + "\nurl:" + url + "\nmessage:" + message);
        // Confirming completes the page's alert() call; returning true keeps the WebView from
        // showing its own dialog.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String s, final GeolocationPermissionsCallback geolocationPermissionsCallback) {
        // With no context there is nothing to show a dialog on, so the request is denied and the
        // answer is not remembered.
        if (context == null) {
            geolocationPermissionsCallback.invoke(s, false, false);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(s + " 请求获取您的位置信息,是否允许?");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                geolocationPermissionsCallback.invoke(s, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                geolocationPermissionsCallback.invoke(s, false, false);
            }
        });
        // Each way of closing the dialog answers the callback once. The buttons call it directly,
        // and this listener covers cancelling by back press or outside touch, which button clicks
        // do not trigger.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                geolocationPermissionsCallback.invoke(s, false, false);
            }
        });
        builder.show();
    }


    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (context != null) {
            enterFullscreen(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (context != null) {
            exitFullscreen();
        }
    }

    //兼容qq x5内核输出log
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        try {
            // Decoding turns percent-escapes back into text. A malformed message, such as one
            // ending in a lone %, throws, and the raw text is logged instead.
            message = URLDecoder.decode(consoleMessage.message());
        } catch (Exception e) {
        }
        Log.i("PHWebChromeClient(115)", "onConsoleMessage():" + message + " at " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber());

        return true;
    }


    private void enterFullscreen(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused by telling its callback
        // straight away that the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        ((Activity) context).getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(context);
        customViewContainer.addView(view, fullscreenParams);
        decor.addView(customViewContainer, fullscreenParams);
        customView = view;
        setFullscreenFlag(false);
        customViewCallback = callback;

        // 强制横屏
        ((Activity) context).setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The controller gets the Activity it will reorient and keeps following the sensor until
        // exitFullscreen disables it.
        orientationController.enable((Activity) context);

    }

    public void exitFullscreen() {
        // Returning when no custom view is shown makes repeated calls harmless, whether they come
        // directly or through onHideCustomView.
        if (customView == null) {
            return;
        }

        setFullscreenFlag(true);
        FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        decor.removeView(customViewContainer);
        // The fields are cleared before the callback runs, so if hiding leads back into
        // exitFullscreen the guard above returns.
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        // 恢复竖屏
        ((Activity) context).setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        orientationController.disable();
    }

    private void setFullscreenFlag(boolean fullscreen) {
        // false yields FLAG_FULLSCREEN and true yields 0, so enterFullscreen's false sets the flag
        // and exitFullscreen's true clears it. setFlags with FLAG_FULLSCREEN as the mask changes
        // only that bit.
        int value = (fullscreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) context).getWindow().setFlags(value, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isFullscreen() {
        if (customView != null) {
            return true;
        }
        return false;
    }

    /**
     * Black backdrop behind the video. Returning true from onTouchEvent consumes touches the video
     * leaves, so they don't reach the views under the overlay.
     */
    private class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    protected void openImageChooser(ValueCallback valueCallback, String acceptType) {
        uploadMessage = valueCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(i, "File Browser"), 2);
    }

    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;


    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {


        // A callback still pending from an earlier chooser is answered with null first, so that
        // request finishes as cancelled before the new one replaces it.
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }

        uploadMessageArray = filePathCallback;

        Intent intent = fileChooserParams.createIntent();

        try {
            ((Activity) context).startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            // If no app handles the chooser intent, the callback is dropped and false tells the
            // WebView the request was not handled.
            uploadMessageArray = null;
            return false;
        }
        return true;
    }


    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        uploadMessage = valueCallback;
        // openImageChooser stores the callback again and ignores the type, so acceptType and
        // capture have no effect on what is requested.
        openImageChooser(valueCallback, acceptType);
    }


    protected void openContentChooser(ValueCallback<Uri> valueCallback) {
        uploadMessage = valueCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(i, "File Chooser"), 2);

    }

}
