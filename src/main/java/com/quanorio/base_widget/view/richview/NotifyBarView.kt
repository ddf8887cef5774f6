/*
 * A dismissible banner with a title, an optional subtitle and a close icon. setNotifyType
 * recolours the container background and title text from colour resources for one of three type
 * constants. The container starts hidden and is shown or hidden by callers through showContainer
 * and hideContainer. The close icon also hides it.
 */
package com.quanorio.base_widget.view.richview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorio.base_widget.R
import kotlinx.android.synthetic.main.base_component_layout_notify_view.view.*

class NotifyBarView : BaseRichView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    )

    // Values accepted by setNotifyType. Any other value leaves the current colours unchanged.
    companion object {
        const val TYPE_PROMPT = 1
        const val TYPE_NOTICE = 2
        const val TYPE_WARNING = 3
    }

    override val layout: Int
        get() = R.layout.base_component_layout_notify_view

    // Starts in the notice colours with the container gone, so nothing shows until showContainer
    // is called.
    override fun initView(view: View) {
        setNotifyType(TYPE_NOTICE)
        hideContainer()
        // Hides the container directly. hideContainer would have the same effect.
        iv_close.setOnClickListener { ll_notify_container.visibility = View.GONE }
    }

    override fun onPostInit() {

    }

    fun setNotifyType(notifyType: Int) {

        when (notifyType) {
            TYPE_PROMPT -> {
                ll_notify_container.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_notify_prompt))
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.title_notify_prompt))
            }
            TYPE_NOTICE -> {
                ll_notify_container.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_notify_notice))
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.title_notify_notice))
            }
            TYPE_WARNING -> {
                ll_notify_container.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_notify_warning))
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.title_notify_warning))
            }

        }
    }

    // Passing an empty string leaves an empty title rather than hiding it.
    fun setTitle(title: String) {
        tv_title.text = title
    }

    // The click listener is installed even when the argument is null. Setting it makes the title
    // clickable, so a null argument gives taps that do nothing.
    fun setTitleClickListener(listener: OnTitleClickListener?) {
        tv_title.setOnClickListener {
            listener?.onClick(it)
        }
    }

    // Each call forces the subtitle visible before setting its text.
    fun setSubTitle(title: String) {
        setSubTitleVisibility(View.VISIBLE)
        tv_sub_title.text = title
    }

    private fun setSubTitleVisibility(visibility: Int) {
        tv_sub_title.visibility = visibility
    }

    interface OnTitleClickListener {
        fun onClick(view: View)
    }

    // The visibility check avoids assigning a value the container already has.
    fun showContainer() {
        if (ll_notify_container.visibility != View.VISIBLE) {
            ll_notify_container.visibility = View.VISIBLE
        }
    }

    fun hideContainer() {
        if (ll_notify_container.visibility != View.GONE) {
            ll_notify_container.visibility = View.GONE
        }
    }

}
