/*
 * A name and value pair, both nullable, used as one event parameter.
 */
package com.quanorio.lib.model

data class ParamModel constructor(var paramName: String? = null, var paramValue: String? = null)
