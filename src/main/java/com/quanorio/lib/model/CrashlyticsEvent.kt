/*
 * A mutable holder for a crash event: the exception message plus parameters for log lines.
 */
package com.quanorio.lib.model

class CrashlyticsEvent constructor() {
    var eventName: String? = null
    var params: List<ParamModel>? = null
}
