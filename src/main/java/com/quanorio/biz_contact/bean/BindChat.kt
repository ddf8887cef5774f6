/*
 * Carries the chat id that Gson reads from the "_id" key.
 */
package com.quanorio.biz_contact.bean

import com.google.gson.annotations.SerializedName

class BindChat(

    @SerializedName("_id")
    var id: String? = null

)
