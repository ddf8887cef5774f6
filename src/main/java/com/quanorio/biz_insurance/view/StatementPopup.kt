/*
 * Shows a full-screen confirm/cancel popup over an activity, with a title and a statement text
 * inside a height-capped scroll area. The constructor inflates the layout into a PopupWindow,
 * looks up its views, wires clicks to onClick and caps the scroll area at half the screen height
 * through MaxHeightScrollView. Callers set a title and a StatementCallback, then call show.
 * Confirm or cancel reports to the callback, and any click, including one on the root layout,
 * closes the popup.
 */
package com.quanorio.biz_insurance.view

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lordebex.util.ScreenUtils
import com.quanorio.biz_insurance.R

class StatementPopup(private val activity: Activity) : android.view.View.OnClickListener {
    private var rootLayout: ConstraintLayout? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var titleView: TextView? = null
    private var contentView: View? = null
    private val decorView: View = activity.window.decorView
    private var statementView: TextView? = null
    private var popupWindow: PopupWindow? = null
    private var scrollView: MaxHeightScrollView? = null
    private var listener: StatementCallback? = null

    interface StatementCallback {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * updateMaxHeight must follow bindViews because it reads scrollView. Before that, the ?. call
     * would skip the cap without any error.
     */
    init {
        initPopup()
        bindViews()
        setListeners()
        updateMaxHeight()
    }

    /**
     * 是否可见
     */
    val isShowing: Boolean get() = popupWindow?.isShowing ?: false

    private fun initPopup() {
        contentView = activity.layoutInflater.inflate(R.layout.popup_statusment, null)

        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            setBackgroundDrawable(BitmapDrawable())
            animationStyle = R.style.AnimBottomInBottomOut
            isOutsideTouchable = false
            update()
            isTouchable = true
            isFocusable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        contentView?.apply {
            isFocusableInTouchMode = true
            isFocusable = true
        }
    }


    /**
     * 绑定控件
     */
    private fun bindViews() {
        rootLayout = contentView!!.findViewById(R.id.rl_root)
        cancelView = contentView!!.findViewById(R.id.tv_cancel)
        confirmView = contentView!!.findViewById(R.id.tv_confirm)
        titleView = contentView!!.findViewById(R.id.tv_title)
        scrollView = contentView!!.findViewById(R.id.scrollView)
        statementView = contentView!!.findViewById(R.id.tv_statement)
    }

    /**
     * 更新最大高度（屏幕高度的50%）
     */
    private fun updateMaxHeight() {
        // A 2000 px screen height gives a 1000 px cap; toInt truncates any fraction, so 1999 px
        // gives 999.
        val maxHeight = (ScreenUtils.getScreenHeight(activity) * 0.50).toInt()
        scrollView?.setMaxHeight(maxHeight)
    }

    /**
     * 设置监听
     */
    private fun setListeners() {
        rootLayout!!.setOnClickListener(this)
        cancelView!!.setOnClickListener(this)
        confirmView!!.setOnClickListener(this)
    }

    /**
     * 显示PopupWindow
     */
    fun show() {
        popupWindow?.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * 关闭PopupWindow
     */
    fun dismiss() {
        if (isShowing) {
            popupWindow?.dismiss()
        }
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }

    /**
     * This overload takes a string resource id and resolves it through the activity.
     */
    fun setTitle(title: Int) {
        titleView?.text = activity.getString(title)
    }

    fun setListener(listener: StatementCallback?) {
        this.listener = listener
    }


    /**
     * A tap on the root layout falls to else and only dismisses without calling the listener,
     * unlike PushuPhotoPopup, where such a tap counts as cancel.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                listener?.onCancel()
            }
            R.id.tv_confirm -> {
                listener?.onConfirm()
            }
            else -> {}
        }
        // Dismissal comes after the callback, so isShowing is still true while onConfirm or
        // onCancel runs.
        dismiss()
    }

    companion object {
        private val TAG: String = StatementPopup::class.java.simpleName
    }
}
