/*
 * Watches touches across the activity's window so clicks can be reported together with the touch
 * that started them. On each ACTION_DOWN it walks the whole view tree from the root and collects
 * the visible clickable views and AdapterViews under the finger. It swaps their click or
 * item-click listeners for wrappers that hold a copy of that DOWN event. When a wrapped listener
 * fires, the wrapper runs the app's handler first and then passes the view, the stored event and a
 * timestamp to the callback set on this layout; with no callback set, handlers still run but
 * nothing is reported.
 */
package com.quanorio.tracker.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import com.quanorio.libtracker.R
import java.lang.reflect.Field

class TrackLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each callback has a single slot, so a later setter call replaces the earlier callback.
     */
    private var clickCallback: ((View, MotionEvent, Long) -> Unit)? = null
    private var itemClickCallback: ((AdapterView<*>, View, Int, Long, MotionEvent, Long) -> Unit)? = null
    /**
     * Scratch rect shared by every hitTest call, so each result must be read before the next call
     * overwrites it.
     */
    private val visibleRect = Rect()
    /**
     * Resolved on first use and then cached; it reads the View's private listener holder, which is
     * how wrapClickListener reaches mOnClickListener.
     */
    private val listenerInfoField by lazy {
        val field: Field = View::class.java.getDeclaredField("mListenerInfo")
        field.isAccessible = true
        field
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Listeners are wrapped only on a gesture's DOWN, so by the time the click fires on UP the
        // wrappers already hold this gesture's event.
        if (ev != null && ev.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
            // The search starts at rootView because this layout sits over the content as a
            // sibling; ev.x and ev.y are local to this layout and are compared with
            // window-relative rects, which line up when the layout fills the decor view from its
            // origin, as TrackLayoutInstaller adds it.
            val hitViews = findHitViews(rootView, ev.x.toInt(), ev.y.toInt())
            hitViews.forEach { hitView ->
                if (hitView is AdapterView<*>) {
                    wrapItemClickListener(hitView, ev)
                } else {
                    wrapClickListener(hitView, ev)
                }
            }
        }
        // While this FrameLayout is not clickable, super returns false on DOWN, so the parent goes
        // on dispatching the touch to the views below and the app receives it unchanged.
        return super.onTouchEvent(ev)
    }

    fun onTrackReset() {

    }

    fun setClickCallback(func: (View, MotionEvent, Long) -> Unit) {
        clickCallback = func
    }

    fun setItemClickCallback(func: (AdapterView<*>, View, Int, Long, MotionEvent, Long) -> Unit) {
        itemClickCallback = func
    }

    /**
     * Returns the hit views in tree order. A hit AdapterView is added and then searched, a plain
     * ViewGroup is only searched, and a leaf is added only when clickable. Example: a clickable
     * card holding a non-clickable TextView yields an empty list here, and the card's parent then
     * adds the card; if the card held a hit clickable Button, only the Button would be returned.
     */
    private fun findHitViews(view: View, x: Int, y: Int): ArrayList<View> {
        val result = ArrayList<View>()
        if (isVisible(view) && hitTest(view, x, y)) {
            // AdapterView is itself a ViewGroup, so this check has to come before the ViewGroup
            // branch or adapter views would never be added.
            if (view is AdapterView<*>) {
                result.add(view)
                collectHitViews(view, x, y, result)
            } else if (view is ViewGroup) {
                collectHitViews(view, x, y, result)
            } else if (view.isClickable) {
                result.add(view)
            }
        }
        return result
    }

    /**
     * A clickable child is added directly only when nothing inside it was hit, so the innermost
     * clickable target is reported instead of its clickable ancestors.
     */
    private fun collectHitViews(group: ViewGroup, x: Int, y: Int, result: ArrayList<View>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val childHitViews = findHitViews(child, x, y)
            if (childHitViews.isNotEmpty()) {
                result.addAll(childHitViews)
            } else {
                if (isVisible(child) && child.isClickable && hitTest(child, x, y)) {
                    result.add(child)
                }
            }
        }
    }

    private fun isVisible(view: View): Boolean {
        return view.visibility == VISIBLE
    }

    /**
     * Compares against the part of the view left visible after clipping by its ancestors, in
     * window coordinates.
     */
    private fun hitTest(view: View, x: Int, y: Int): Boolean {
        view.getGlobalVisibleRect(visibleRect)
        return visibleRect.contains(x, y)
    }

    // 通过反射把 View 的 mOnClickListener 替换为包装后的监听器
    private fun wrapClickListener(view: View, event: MotionEvent) {
        // Views without a listener are skipped, so a listener set later is wrapped only on a later
        // DOWN.
        if (view.hasOnClickListeners()) {
            val listenerInfo = listenerInfoField.get(view)
            val listenerClazz = listenerInfo?.javaClass
            val mOnClickListenerField = listenerClazz?.getDeclaredField("mOnClickListener")
            mOnClickListenerField?.isAccessible = true
            var mOnClickListener: View.OnClickListener? = null
            val listener = mOnClickListenerField?.get(listenerInfo)
            if (listener is View.OnClickListener) {
                mOnClickListener = listener
            }
            if (mOnClickListener is ClickListenerWrapper) {
                mOnClickListener.setEvent(MotionEvent.obtain(event))
            }
            // A plain listener here means either the first DOWN on this view or that the app has
            // called setOnClickListener since the last wrap, which replaced the wrapper.
            if (mOnClickListener != null && mOnClickListener !is ClickListenerWrapper) {
                // The wrapper is kept in a tag so that, when the app sets a new listener, the next
                // DOWN reuses this wrapper with the new source instead of building another; the
                // reused wrapper is given the current event.
                var wrapper = view.getTag(R.id.android_tracker_click_listener)
                if (wrapper is ClickListenerWrapper) {
                    if (wrapper.getOriginalListener() != mOnClickListener) {
                        wrapper.setSource(mOnClickListener)
                    }
                    wrapper.setEvent(MotionEvent.obtain(event))
                } else {
                    wrapper = ClickListenerWrapper(mOnClickListener, MotionEvent.obtain(event))
                    view.setTag(R.id.android_tracker_click_listener, wrapper)
                }
                mOnClickListenerField?.isAccessible = true
                // Writes the wrapper straight into the listener holder instead of calling
                // setOnClickListener, so the view's clickable flag is left as it is.
                mOnClickListenerField?.set(listenerInfo, wrapper)
            }
        }
    }

    private fun wrapItemClickListener(view: AdapterView<*>, event: MotionEvent) {
        // AdapterView exposes its item-click listener publicly, so no reflection is needed here; a
        // null listener means nothing is wrapped.
        val listener = view.onItemClickListener
        // Wrapped once; later DOWNs only hand the wrapper the current event.
        if (listener is ItemClickListenerWrapper) {
            listener.setEvent(MotionEvent.obtain(event))
        }
        if (listener != null && listener !is ItemClickListenerWrapper) {
            val wrapper = ItemClickListenerWrapper(listener, MotionEvent.obtain(event))
            view.onItemClickListener = wrapper
        }
    }

    /**
     * Declared inner so that onClick reads this layout's current clickCallback; setSource lets one
     * wrapper be re-pointed at a replacement listener.
     */
    private inner class ClickListenerWrapper(
        private var originalListener: View.OnClickListener?,
        private var event: MotionEvent
    ) : View.OnClickListener {

        fun getOriginalListener(): View.OnClickListener? {
            return originalListener
        }

        fun setSource(source: View.OnClickListener?) {
            originalListener = source
        }

        fun setEvent(source: MotionEvent) {
            event = source
        }

        fun getEvent() = event

        override fun onClick(view: View) {
            if (originalListener != null) {
                // The time is taken before the app's handler runs, so a slow handler does not
                // shift the reported click time; the callback runs only after the handler returns.
                val clickTime = System.currentTimeMillis()
                this.originalListener?.onClick(view)
                clickCallback?.invoke(view, this.event, clickTime)
            }
        }

    }

    /**
     * The source listener here is fixed, so a listener the app sets later gets a new wrapper on
     * the next DOWN.
     */
    private inner class ItemClickListenerWrapper(
        private val originalListener: AdapterView.OnItemClickListener,
        private var event: MotionEvent
    ) : AdapterView.OnItemClickListener {

        fun getOriginalListener() = originalListener

        fun setEvent(source: MotionEvent) {
            event = source
        }

        fun getEvent() = event

        override fun onItemClick(
            adapterView: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
        ) {
            // The callback receives position and id as given, together with the event from the
            // last DOWN on this adapter view.
            val clickTime = System.currentTimeMillis()
            this.originalListener.onItemClick(adapterView, view, position, id)
            itemClickCallback?.invoke(adapterView, view, position, id, this.event, clickTime)
        }

    }


}
