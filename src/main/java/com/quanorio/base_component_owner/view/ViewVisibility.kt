/*
 * Provides extension functions that set a View's visibility. Each conditional variant picks one of
 * two states, so showIf(false) and hideIf(true) both give GONE, while invisibleIf(false) gives
 * VISIBLE.
 */
package com.quanorio.base_component_owner.view

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

fun View.hide() {
    visibility = GONE
}

fun View.show() {
    visibility = VISIBLE
}

fun View.invisible() {
    visibility = INVISIBLE
}

fun View.hideIf(condition: Boolean) {
    visibility = if (condition) GONE else VISIBLE
}

fun View.showIf(condition: Boolean) {
    visibility = if (condition) VISIBLE else GONE
}

/**
 * INVISIBLE keeps the view's layout space, unlike the GONE used by hideIf.
 */
fun View.invisibleIf(condition: Boolean) {
    visibility = if (condition) INVISIBLE else VISIBLE
}
