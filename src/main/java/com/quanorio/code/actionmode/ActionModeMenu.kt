/*
 * startActionMode stores the menu resource, the enabled flag and the listener in fields, then
 * starts a floating mode with this object as the callback. The system then asks onCreateActionMode
 * whether to go on and inflates the menu in onPrepareActionMode. A tapped item reaches the
 * listener before the mode closes. Each start overwrites the settings of the previous one.
 */
package com.quanorio.code.actionmode

import android.graphics.Rect
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.RequiresApi

/**
 * The floating (API 23+) form of ActionModeController: the menu shows as a toolbar over the view.
 */
@RequiresApi(Build.VERSION_CODES.M)
class ActionModeMenu : ActionMode.Callback2() {

    private var mOnActionItemClickListener: OnActionItemClickListener? = null

    private var mMenuResId = 0

    /**
     * When false, onCreateActionMode refuses, so startActionMode then shows nothing.
     */
    private var enabled = true

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // As in ActionModeController, false means the mode is not created.
        return enabled
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Cleared first so that a repeated prepare does not add the items twice.
        menu.clear()
        mode.menuInflater.inflate(mMenuResId, menu)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        mOnActionItemClickListener?.onActionItemClick(item)
        // Any tapped item closes the toolbar after the listener runs.
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }

    /** The toolbar is placed over the whole view that started the mode. */
    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        outRect.set(0, 0, view.width, view.height)
    }

    /**
     * @param view View to start the action mode from.
     * @param menuItems Menu resource id of the items to display.
     * @param enabled Whether the action mode may be created.
     * @param listener The listener on item was clicked.
     */
    fun startActionMode(view: View, menuItems: Int, enabled: Boolean, listener: OnActionItemClickListener) {
        this.mMenuResId = menuItems
        this.enabled = enabled
        mOnActionItemClickListener = listener
        view.startActionMode(this, ActionMode.TYPE_FLOATING)
    }
}
