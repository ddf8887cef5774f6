/*
 * Page and limit are required; sort stays null unless assigned.
 */
package com.quanorio.base_component.bean.bean.meta

class FindMeta constructor(
    var page:Int,
    var limit:Int
) {
    var sort:Map<String,Any>? = null
}
