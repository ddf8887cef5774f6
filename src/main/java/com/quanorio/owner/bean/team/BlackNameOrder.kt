/*
 * Gson-mapped response saying whether the account is blacklisted, defaulting to false.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

data class BlackNameOrder(@SerializedName("is_blacklist") var isBlackList:Boolean=false):HttpError()
