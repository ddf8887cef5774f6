// Stand-in for Firebase (firebase-common): only the members this app calls. No Firebase project or network
// is used here; the app's analytics and crash reports go to the log.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

  private static FirebaseApp instance;

  private FirebaseApp() {
  }

  /**
   * Never null here; Firebase returns null when it finds no config.
   */
  public static synchronized FirebaseApp initializeApp(Context context) {
    if (instance == null) {
      instance = new FirebaseApp();
    }
    return instance;
  }
}
