// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a device service: only the members this app calls.
package com.baidu.idl.face.platform;

import java.util.List;

/** The detection settings, which the app sets; the stand-in does not act on them. */
public class FaceConfig {
    public List<LivenessTypeEnum> livenessTypeList;
    public boolean isLivenessRandom;
    public float blurnessValue;
    public float brightnessValue;
    public int cropFaceValue;
    public int headPitchValue;
    public int headRollValue;
    public int headYawValue;
    public int minFaceSize;
    public float notFaceValue;
    public float occlusionValue;
    public boolean isCheckFaceQuality;
    public int faceDecodeNumberOfThreads;
    public boolean isSound;
}
