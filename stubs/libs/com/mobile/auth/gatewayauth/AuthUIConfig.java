// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), a sign-in service: only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;
import java.util.LinkedHashMap;
import java.util.Map;

/** The look of the SDK's login page; the stand-in shows no page, so it only keeps what it was given. */
public class AuthUIConfig {

    final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int color) { return set("statusBarColor", color); }
        public Builder setStatusBarUIFlag(int flag) { return set("statusBarUIFlag", flag); }
        public Builder setLightColor(boolean light) { return set("lightColor", light); }
        public Builder setStatusBarHidden(boolean hidden) { return set("statusBarHidden", hidden); }
        public Builder setNavColor(int color) { return set("navColor", color); }
        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }
        public Builder setNavReturnImgWidth(int width) { return set("navReturnImgWidth", width); }
        public Builder setNavReturnImgHeight(int height) { return set("navReturnImgHeight", height); }
        public Builder setNavReturnScaleType(ImageView.ScaleType type) { return set("navReturnScaleType", type); }
        public Builder setNavTextColor(int color) { return set("navTextColor", color); }
        public Builder setNavTextSize(int size) { return set("navTextSize", size); }
        public Builder setNavHidden(boolean hidden) { return set("navHidden", hidden); }
        public Builder setNavReturnHidden(boolean hidden) { return set("navReturnHidden", hidden); }
        public Builder setWebNavColor(int color) { return set("webNavColor", color); }
        public Builder setWebNavTextColor(int color) { return set("webNavTextColor", color); }
        public Builder setWebNavTextSize(int size) { return set("webNavTextSize", size); }
        public Builder setSloganText(String text) { return set("sloganText", text); }
        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setSloganTextSize(int size) { return set("sloganTextSize", size); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setNumberSize(int size) { return set("numberSize", size); }
        public Builder setNumberLayoutGravity(int gravity) { return set("numberLayoutGravity", gravity); }
        public Builder setLogBtnText(String text) { return set("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return set("logBtnTextColor", color); }
        public Builder setLogBtnHeight(int height) { return set("logBtnHeight", height); }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return set("logBtnMarginLeftAndRight", margin); }
        public Builder setLogBtnBackgroundPath(String path) { return set("logBtnBackgroundPath", path); }
        public Builder setLogBtnLayoutGravity(int gravity) { return set("logBtnLayoutGravity", gravity); }
        public Builder setSwitchAccHidden(boolean hidden) { return set("switchAccHidden", hidden); }
        public Builder setCheckboxHidden(boolean hidden) { return set("checkboxHidden", hidden); }
        public Builder setPrivacyBefore(String text) { return set("privacyBefore", text); }
        public Builder setPrivacyTextSize(int size) { return set("privacyTextSize", size); }
        public Builder setProtocolGravity(int gravity) { return set("protocolGravity", gravity); }
        public Builder setProtocolLayoutGravity(int gravity) { return set("protocolLayoutGravity", gravity); }
        public Builder setAuthPageActIn(String in, String out) { return set("authPageActIn", in + "," + out); }
        public Builder setAuthPageActOut(String in, String out) { return set("authPageActOut", in + "," + out); }
        public Builder setScreenOrientation(int orientation) { return set("screenOrientation", orientation); }
        public Builder setPageBackgroundPath(String path) { return set("pageBackgroundPath", path); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(values));
        }
    }
}
