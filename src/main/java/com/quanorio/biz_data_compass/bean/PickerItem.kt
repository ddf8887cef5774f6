/*
 * Pairs a numeric option id with a label, and the picker view displays only the label.
 */
package com.quanorio.biz_data_compass.bean

import com.contrarywind.interfaces.IPickerViewData

class PickerItem(id: Int, content: String) : IPickerViewData {
    var optionId = id
    var label = content
    override fun getPickerViewText(): String {
        return label
    }
}
