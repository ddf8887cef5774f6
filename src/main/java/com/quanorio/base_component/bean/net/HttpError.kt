package com.quanorio.base_component.bean.net

/** The error fields every response may carry: the same class as base_upload's open HttpError2. */
typealias HttpError = com.quanorio.base_upload.result.HttpError2
