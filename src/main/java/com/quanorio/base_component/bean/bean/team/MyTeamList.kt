/*
 * Wraps a response listing team memberships: meta from "_meta" and MyTeam entries from "data",
 * next to HttpError's fields.
 */
package com.quanorio.base_component.bean.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class MyTeamList : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    /**
     * Declared mutable, letting callers change the list in place; stays null when the key is
     * missing.
     */
    @SerializedName("data")
    var data: MutableList<MyTeam>? = null

    override fun toString(): String {
        return "TeamList(meta=$meta, data=$data)"
    }
}
