/*
 * Implements NetCallbackError with a check for errCode 415001, the same invalid-login code that
 * ApiCallback routes to its token-invalid screen.
 */
package com.quanorio.base_component.net.callback

import com.quanorio.base_component.bean.net.HttpError

class BossNetCallbackError : NetCallbackError {
    override fun onError(error: HttpError) {
        if (error.errCode == 415001) {
        }
    }

    companion object {
        private val TAG = BossNetCallbackError::class.java.simpleName
    }
}
