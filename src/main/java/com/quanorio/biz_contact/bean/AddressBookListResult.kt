/*
 * Holds one address-book list response: the "_meta" object and the list of entries, each null when
 * the JSON lacks it.
 */
package com.quanorio.biz_contact.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class AddressBookListResult(

    @SerializedName("_meta")
    var meta: Meta? = null,
    var data: List<AddressBook>? = null

) : HttpError()
