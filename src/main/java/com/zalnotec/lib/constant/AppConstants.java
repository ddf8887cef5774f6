/*
 * Groups string keys for preference storage and a set of integer error codes into two nested
 * classes that hold only static final values.
 */
package com.zalnotec.lib.constant;

public class AppConstants {
    public static final class PreferenceKeys {
        public static final String CHECK_VER_TIME= "check_ver_time";  //检查版本时间

        public static final String ACCOUNT_LOGIN= "account_login";  //账户登录信息

        public static final String VOICE_REMIND= "voice_remind";  //通知语音
    }
    public static final class ErrorCode{
        public static final int CODE_1101 = 1101;
        public static final int CODE_1100 = 1100;
        public static final int CODE_1111 = 1111;
        public static final int CODE_1102 = 1102;
        public static final int CODE_1103 = 1103;
        public static final int CODE_1010 = 1010;
    }
}
