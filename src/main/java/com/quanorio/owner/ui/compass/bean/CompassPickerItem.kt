/*
 * Picker row model holding an integer id and the text the picker shows for that row.
 */
package com.quanorio.owner.ui.compass.bean

import com.contrarywind.interfaces.IPickerViewData

class CompassPickerItem(var id:Int,var content: String) :IPickerViewData{

    override fun getPickerViewText(): String {
        return content
    }
}
