package com.quanorio.biz_contact.bean

import com.quanorio.base_component.bean.net.HttpError

/**
 * The chat server's answer to a team's member list (boss.ums.team.members): its members under "data".
 */
class MemberListResult(
    var data: List<Member>? = null
) : HttpError()
