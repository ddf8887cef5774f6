/*
 * Request callback for a response, an error code with message, or completion.
 */
package com.quanorio.owner.net

/**
 * 可用于实现网络层的底层框架的封装，可通过将其它功能模块封装为底层的网络框架
 */
interface NetCallBack<T> {

    fun onSuccess(response: T)

    fun onFailure(errorCode: Int, errMsg: String)

    fun onCompleted()
}
