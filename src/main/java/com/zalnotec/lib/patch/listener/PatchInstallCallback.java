/*
 * Receives requests to apply a patch file or clear installed patches.
 */
package com.zalnotec.lib.patch.listener;

import android.content.Context;

/**
 * 补丁合成与清除补丁的接口
 */
public interface PatchInstallCallback {
    void onApplyPatch(Context context, String path);

    void onCleanPatch(Context context);
}
