/*
 * Notification bar whose background color and title color are chosen by a type constant. After
 * binding it uses the notice style and is hidden until show() is called. show() and hide() change
 * only the inner container, and the close button hides that same container. Title text, subtitle
 * text and a title click callback are set from outside.
 */
package com.quanorio.owner.view.richview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quanorio.owner.R
import com.quanorio.owner.base.BaseRichView

class NotifyBarView : BaseRichView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * These are the values setNotifyType accepts; each one picks a container background color and
     * a title text color.
     */
    companion object {
        const val TYPE_PROMPT = 1
        const val TYPE_NOTICE = 2
        const val TYPE_WARNING = 3
    }

    override fun initData() {
    }

    override fun getLayout(): Int {
        return R.layout.layout_notify_view
    }

    /**
     * The close button hides the same container that hide() does, so a later show() brings the bar
     * back.
     */
    override fun bindView(view: View) {
        setNotifyType(TYPE_NOTICE)
        hide()
        // 点击关闭按钮隐藏通知栏
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_notify_container).visibility = GONE
        }
    }

    fun setNotifyType(notifyType: Int) {
        // Any value other than the three TYPE_ constants matches no branch and leaves the current
        // colors in place.
        when(notifyType){
            TYPE_PROMPT -> {
                findViewById<LinearLayout>(R.id.ll_notify_container).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.bg_notify_prompt)
                )
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.title_notify_prompt
                    )
                )
            }
            TYPE_NOTICE -> {
                findViewById<LinearLayout>(R.id.ll_notify_container).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.bg_notify_notice)
                )
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.title_notify_notice
                    )
                )
            }
            TYPE_WARNING -> {
                findViewById<LinearLayout>(R.id.ll_notify_container).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.bg_notify_warning)
                )
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.title_notify_warning
                    )
                )
            }
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setTitleClickListener(listener: TitleClickListener?) {
        // A listener is attached even when null is passed; taps on the title then do nothing.
        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            listener?.onTitleClick(it)
        }
    }

    fun setSubTitle(title: String){
        // Each call makes the subtitle visible. Nothing here hides it again, because
        // setSubTitleVisibility is private and only called from this method.
        setSubTitleVisibility(VISIBLE)
        findViewById<TextView>(R.id.tv_sub_title).text = title
    }

    private fun setSubTitleVisibility(visibility: Int) {
        findViewById<TextView>(R.id.tv_sub_title).visibility = visibility
    }

    fun show() {
        // Only the container is toggled; the NotifyBarView itself keeps its own visibility.
        if (findViewById<LinearLayout>(R.id.ll_notify_container).visibility != VISIBLE) {
            findViewById<LinearLayout>(R.id.ll_notify_container).visibility = VISIBLE
        }
    }

    fun hide() {
        if (findViewById<LinearLayout>(R.id.ll_notify_container).visibility != GONE) {
            findViewById<LinearLayout>(R.id.ll_notify_container).visibility = GONE
        }
    }

    fun setCloseButtonVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.iv_close).visibility = if(visible) VISIBLE else GONE
    }

    interface TitleClickListener{
        fun onTitleClick(view: View)
    }
}
