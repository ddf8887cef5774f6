package com.quanorio.base_push_aliyun.app

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.lordebex.util.L

class CloudInitCallback(
    private val pushService: CloudPushService,
    private val app: BasePushApp
) : CommonCallback {
    /**
     * The id comes from pushService.getDeviceId(), not from response, and is cached and broadcast via
     * handleDeviceId.
     */
    override fun onSuccess(response: String?) {
        // 获取设备唯一 code
        val deviceId = pushService.getDeviceId()
        L.d(
            BasePushApp.getTag(),
            "initCloudChannel,onSuccess:${response}"
        )
        L.d(BasePushApp.getTag(), "initCloudChannel，阿里推送注册成功，设备 deviceId 为：$deviceId")
        // 设备注册成功，处理设备唯一 code
        app.handleDeviceId(deviceId)
    }


    /**
     * Failure is only logged; nothing is cached or posted.
     */
    override fun onFailed(errorCode: String?, errorMessage: String?) {
        L.e(
            BasePushApp.getTag(),
            "initCloudChannel，阿里推送注册失败，错误码：$errorCode, 错误信息：$errorMessage"
        )
    }
}
