/*
 * Contract each module implements to take part in the Application lifecycle; onPriority returns
 * the text ApplicationDelegate sorts on.
 */
package com.quanorio.lib_base.base_lib.app.appdelegate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * One module's share of the Application lifecycle. ApplicationDelegate calls every delegate, in the
 * order of onPriority() (a Priority2 value), once, with the plain forms.
 */
public interface AppDelegate {

    void attachBaseContext(Context context);

    /**
     * Empty by default, so implementing it is optional.
     */
    default void attachBaseContext(Context context, String processName) {
    }

    void onCreate(Application application);

    default void onCreate(Application application, String processName) {
    }

    void onTerminate(Application application);

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);

    /**
     * A value other than Priority2's HIGH, MEDIUM and LOW is sorted after all of them.
     */
    String onPriority();
}
