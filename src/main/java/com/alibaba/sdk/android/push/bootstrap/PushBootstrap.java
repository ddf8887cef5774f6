/*
 * Static entry point that fills global SDK state from a Context and then starts the push service;
 * getPushService returns the same provider-held service that init initializes.
 */
package com.alibaba.sdk.android.push.bootstrap;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.ams.common.config.ConfigManager;
import com.alibaba.sdk.android.ams.common.global.AmsGlobal;
import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.PushService;
import com.alibaba.sdk.android.push.impl.PushServiceProvider;

public class PushBootstrap {

  public static PushService getPushService() {
    return PushServiceProvider.getPushService();
  }

  public static void init(Context context) {
    // The cast requires the passed Context to be the Application itself; any other Context throws
    // ClassCastException here, before any global state is set.
    AmsGlobal.setApplication((Application)context);

    AmsGlobal.setContext(context.getApplicationContext());
    AmsGlobal.setEnvironment("ONLINE");

    ConfigManager.getConfigInfo();
    // Persists the environment set just above, and commit writes it synchronously before the
    // service is initialized.
    AmsGlobalHolder.getPreferences().edit()
      .putString("MPS_ENV", AmsGlobalHolder.getEnvironment().toString()).commit();

    PushServiceProvider.getPushService().initialize(context.getApplicationContext());
  }

}
