/*
 * Single-method hook that receives a parsed HttpError; BossNetCallbackError implements it.
 */
package com.quanorio.base_component.net.callback

import com.quanorio.base_component.bean.net.HttpError

interface NetCallbackError {
    abstract fun onError(error: HttpError)
}
