/*
 * Shows a full-window popup that lists leave types. Tapping a row passes that type's numeric code
 * and name to the listener, then closes the popup. The constructor builds the popup, finds the
 * views, binds the cancel click and attaches the adapter, in that order. The adapter wraps the
 * same mutable list that updateLeaveTypes refills, so new data shows after notifyDataSetChanged
 * without building a new adapter.
 */
package com.quanorio.biz_leave

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_leave.model.LeaveType

class LeaveTypePopup(private val activity: Activity) : View.OnClickListener {
    /**
     * Used only as the anchor view passed to showAtLocation.
     */
    private val decorView: View = activity.window.decorView
    private var popupWindow: PopupWindow? = null
    private var popupView: View? = null
    private var constraintLayout: ConstraintLayout? = null
    private var cancelView: TextView? = null
    /**
     * This list is shared with the adapter and is only cleared and refilled, never reassigned, so
     * the adapter always reads the current items.
     */
    private var leaveTypes: MutableList<LeaveType>? = mutableListOf()
    private var adapter: BaseCommonAdapter<LeaveType>? = null
    var listener: OnLeaveTypeSelectedListener? = null
    /**
     * Set this before showing or refreshing. Only the row whose leaveType equals this value is
     * marked selected. With the default 0, no row is marked unless some type uses code 0.
     */
    var selectedType = 0

    fun interface OnLeaveTypeSelectedListener {
        fun onLeaveTypeSelected(leaveType: Int, leaveTypeName: String)
    }

    lateinit var recyclerView: RecyclerView

    /**
     * The order matters: initPopupWindow inflates popupView, and findViews and bindCancelClick
     * then dereference it with !!.
     */
    init {
        initPopupWindow()
        findViews()
        bindCancelClick()
        initRecyclerView()
    }

    val isPopupShowing: Boolean
        get() = popupWindow?.isShowing == true

    private fun initPopupWindow() {
        popupView = activity.layoutInflater.inflate(R.layout.base_component_popup_leave_type, null)
        recyclerView = popupView!!.findViewById(R.id.recyclerview)
        // MATCH_PARENT in both directions makes the popup cover the whole window, and the final
        // true makes it focusable from the start.
        popupWindow = PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true)
        popupWindow?.run {
            setBackgroundDrawable(BitmapDrawable())
            animationStyle = R.style.AnimBottomInBottomOut
            isOutsideTouchable = false
            update()
            isTouchable = true
            isFocusable = true
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        popupView?.run {
            isFocusableInTouchMode = true
            isFocusable = true
        }
    }

    private fun findViews() {
        recyclerView = popupView!!.findViewById(R.id.recyclerview)
        cancelView = popupView!!.findViewById(R.id.tv_cancel)
    }

    private fun bindCancelClick() {
        cancelView!!.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = object : BaseCommonAdapter<LeaveType>(activity, R.layout.biz_leave_iteam_type, leaveTypes) {
            override fun convert(holder: ViewHolder, o: LeaveType, i: Int) {
                bindItem(holder, o, i)
            }

            protected fun bindItem(holder: ViewHolder, leaveType: LeaveType, i: Int) {
                val tvType = holder.getView<TextView>(R.id.tv_type)
                tvType.text = leaveType.leaveTypeName
                // Each row is rebound on every refresh, so the selected state follows the current
                // selectedType.
                tvType.isSelected = selectedType == leaveType.leaveType
                // The popup closes even when no listener is set. A null name is passed as "".
                tvType.setOnClickListener {
                    if (listener != null) {
                        listener!!.onLeaveTypeSelected(leaveType.leaveType, leaveType.leaveTypeName ?: "")
                    }
                    dismiss()
                }
            }
        }
        recyclerView.adapter = adapter
    }

    fun show() {
        // With NO_GRAVITY at offset 0,0 and MATCH_PARENT size, the popup fills the window anchored
        // on the decor view.
        if (popupWindow != null) {
            popupWindow!!.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        // Calling dismiss while the popup is hidden does nothing, so it is fine to call it
        // repeatedly.
        if (isPopupShowing) {
            popupWindow!!.dismiss()
        }
    }

    fun updateLeaveTypes(list: List<LeaveType>) {
        // An empty list shows a toast and closes the popup but leaves the previous items in the
        // list.
        if (list.isEmpty()) {
            BossToastUtils.showShort(R.string.data_list_is_empty)
            dismiss()
            return
        }
        leaveTypes?.clear()
        leaveTypes?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        // every click that reaches this listener closes the popup
        when (view.id) {
            R.id.btn_cancel -> dismiss()
            else -> dismiss()
        }
    }

    companion object {
        private val TAG = LeaveTypePopup::class.java.simpleName
    }
}
