// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a device service: only the members this app calls.
package com.baidu.idl.face.platform;

import android.content.Context;

/** Holds the detection settings; the stand-in has no licence to check. */
public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
