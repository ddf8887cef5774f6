package com.quanorio.owner.bean.team

/**
 * 移除原因
 */
class RemoveReason {
    var reason: String? = null
    var reasonSub: String? = null
    var isSelected=false
    /**
     * Not Gson-mapped, but quitType uses the same codes as QuitReasonDetail.
     */
    var quitType: Int? = null //退出类型 0 离职 1 调岗 2 休假 3 单纯退出 4 其他
}
