/*
 * A Gson model of an account's team setup: its IDs, its account, staff and team details, and
 * readiness flags for bank card, business registration, health card, signing, staff, verification
 * and work card. Most flags are nullable Booleans, so a missing key stays null and can be told
 * apart from false. businessRegistrationIsRequired and signedIsOk are plain Booleans that fall
 * back to false.
 */
package com.quanorio.biz_team.team.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.archive.StaffInfo
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.user.AccountLogin

class TeamConfigInfo {
    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("account_info")
    var accountInfo: AccountLogin? = null

    @SerializedName("staff_info")
    var staffInfo: StaffInfo? = null

    @SerializedName("bank_card_is_ok")
    var bankCardIsOk: Boolean? = null

    /**
     * Nullable like most flags; it is also left out of toString.
     */
    @SerializedName("business_add_bank_card")
    var businessAddBankCard: Boolean? = null

    @SerializedName("business_registration_is_ok")
    var businessRegistrationIsOk: Boolean? = null

    /**
     * Plain Boolean, so a missing key reads as false, not null.
     */
    @SerializedName("business_registration_is_required")
    var businessRegistrationIsRequired = false

    @SerializedName("health_card_is_ok")
    var healthCardIsOk: Boolean? = null

    /**
     * Plain Boolean; a missing key gives false, the same result as an explicit "not signed".
     */
    @SerializedName("signed_is_ok")
    var signedIsOk = false

    @SerializedName("staff_is_ok")
    var staffIsOk: Boolean? = null

    @SerializedName("verified_is_ok")
    var verifiedIsOk: Boolean? = null

    @SerializedName("work_card_is_ok")
    var workCardIsOk: Boolean? = null

    @SerializedName("team_id")
    var teamId: String? = null

    @SerializedName("team_invitation_id")
    var teamInvitationId: String? = null

    @SerializedName("team_info")
    var teamInfo: TeamDetail? = null
    
    /**
     * Builds a log string from the IDs, the account and staff details, and most flags.
     * businessAddBankCard, businessRegistrationIsRequired and teamInfo are not printed.
     */
    override fun toString(): String {
        return "ConfigInfo(" +
                "accountId=$accountId, " +
                "accountInfo=$accountInfo, " +
                "materialStaffInfo=$staffInfo, " +
                "bankCardIsOk=$bankCardIsOk, " +
                "businessRegistrationIsOk=$businessRegistrationIsOk, " +
                "healthCardIsOk=$healthCardIsOk, " +
                "signedCardIsOk=$signedIsOk, " +
                "staffIsOk=$staffIsOk, " +
                "verifiedIsOk=$verifiedIsOk, " +
                "workCardIsOk=$workCardIsOk, " +
                "teamId=$teamId, " +
                "teamInvitationId=$teamInvitationId)"
    }
}
