package com.quanorio.base_component.bean.bean.event

/**
 * 线上合同  base64 码
 */
class ContractBase64DataEvent(var base64: String?)
