/*
 * Provides a load-more footer for SmartRefreshLayout that spins an inflated icon while the layout
 * loads more data. onFinishInflate finds the icon, and onStateChanged starts, resumes or cancels a
 * shared animator as the refresh state changes. onDetachedFromWindow drops that animator. Most
 * other library callbacks are empty.
 */
package com.quanorio.base_widget.view.refresh.footer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.quanorio.base_widget.R
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

/**
 * 简单的加载footer
 */
class CommonLoadMoreFooterView: FrameLayout, RefreshFooter {
    /**
     * Only read by onFinish, which hands it to the library as the finish delay. It never sizes the
     * view.
     */
    private var footerHeight = 200
    private var footerIcon: ImageView? = null
    /**
     * Stays null until the first loading state. LoadFinish only cancels it and keeps it for reuse,
     * while stopRotation sets it back to null.
     */
    private var animator: ValueAnimator? = null

    companion object {
        val TAG: String = CommonLoadMoreFooterView::class.java.simpleName
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The icon exists only when this view is inflated with a child of id iv_footer. Without
        // it, footerIcon stays null and both rotation helpers return early.
        footerIcon = findViewById(R.id.iv_footer)
    }

    private fun startRotation() {
        if (footerIcon == null) {
            return
        }
        // Rotates from 0 to 360 degrees over 1000 ms with a linear interpolator and infinite
        // repeats, which makes one steady turn per second.
        val anim: ValueAnimator =
            ObjectAnimator.ofFloat(footerIcon, View.ROTATION, 0f, 360f)
        animator = anim
        anim.let {
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
            it.duration = 1000
            it.start()
        }
    }

    private fun stopRotation() {
        if (footerIcon == null) {
            return
        }
        animator?.let {
            it.cancel()
            animator = null
            footerIcon?.clearAnimation()
        }

    }

    fun reset() {
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the footer moves up together with the content rather than staying fixed
        // behind it.
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onPulling(percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleasing(percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    /**
     * SmartRefreshLayout treats the returned value as milliseconds to keep the finished footer
     * shown, so this is 200 ms.
     */
    override fun onFinish(refreshLayout: RefreshLayout, isSuccess: Boolean): Int {
        return footerHeight
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullUpToLoad,
            RefreshState.ReleaseToLoad,
            RefreshState.LoadReleased,
            RefreshState.Loading -> {
                // The first loading state creates the animator. Later states, such as PullUpToLoad
                // then Loading, reach the isRunning check and do not restart a spin that is
                // already running.
                if (animator == null) {
                    startRotation()
                } else {
                    if (!animator!!.isRunning) {
                        animator?.start()
                    }
                }
            }
            RefreshState.LoadFinish -> {
                // Cancelling leaves the icon at whatever angle it had reached. The kept animator
                // restarts from 0 on the next load.
                animator?.cancel()
            }
            else -> {

            }

        }
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator and releases it before detaching, so it does not keep
        // running for a view that is off screen.
        stopRotation()
        super.onDetachedFromWindow()

    }
}
