/*
 * Routes a CallbackResult to a PushCallback's success or failure method and, on each failure,
 * reports the code and message together with the configured app key. Result types 1 and 4 compare
 * the raw code against a single success value. Other types translate the code through a per-type
 * ErrorCodeMapper held in a static table, which decides both the outcome and the text handed to
 * the callback.
 */
package com.alibaba.sdk.android.push.callback;

import com.alibaba.sdk.android.ams.common.config.ConfigInfo;
import com.alibaba.sdk.android.ams.common.config.ConfigManager;
import com.alibaba.sdk.android.ams.common.logging.AmsLogger;
import com.alibaba.sdk.android.push.PushCallback;
import com.alibaba.sdk.android.push.common.code.ResultCode;
import com.alibaba.sdk.android.push.common.code.StatusCode;
import com.alibaba.sdk.android.push.error.ErrorCodeMapper;
import com.alibaba.sdk.android.push.report.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class CallbackConverter {

  static AmsLogger LOG = AmsLogger.getLogger("MPS:CallbackConvert");

  /**
   * Keyed by result type; only type 2 is registered, so only that type has a mapper for the
   * generic branch of dispatch.
   */
  static Map<Integer, ErrorCodeMapper> ERROR_CODE_INFOS = new HashMap<Integer, ErrorCodeMapper>();

  static {
    ERROR_CODE_INFOS.put(2, new ErrorCodeMapper(2));
  }

  /**
   * A null callback is allowed: it is skipped, but failures are still reported through
   * notifyFailure in every branch.
   */
  public static void dispatch(final PushCallback callback, CallbackResult result) {
    int type = result.getType();
    if (type == 1) {
      if (result.getCode() == StatusCode.OK.getValue()) {
        if (callback != null) {
          callback.onSuccess(result.getMessage());
        }
      } else {
        if (callback != null) {
          callback.onFailed(String.valueOf(result.getCode()), result.getMessage());
        }
        notifyFailure(String.valueOf(result.getCode()), result.getMessage());
      }
    } else if (type == 4) {
      if (result.getCode() == ResultCode.SUCCESS.getValue()) {
        if (callback != null) {
          callback.onSuccess(result.getMessage());
        }
      } else {
        if (callback != null) {
          callback.onFailed(String.valueOf(result.getCode()), result.getMessage());
        }
        notifyFailure(String.valueOf(result.getCode()), result.getMessage());
      }
    } else {
      // Here the mapper, not a fixed code, decides success: when shouldProcess is true the mapped
      // message goes to onSuccess, otherwise the mapped error code and message go to onFailed and
      // are reported.
      ErrorCodeMapper map = ERROR_CODE_INFOS.get(type);
      String errorCode = map.getErrorCode(result.getCode());
      boolean process = map.shouldProcess(result.getCode());
      String message = map.getMessage(result.getCode());
      LOG.info("[AMS]errorCode:" + errorCode + " -- process:" + process + " -- message:" + message);
      if (process) {
        if (callback != null) {
          callback.onSuccess(message);
        }
      } else {
        if (callback != null) {
          callback.onFailed(errorCode, message);
        }
        notifyFailure(errorCode, message);
      }
    }
  }

  private static void notifyFailure(String code, String message) {
    // Reporting is skipped without any log when either the config info or the reporter instance is
    // missing.
    ConfigInfo etv = ConfigManager.getConfigInfo();
    ErrorReporter l = ErrorReporter.getInstance();
    if (l != null && etv != null) {
      l.notifyError(code, message, etv.getAppKey());
    }
  }
}
