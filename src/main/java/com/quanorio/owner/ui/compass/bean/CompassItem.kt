/*
 * Serializable holder pairing a business district id with its name, either of which may be null.
 */
package com.quanorio.owner.ui.compass.bean

import java.io.Serializable

class CompassItem(var bizDistrictId:String?,
                  var bizDistrictName:String?): Serializable{
}
