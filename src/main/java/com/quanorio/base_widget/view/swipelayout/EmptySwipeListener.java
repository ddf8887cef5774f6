/*
 * Gives empty bodies to the six SwipeLayout.SwipeListener callbacks it overrides, so a subclass
 * can override only the callbacks it needs and ignore the rest.
 */
package com.quanorio.base_widget.view.swipelayout;

public class EmptySwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {}

    @Override
    public void onHandRelease(SwipeLayout layout, float dx, float dy) {}

    @Override
    public void onUpdate(SwipeLayout layout, int left, int top) {}

    @Override
    public void onOpen(SwipeLayout layout) {}

    @Override
    public void onStartClose(SwipeLayout layout) {}

    @Override
    public void onClose(SwipeLayout layout) {}

}
