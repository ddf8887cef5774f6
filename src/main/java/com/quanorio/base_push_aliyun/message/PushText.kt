/*
 * Holds one nullable text value, which stays null until assigned.
 */
package com.quanorio.base_push_aliyun.message

class PushText {
    var text: String? = null
}
