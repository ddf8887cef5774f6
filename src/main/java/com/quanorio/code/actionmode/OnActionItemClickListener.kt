/*
 * Receives the menu item tapped in an action mode; the item parameter is declared nullable.
 */
package com.quanorio.code.actionmode

import android.view.MenuItem

interface OnActionItemClickListener {
    fun onActionItemClick(item: MenuItem?)
}
