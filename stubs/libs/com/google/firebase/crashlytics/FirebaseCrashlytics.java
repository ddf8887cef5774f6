// Stand-in for Firebase Crashlytics: only the members this app calls; log lines and recorded exceptions go
// to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i("FirebaseCrashlytics", message);
  }

  /**
   * Only logs; Crashlytics would store it as a non-fatal report.
   */
  public void recordException(Throwable throwable) {
    Log.w("FirebaseCrashlytics", "recorded", throwable);
  }
}
