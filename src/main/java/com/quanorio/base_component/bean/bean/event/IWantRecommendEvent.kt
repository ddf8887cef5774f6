/*
 * Event carrying an optional toastResID, which is null when omitted.
 */
package com.quanorio.base_component.bean.bean.event

class IWantRecommendEvent(var toastResID:Int?=null)
