/*
 * Describes a team as decoded by Gson, with its platform, supplier, city, business district and
 * owning merchant, on top of HttpError's fields. It also implements Parcelable. writeToParcel
 * stores only a marker int, and CREATOR reads that int and returns a new TeamDetail, so a
 * parcelled copy comes back with every field null.
 */
package com.quanorio.base_component.bean.bean.team

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class TeamDetail : HttpError(), Parcelable {

    @SerializedName("_id")
    var teamID: String? = null

    @SerializedName("name")
    var teamName: String? = null

    @SerializedName("state")
    var teamState: Int? = null

    @SerializedName("platform_name")
    var platformName: String? = null

    @SerializedName("supplier_name")
    var supplierName: String? = null

    @SerializedName("city_name")
    var cityName: String? = null

    @SerializedName("biz_district_name")
    var bizDistrictName: String? = null

    @SerializedName("biz_district_id")
    var bizDistrictId: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    /**
     * Mechant in turn lists TeamDetail entries in teamList, so nesting can go several levels deep
     * in one response.
     */
    @SerializedName("merchant_info")
    var merchantInfo: Mechant? = null

    @SerializedName("team_invitation_id")
    var teamInvitationId: String? = null


    @SerializedName("industry_code")
    var industryCode: Int? = null

    @SerializedName("platform_code")
    var platformCode: String? = null

    @SerializedName("merchant_id")
    var merchantId: String? = null

    @SerializedName("third_part_info")
    var thirdPartInfo: ThirdPartInfo? = null


    override fun toString(): String {
        return "TeamDetail(teamID=$teamID, teamName=$teamName, teamState=$teamState, platformName=$platformName, supplierName=$supplierName, cityName=$cityName, bizDistrictName=$bizDistrictName, bizDistrictId=$bizDistrictId, createdAt=$createdAt, updateAt=$updateAt, merchantInfo=$merchantInfo, teamInvitationId=$teamInvitationId, industryCode=$industryCode, platformCode=$platformCode, merchantId=$merchantId, thirdPartInfo=$thirdPartInfo)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamDetail> = object : Parcelable.Creator<TeamDetail> {
            override fun createFromParcel(source: Parcel): TeamDetail {
                // Only a marker int is parcelled; the fields are not restored
                source.readInt()
                return TeamDetail()
            }

            override fun newArray(size: Int): Array<TeamDetail?> {
                // Returns a null-filled array of the requested size.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This int is the only one createFromParcel reads. Writing more here without reading it
        // there would leave the parcel's position misaligned for whatever follows.
        dest.writeInt(1)
    }
}
