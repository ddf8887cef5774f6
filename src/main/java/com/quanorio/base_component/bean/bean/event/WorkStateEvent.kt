/*
 * Job-seeking status option event holding a nullable ID and name; toString prints unset fields as
 * "null".
 */
package com.quanorio.base_component.bean.bean.event

/**
 * desc     : 求职状态选项
 */
class WorkStateEvent {
    var workStateID: Int? = null
    var workStateName: String? = null

    override fun toString(): String {
        return "WorkStateEvent(workStateID=$workStateID, workStateName=$workStateName)"
    }
}
