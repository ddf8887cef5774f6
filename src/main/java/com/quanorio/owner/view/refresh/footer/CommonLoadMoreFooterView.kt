/*
 * Provides a load-more footer for SmartRefreshLayout that spins an icon while loading.
 * onFinishInflate finds the icon among the inflated children. onStateChanged then creates or
 * resumes a looping rotation animator during pull-up, release and loading, and cancels it when
 * loading finishes. Detaching from the window cancels the animator and drops it, so a later
 * loading state builds a new one.
 */
package com.quanorio.owner.view.refresh.footer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.quanorio.owner.R
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class CommonLoadMoreFooterView : FrameLayout, RefreshFooter {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until onFinishInflate, and also when no child has this id; startAnimation then
     * does nothing.
     */
    private var loadingIcon: ImageView? = null
    /**
     * Stays null until the first loading state. A cancel at LoadFinish keeps the object for reuse,
     * and only stopAnimation clears it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Passed back to the layout from onFinish as the delay in milliseconds before the finish
     * completes.
     */
    private val refreshDelay = 200

    companion object {
        val tag:String get() = TAG
        private val TAG: String = CommonLoadMoreFooterView::class.java.simpleName
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        loadingIcon = findViewById(R.id.iv_footer)
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun startAnimation() {
        loadingIcon?.let { imageView ->
            animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 1000
                start()
            }

        }

    }

    private fun stopAnimation() {
        // Both checks make a detach before any loading state a no-op.
        if (loadingIcon != null && animator != null) {
            animator!!.cancel()
            animator = null
            loadingIcon!!.clearAnimation()
        }


    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {

        // Translate makes the footer move along with the content as it is dragged.
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return refreshDelay
    }

    override fun onReleasing(percent: Float, offset: Int, height: Int, extra: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onPulling(percent: Float, offset: Int, height: Int, extra: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullUpToLoad,
            RefreshState.ReleaseToLoad,
            RefreshState.LoadReleased,
            RefreshState.Loading -> {
                // The first loading-related state builds the animator. Later ones restart the
                // cancelled animator from 0 degrees.
                if (animator == null) {
                    startAnimation()
                } else {
                    //继续播放
                    if (!animator!!.isRunning) {
                        animator!!.start()
                    }
                }

            }
            RefreshState.LoadFinish -> {
                // Cancel leaves the icon at its current angle and keeps the animator for the next
                // pull.
                animator?.cancel()
            }
            else -> {

            }

        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    fun reset() {

    }

    /**
     * Stopping the infinite animator here keeps it from running after the view has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * 设置主色调
     */
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun setNoMoreData(enabled: Boolean): Boolean {
        return false
    }


}
