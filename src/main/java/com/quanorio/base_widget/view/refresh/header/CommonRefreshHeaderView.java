/*
 * A SmartRefreshLayout header that shows an arrow, a spinning loading icon, a status text and the
 * last refresh time. The refresh layout drives it through onStateChanged. Pulling shows the arrow
 * and the stored time, and passing the release point flips the arrow. Refreshing swaps to the
 * rotating icon, and finishing stops the rotation and saves the current time through SPUtils.
 * Several RefreshHeader callbacks are left empty.
 */
package com.quanorio.base_widget.view.refresh.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordebex.util.DateUtils;
import com.lordebex.util.SPUtils;
import com.quanorio.base_widget.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonRefreshHeaderView
        extends FrameLayout
        implements RefreshHeader {

    private final static String TIME_KEY = "Time";
    public static final String TAG = CommonRefreshHeaderView.class.getSimpleName();
    private ImageView loadingIcon;
    private TextView titleView;
    private TextView timeView;
    private ImageView arrowIcon;
    private ValueAnimator rotateAnimator;

    /**
     * savedTime is the value last read by loadTime. saveTime compares against it to skip writing a
     * time already stored.
     */
    private String savedTime = null;
    private String currentTime = null;
    private boolean enableLastTime = true;

    /**
     * Formats the current moment as a local date-time string, which saveTime passes on to
     * DateUtils.formatDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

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
        // The child views are found only once inflation completes. Before that these fields are
        // null, and onStateChanged expects them to be set.
        loadingIcon = findViewById(R.id.iv_refresh_loading);
        arrowIcon = findViewById(R.id.iv_refresh);
        titleView = findViewById(R.id.tv_refresh_title);
        timeView = findViewById(R.id.tv_refresh_time);
    }

    private void startRotation() {
        if (loadingIcon == null) return;
        // Makes one full turn per second (0 to 360 degrees over 1000 ms), repeated without end and
        // at constant speed through the linear interpolator.
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.start();
    }

    private void stopRotation() {
        if (loadingIcon != null && rotateAnimator != null) {
            rotateAnimator.cancel();
            // Nulling the animator makes the next Refreshing state build a fresh one through
            // startRotation.
            rotateAnimator = null;
            loadingIcon.clearAnimation();
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header slides along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * This is the value returned from onFinish. It is 200 unless a subclass changes it, since the
     * field is protected.
     */
    protected int finalOffset = 200;

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return finalOffset;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int offsetMax) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    private void saveTime() {
        currentTime = DateUtils.formatDate(dateFormat.format(new Date()));
        // If formatDate yields null, nothing is saved.
        if (currentTime == null) return;
        // Writes only when the new time differs from the one loadTime last read, so a repeated
        // refresh with the same formatted time causes no extra write.
        if (!currentTime.equals(savedTime)) {
            SPUtils.put(getContext(), TIME_KEY, currentTime);
        }
    }

    private void loadTime() {
        savedTime = (String) SPUtils.get(getContext(), TIME_KEY, "");
        // Both a null result and an empty one show the no-record text.
        if (savedTime != null && !savedTime.isEmpty()) {
            timeView.setText("最后更新: " + savedTime);
        } else {
            timeView.setText("最后更新: 无记录");
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                arrowIcon.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.GONE);
                titleView.setText("下拉开始刷新");
                // Returning to the pull state rotates the arrow back to 0 degrees, undoing the
                // 180-degree flip of ReleaseToRefresh. The stored time is reloaded only when
                // enableLastTime is on.
                arrowIcon.animate().rotation(0);
                if (enableLastTime) {
                    loadTime();
                }
                break;
            case ReleaseToRefresh:
                arrowIcon.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.GONE);
                titleView.setText("松开立即刷新");
                arrowIcon.animate().rotation(180);
                break;
            case Refreshing:
                arrowIcon.setVisibility(View.INVISIBLE);
                loadingIcon.setVisibility(View.VISIBLE);
                titleView.setText("正在刷新数据中…");
                // Reuses the animator if one exists. RefreshFinish cancels it but keeps it, so a
                // later refresh restarts it; only stopRotation clears it.
                if (rotateAnimator == null) {
                    startRotation();
                } else {
                    if (!rotateAnimator.isRunning()) {
                        rotateAnimator.start();
                    }
                }
                break;
            case RefreshFinish:
                arrowIcon.setVisibility(View.INVISIBLE);
                loadingIcon.setVisibility(View.GONE);
                titleView.setText("刷新完成");
                if (rotateAnimator != null) {
                    rotateAnimator.cancel();
                }
                // Saving happens on every RefreshFinish whether or not the refresh succeeded,
                // since this method receives no success flag.
                saveTime();
                break;
        }
    }

    public void setEnableLastTime(boolean enable) {
        // The flag is kept even when timeView is not yet found, so it still gates loadTime.
        // Visibility is applied only if the view exists at call time.
        enableLastTime = enable;
        if (timeView == null) return;
        if (enable) {
            timeView.setVisibility(VISIBLE);
        } else {
            timeView.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops and releases the endless animator before detaching, so it does not keep running
        // for a view that is no longer shown.
        stopRotation();
        super.onDetachedFromWindow();
    }
}
