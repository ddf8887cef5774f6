/*
 * A network callback that ignores success, failure and completion, for requests whose outcome the
 * caller does not use.
 */
package com.quanorio.biz_notice.announcement.team.assistantlist

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.NetCallBack

/**
 * 空白OK回调
 *
 */
class EmptyOkCallback : NetCallBack<Ok> {
    override fun onSuccess(ok: Ok) {}
    override fun onFailure(errorCode: Int, errMsg: String) {}
    override fun onCompleted() {}
}
