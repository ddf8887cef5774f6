/*
 * Base class for composite views. Every constructor inflates the subclass's layout into this
 * FrameLayout and then hands the inflated root to initView. Subclasses supply the layout id and
 * wire up their child views.
 */
package com.quanorio.base_widget.view.richview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseRichView : FrameLayout {
    constructor(context: Context) : super(context) {
        inflateLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        inflateLayout(context, attrs)
    }

    abstract val layout: Int

    abstract fun initView(view: View)

    /**
     * Runs from the superclass constructor, before a subclass's own property initializers have
     * executed. Subclass fields read inside initView therefore still hold JVM defaults.
     */
    protected fun inflateLayout(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the returned view is this FrameLayout itself.
        val view = LayoutInflater.from(context).inflate(layout, this, true)
        initView(view)
    }

    open fun onPostInit() {}

}
