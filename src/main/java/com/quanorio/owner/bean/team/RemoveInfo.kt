/*
 * Team-member snapshot; @Parcelize generates the Parcel code from the constructor properties, so
 * it can be put in an Intent or Bundle.
 */
package com.quanorio.owner.bean.team

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * role defaults to 0, while the other nullable numbers default to null.
 */
@Parcelize
data class RemoveInfo(
    var accountId: String? = null,
    var teamAccountMapId: String? = null,
    var teamId: String? = null,
    var teamName: String? = null,
    var role: Int? = 0,
    var idcardType: Int? =null,
    var phone: String? = null,
    var name: String? = null,
    var isOwner: Boolean = false,
    var isCurrentOwner: Boolean = false,
    var qrCode: String? = null,
    var authenticationType:Int? = null,
    var individualRegisterInfo: TeamMemberIndividualRegisterInfo? = null
) : Parcelable
