/*
 * A mutable holder for an analytics event name and its string parameters.
 */
package com.quanorio.lib.model

class AnalyticsEvent constructor() {
    var eventName: String? = null
    var params: List<ParamModel>? = null
}
