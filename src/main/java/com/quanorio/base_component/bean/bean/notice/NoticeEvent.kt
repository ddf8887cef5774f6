/*
 * Plain holder of a single message id, with no parsing or parceling logic.
 */
package com.quanorio.base_component.bean.bean.notice

class NoticeEvent(var msdId: String? = null)
