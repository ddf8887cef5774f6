/*
 * One-method callback that receives the clicked View, which may be null.
 */
package com.zalnotec.lib.dialog.listener

import android.view.View

interface ViewClickListener {

    fun onViewClick(v: View?)
}
