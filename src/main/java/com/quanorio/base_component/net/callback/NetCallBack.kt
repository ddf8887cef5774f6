/*
 * Contract that ApiCallback drives: onSuccess for each item, onFailure with a code and message on
 * error, and onCompleted after either.
 */
package com.quanorio.base_component.net.callback

interface NetCallBack<T> {
    fun onCompleted()

    fun onSuccess(response: T)

    /**
     * 通知用户各种错误，比如网络异常、解析数据异常等等。你可以在这里根据不同异常情况作出相应的处理反馈
     */
    fun onFailure(errorCode: Int, errMsg: String)
}
