/*
 * Holds one team member record as Gson maps it from snake_case JSON keys, nesting account, team,
 * role, settlement and individual registration objects. Every property is nullable and starts as
 * null, so any key missing from the response leaves its property null. Extending the pinyin index
 * bean lets a member list be sorted and grouped by the string getTarget returns, which comes from
 * the nested account name.
 */
package com.quanorio.owner.bean.team

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.quanorio.base_component.bean.bean.permission.RoleInfo
import com.quanorio.base_component.bean.bean.tag.SettlementInfo
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.user.AccountLogin

class TeamMember : BaseIndexPinyinBean(), Parcelable {
    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("is_owner")
    var isOwner: Boolean? = null

    @SerializedName("role")
    var role: Int? = null

    @SerializedName("role_list")
    var roleList: List<Int>? = null

    @SerializedName("state")
    var state: Int? = null

    @SerializedName("team_id")
    var teamId: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    /**
     * Nested member details; null when the member_info key is absent or null in the JSON.
     */
    @SerializedName("member_info")
    var memberInfo: MemberInfo? = null

    @SerializedName("apply_at")
    var applyAt: String? = null

    @SerializedName("team_info")
    var teamInfo: TeamDetail? = null

    @SerializedName("role_info")
    var roleInfo: RoleInfo? = null

    @SerializedName("member_attribute")
    var memberAttribute: Int? = null

    @SerializedName("qrcode")
    var qrcode: String? = null

    @SerializedName("settlement_info")
    var settlementInfo: SettlementInfo? = null

    @SerializedName("authentication_type")
    var authenticationType: Int? = null

    /**
     * The name inside this object is the only field getTarget reads.
     */
    @SerializedName("account_info")
    var accountInfo: AccountLogin? = null

    /**
     * Registration state parsed from individual_register_info; null when that key is missing.
     */
    @SerializedName("individual_register_info")
    var individualRegisterInfo: TeamMemberIndividualRegisterInfo? = null

    // Index letter source: the account name, or "#" when it is missing or empty
    override fun getTarget(): String {
        // The null-or-empty check guards the !!. For example, a name of "Lin" is returned
        // unchanged, while an absent accountInfo, a null name or "" all give "#".
        return if (!accountInfo?.name.isNullOrEmpty()) accountInfo?.name!! else "#"
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for a
         * Parcelable creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamMember> {
            override fun createFromParcel(parcel: Parcel): TeamMember {
                parcel.readInt()
                return TeamMember()
            }

            override fun newArray(size: Int): Array<TeamMember?> {
                return arrayOfNulls(size)
            }
        }

    }
}
