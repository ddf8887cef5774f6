/*
 * Work experience option event pairing a nullable ID with its name.
 */
package com.quanorio.base_component.bean.bean.event

/**
 * desc     : 工作经验选项
 */
class WorkExperienceEvent {
    var workExperienceID: Int? = null
    var workExperienceName: String? = null

    /**
     * Unset fields print as "null".
     */
    override fun toString(): String {
        return "WorkExperienceEvent(workExperienceID=$workExperienceID, workExperienceName=$workExperienceName)"
    }
}
