package com.quanorio.base_component.base.mvp

/**
 * Marker for the views that presenters attach to.
 */
interface MvpView
