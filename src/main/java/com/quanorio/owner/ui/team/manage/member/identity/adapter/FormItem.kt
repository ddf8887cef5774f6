/*
 * Holds one row of the identity detail list: type picks text or image rendering, and only the
 * fields its constructor fills are meaningful.
 */
package com.quanorio.owner.ui.team.manage.member.identity.adapter

class FormItem {
    // 类型：1=文本，2=图片
    var type: Int = TYPE_TEXT

    // 文本类型专用
    var key: String? = null
    var value: String? = null

    // 图片类型专用
    var label: String? = null
    var imagePath: String? = null
    var hasIcon: Boolean? = null

    constructor(type: Int, formKey: String?, formValue: String?) {
        this.type = type
        key = formKey
        value = formValue
    }

    constructor(type: Int, imageLabel: String?, imagePath: String?, imageHasIcon: Boolean?) {
        this.type = type
        label = imageLabel
        this.imagePath = imagePath
        hasIcon = imageHasIcon
    }

    /**
     * Set only on a rejected text row (state -50) after construction; the text delegate then shows
     * reason as a notice.
     */
    var state: Int? = null
    var reason: String? = null

    // 类型常量
    companion object {
        val TYPE_TEXT: Int = 1 // 第一类：文本类型
        val TYPE_IMAGE: Int = 2 // 第二类：图片类型
    }
}
