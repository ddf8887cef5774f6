/*
 * Turns an AppBarLayout's raw vertical offsets into three states. onStateChanged is called only
 * when the new state differs from the last one seen.
 */
package com.quanorio.base_widget.view.listener;

import android.util.Log;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = AppBarStateChangeListener.class.getSimpleName();
    /**
     * The state starts as EXPANDED, so an initial offset of 0 fires no callback.
     */
    private State state = State.EXPANDED;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.d(TAG, "onOffsetChanged verticalOffset:" + verticalOffset);
        Log.i(TAG, "onOffsetChanged getTotalScrollRange:" + appBarLayout.getTotalScrollRange());
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
