/*
 * One-method callback with no arguments and no result, for dialog actions.
 */
package com.zalnotec.lib.dialog.listener

interface DialogActionListener {
    fun onAction()
}
