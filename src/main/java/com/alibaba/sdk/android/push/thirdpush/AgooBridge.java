/*
 * Holds two process-wide hooks that forward third-party push tokens and message payloads into the
 * Agoo notify layer. Each getter lazily builds a default implementation on first use, and callers
 * may replace either hook through its setter. Setting a hook to null makes the next getter build a
 * fresh default.
 */
package com.alibaba.sdk.android.push.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.accs.base.TaoBaseService;
import com.taobao.accs.utl.ALog;

import org.android.agoo.control.AgooFactory;

public class AgooBridge {

  private static final String TAG = AgooBridge.class.getCanonicalName();

  /**
   * Both fields are volatile so the double-checked locking in the getters publishes a fully built
   * instance to other threads.
   */
  private static volatile TokenReporter tokenReporter;
  private static volatile MessageReceiver2 messageReceiver;


  public static interface MessageReceiver2 {
    public void onMessage(Context context, String source, byte[] data, String extra);
  }

  public static interface TokenReporter {
    public void reportToken(Context context, String source, String token);
  }

  public static TokenReporter getTokenReporter() {
    if (tokenReporter == null) {
      synchronized (AgooBridge.class) {
        if (tokenReporter == null) {
          tokenReporter = new TokenReporter() {
            @Override
            public void reportToken(Context context, String source, String token) {
              // Tokens from an empty source or without a context are dropped; an empty token is
              // still forwarded.
              if (TextUtils.isEmpty(source) || null == context) {
                return;
              }

              // Any failure, including one thrown while the factory is obtained, is logged and
              // swallowed, so callers never see an exception.
              try {
                AgooFactory factory = AgooFactory.getInstance(context);
                factory.getNotifyManager().reportThirdPushToken(token, source);

              } catch (Throwable t) {
                ALog.e(TAG, "agoo factory could not report third push token");
                t.printStackTrace();
              }
            }
          };
        }
      }
    }

    return tokenReporter;
  }

  public static void setTokenReporter(TokenReporter reporter) {
    synchronized (AgooBridge.class) {
      tokenReporter = reporter;
    }
  }

  public static void setMessageReceiver(MessageReceiver2 receiver) {
    synchronized (AgooBridge.class) {
      messageReceiver = receiver;
    }
  }

  public static MessageReceiver2 getMessageReceiver() {
    if (messageReceiver == null) {
      synchronized (AgooBridge.class) {
        if (messageReceiver == null) {
          messageReceiver = new MessageReceiver2() {
            @Override
            public void onMessage(Context context, String source, byte[] data, String extra) {
              try {
                AgooFactory factory = AgooFactory.getInstance(context);
                // No extra info is passed; the payload and source are forwarded as received.
                factory.msgRecevie(data, source, (TaoBaseService.ExtraInfo) null);
              } catch (Throwable t) {
                ALog.e(TAG, "agoo factory could not report msg");
                t.printStackTrace();
              }
            }
          };
        }
      }
    }

    return messageReceiver;
  }

  private AgooBridge() {
  }

}
