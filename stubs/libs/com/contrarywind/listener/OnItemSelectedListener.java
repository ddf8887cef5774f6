// Stand-in for contrarywind WheelView (com.contrarywind, part of Android-PickerView): only the members this app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
