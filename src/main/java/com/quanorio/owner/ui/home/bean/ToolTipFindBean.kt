/*
 * Response body that joins the fields inherited from HttpError with a nullable list of details.
 */
package com.quanorio.owner.ui.home.bean

import com.quanorio.base_component.bean.net.HttpError

data class ToolTipFindBean(
    var data: List<ToolTipFindDetail>? = null,
)
: HttpError()
