/*
 * GONE rather than INVISIBLE, so a hidden view gives up its space and the layout closes up.
 */
package com.quanorio.base_component.ext

import android.view.View

/**
 * Shows the view when true, otherwise removes it from the layout (GONE).
 */
fun View.hasVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
