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

    // Only a marker value is parcelled; the token fields are not written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginModel> = object : Parcelable.Creator<LoginModel> {
            // Reads back the single marker int so the parcel position matches what writeToParcel
            // wrote.
            override fun createFromParcel(source: Parcel) = LoginModel().apply {
                source.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<LoginModel>(size)
        }
    }

}
