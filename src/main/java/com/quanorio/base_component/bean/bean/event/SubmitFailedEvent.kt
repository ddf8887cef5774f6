/*
 * Event whose failedIdList stays null until a caller assigns it.
 */
package com.quanorio.base_component.bean.bean.event

class SubmitFailedEvent {
    var failedIdList:List<String>? = null
}
