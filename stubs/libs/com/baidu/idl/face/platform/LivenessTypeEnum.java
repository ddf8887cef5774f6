// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a device service: only the members this app calls.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum { Eye, Mouth, HeadLeftOrRight }
