/*
 * Adds the bound chat record to Ok; it stays null when the response has none.
 */
package com.quanorio.biz_contact.bean

import com.quanorio.base_component.bean.bean.Ok

class BindChatResult : Ok() {

    var record: BindChat? = null
}
