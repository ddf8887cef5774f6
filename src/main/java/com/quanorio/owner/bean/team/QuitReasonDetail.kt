package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName

class QuitReasonDetail {
    @SerializedName("quit_desc")
    var quitDesc: String? = null //展示文字

    /**
     * Nullable, so a missing quit_type stays null rather than becoming 0.
     */
    @SerializedName("quit_type")
    var quitType: Int? = null //退出类型 0 离职 1 调岗 2 休假 3 单纯退出 4 其他

    @SerializedName("quit_note")
    var quitNote: String? = null //自由定义的描述 点击other 时 提交原因
}
