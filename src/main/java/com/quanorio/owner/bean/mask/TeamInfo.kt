/*
 * Mutable holder for one selectable store. Every field starts null except isSelected, which starts
 * false.
 */
package com.quanorio.owner.bean.mask

/**
 * One store in the mask screen's store picker, built from the owner's team list.
 */
class TeamInfo {
    var teamAccountMapID: String? = null
    var teamID: String? = null
    var teamName: String? = null
    var isSelected: Boolean = false
}
