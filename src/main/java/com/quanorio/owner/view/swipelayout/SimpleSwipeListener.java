package com.quanorio.owner.view.swipelayout;

import com.quanorio.base_widget.view.swipelayout.SwipeLayout;

/**
 * Convenience class - so you don't need to implement every method of the {@link SwipeLayout.SwipeListener} if not needed
 *
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onHandRelease(SwipeLayout layout, float dragDistanceX, float dragDistanceY) {
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {

    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onClose(SwipeLayout layout) {

    }

    @Override
    public void onUpdate(SwipeLayout layout, int left, int top) {

    }
}
