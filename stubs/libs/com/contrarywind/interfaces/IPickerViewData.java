// Stand-in for contrarywind WheelView (com.contrarywind, part of Android-PickerView): only the members this app calls.
package com.contrarywind.interfaces;

/** An item that tells the wheel which text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
