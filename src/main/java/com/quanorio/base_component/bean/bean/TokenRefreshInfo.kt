package com.quanorio.base_component.bean.bean

import com.quanorio.base_component.bean.net.HttpError

/**
 * Response of quanorio.auth.token.refresh. No caller reads a field of it yet.
 */
class TokenRefreshInfo : HttpError()
