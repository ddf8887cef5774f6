package com.quanorio.base_web.widget.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.quanorio.base_web.R
import com.quanorio.base_widget.view.richview.BaseRichView

/**
 * Loading view defined by the layout property. onPostInit and initView add no setup, so its
 * look comes from that layout alone.
 */
class WebLoadingView : BaseRichView {

    private var startAngle: Int = 1
    private var strokeWidth: Int = 1
    private var sweepAngle: Int = 1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override val layout: Int
        get() = R.layout.base_web_layout_web_loading

    override fun onPostInit() {
    }

    override fun initView(view: View) {
    }
}
