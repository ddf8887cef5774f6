/*
 * Reports each stage of querying, downloading, merging and loading a patch, as a success or a
 * failure.
 */
package com.zalnotec.lib.patch.listener;

/**
 * 补丁下载与合成过程的监听接口
 */
public interface PatchListener {
    void onQuerySuccess(String response);

    void onQueryFailure(Throwable e);

    void onDownloadSuccess(String path);

    void onDownloadFailure(Throwable e);

    void onPatchSuccess();

    void onPatchFailure(String error);

    void onLoadSuccess();

    void onLoadFailure(String error);
}
