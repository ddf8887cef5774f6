package com.quanorio.base_component.bean.bean.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.user.AccountLogin

class LoginModel : Parcelable, AccountLogin() {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("expired_at")
    var expiredAt: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    // A marker value is parcelled, followed by the token fields
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(accessToken)
        dest.writeString(expiredAt)
        dest.writeString(refreshToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginModel> = object : Parcelable.Creator<LoginModel> {
            // Reads back the marker int and the token fields in the order writeToParcel
            // wrote them.
            override fun createFromParcel(source: Parcel) = LoginModel().apply {
                source.readInt()
                accessToken = source.readString()
                expiredAt = source.readString()
                refreshToken = source.readString()
            }

            override fun newArray(size: Int) = arrayOfNulls<LoginModel>(size)
        }
    }

}
