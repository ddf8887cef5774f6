/*
 * Pull-to-refresh header for the SmartRefreshLayout library that spins one icon while a refresh is
 * in progress. The icon is looked up once in onFinishInflate. onStateChanged then starts, resumes
 * or cancels a single shared animator as the layout moves through its states, and
 * onDetachedFromWindow discards it. The drag, colour and initialization callbacks are left empty,
 * so the header never reacts to pull percentage and simply translates with the content.
 */
package com.quanorio.owner.view.refresh.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CommonRefreshHeaderView extends FrameLayout implements RefreshHeader {
    public static final String TAG = CommonRefreshHeaderView.class.getSimpleName();
    /**
     * Null unless the view was inflated from XML with a child whose id is iv_header; while it is
     * null, startRotation and stopRotation do nothing.
     */
    private ImageView iconView;//刷新图片

    /**
     * Returned from onFinish as milliseconds; being protected, a subclass can change it.
     */
    protected int finishDelay = 200;//刷新结束时返回的延时
    /**
     * Created lazily by startRotation and kept after a RefreshFinish cancel so the next pull can
     * restart it; only stopRotation sets it back to null.
     */
    private ValueAnimator rotationAnimator;

    public CommonRefreshHeaderView(Context context) {
        super(context);
    }

    public CommonRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.iv_header);
    }

    private void startRotation() {
        if (iconView == null) return;
        // Repeat count -1 is ValueAnimator.INFINITE. With a linear interpolator and 1000 ms per
        // cycle, the icon turns at a steady 360 degrees per second until cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0.0f, 360.0f);
        rotationAnimator.setRepeatCount(-1);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(1000);
        rotationAnimator.start();
    }

    private void stopRotation() {
        if (iconView != null && rotationAnimator != null) {
            // Cancel leaves the icon at whatever angle it had reached, and nulling the field makes
            // the next refresh build a fresh animator.
            rotationAnimator.cancel();
            rotationAnimator = null;
            iconView.clearAnimation();
        }

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;// 指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int max) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int max) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int max) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int max) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return finishDelay;//结束刷新
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Every state from the start of a pull through refreshing keeps the icon spinning, while a
        // cancelled pull and any unlisted state leave the animator untouched.
        switch (newState) {
            case PullDownCanceled:
                break;
            case PullDownToRefresh://下拉刷新
            case RefreshReleased://已释放
            case ReleaseToRefresh://释放刷新
            case Refreshing://刷新中
                // The existing animator is reused; start is skipped while it is running, and on a
                // cancelled one it restarts the turn from 0 degrees.
                if (rotationAnimator == null) {
                    startRotation();
                } else {
                    if (!rotationAnimator.isRunning()) {
                        rotationAnimator.start();
                    }
                }
                break;
            case RefreshFinish://刷新结束
                if (rotationAnimator != null) {
                    // Only cancels, so the animator object survives for the next pull; it is
                    // released in onDetachedFromWindow.
                    rotationAnimator.cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator before detaching so it does not keep updating a view that is
        // no longer shown.
        stopRotation();
        super.onDetachedFromWindow();
    }
}
