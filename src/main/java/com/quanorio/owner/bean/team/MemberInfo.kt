package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName

/**
 * 成员信息
 */
data class MemberInfo (@SerializedName("member_attribute") var memberAttribute:Int? = null)
