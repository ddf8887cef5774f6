package com.quanorio.code.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Utils to start action mode.
 * You need to create a new instance of this class for your activity and register your listener.
 */
class ActionModeController : ActionMode.Callback {

    private var mOnActionItemClickListener: OnActionItemClickListener? = null

    private var mActionMode: ActionMode? = null

    private var mMenuResId = 0

    private var enabled = true

    /**
     * Get the registered listener.
     *
     * @return The current OnActionItemClickListener, or null if none is registered.
     */
    fun getMOnActionItemClickListener(): OnActionItemClickListener? {
        return mOnActionItemClickListener
    }

    /**
     * Register a new listener.
     *
     * @param listener The new OnActionItemClickListener to async the callback.
     */
    fun setMOnActionItemClickListener(listener: OnActionItemClickListener?) {
        mOnActionItemClickListener = listener
    }

    /**
     * Callback method when action mode is called.
     *
     * @param mode Action mode object.
     * @param menu Menu holder for the action mode.
     * @return True if the action mode should be created, false otherwise.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // When startActionMode was given false, the mode is never created and mActionMode stays
        // null.
        return enabled
    }

    /**
     * Callback method to prepare the action mode for creation.
     *
     * @param mode Action mode object.
     * @param menu Menu holder for the action mode.
     * @return True if the item is successfully processed, false otherwise.
     *  */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val menuInflater = mode.menuInflater
        // Clearing first keeps items from duplicating when the mode is prepared more than once.
        menu.clear()
        menuInflater.inflate(mMenuResId, menu)
        return true
    }

    /**
     * Callback method when action mode is destroyed.
     *
     * @param mode Action mode object.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        // Clearing the reference makes later dismissActionMode calls do nothing.
        this.mActionMode = null
    }

    /**
     * Callback method when a action item is clicked.
     *
     * @param mode Action mode object.
     * @param item Menu item.
     * @return True if the item is successfully processed, false otherwise.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (mOnActionItemClickListener != null) {
            mOnActionItemClickListener!!.onActionItemClick(item)
        }
        // Any item click ends the action mode, whether or not a listener is set.
        mode.finish()
        return true
    }

    /**
     * Dismiss the action mode.
     */
    fun dismissActionMode() {
        if (mActionMode != null) {
            mActionMode!!.finish()
        }
    }

    /**
     * Start the action mode.
     *
     * @param view View to start the action mode from.
     * @param menuItems Menu resource id of the items to display.
     * @param enabled Whether the action mode may be created.
     * @param listener The listener on item was clicked.
     */
    fun startActionMode(view: View, menuItems: Int, enabled: Boolean, listener: OnActionItemClickListener) {
        // The menu id and enabled flag are stored before starting, because the create and prepare
        // callbacks read them during startActionMode.
        this.mMenuResId = menuItems
        this.enabled = enabled
        mOnActionItemClickListener = listener
        mActionMode = view.startActionMode(this)
    }


}
