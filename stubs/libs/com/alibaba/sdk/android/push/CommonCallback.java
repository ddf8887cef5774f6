// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
