/*
 * Singleton front end for analytics. It holds configuration and shared parameters, turns app calls
 * into TrackerEvent objects and passes them to ComponentNamer.report. Configuration comes from the
 * configure methods or the chained Builder, and a project name must be set before init. init
 * registers lifecycle callbacks, starts the EventReporter loop and marks the tracker initialized;
 * every track method does nothing before that. onBackground and onForeground stop and restart the
 * loop.
 */
package com.quanorio.tracker

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.lordebex.util.L
import com.quanorio.tracker.data.TrackerEvent
import com.quanorio.tracker.lifecycle.ActivityLifecycleTracker
import com.quanorio.tracker.lifecycle.ApplicationHost
import com.quanorio.tracker.service.EventReporter
import com.quanorio.tracker.service.TrackerServiceConfig
import com.quanorio.tracker.util.ComponentNamer
import com.quanorio.tracker.util.collect
import com.quanorio.tracker.util.infoMap
import java.util.WeakHashMap

/**
 * 统计模块。对外接口整合
 */
object Tracker {

    /**
     * 用于描述当前页面的位置
     */
    var pageName = ""
    var appKey = ""
    var channel = ""
    var userId = ""
    var deviceId = ""
    var sdkVersion = ""
    var appChannel = ""
    var pageTimeout = 30
    var sessionTimeout = 2 * 60
    /**
     * Filled from infoMap in init and by addGlobalParam and addGlobalParams; null values are never
     * stored.
     */
    val globalParams = HashMap<String, Any>()
    /**
     * Keys are held weakly, so an entry disappears once its View is no longer referenced
     * elsewhere.
     */
    val viewParams = WeakHashMap<View, Map<String, Any>>()
    /**
     * setEnabled(false) pauses reporting: ComponentNamer.report drops events until it is true again.
     */
    var enabled = true
        private set
    /**
     * "DISABLE", checked through isDisabled, is the only value the code tests; any other string
     * leaves tracking on.
     */
    var mode = "DEBUG_ONLY"
    var accountId = ""
    var serviceConfig: TrackerServiceConfig? = null
    var projectName = ""

    private var lastActiveTime: Long = 0
    private var inBackground = false
    private var initialized = false
    lateinit var trackContext: ApplicationHost
    private var lifecycleTracker: ActivityLifecycleTracker? = null
    /**
     * Keyed by projectName and filled by initEventNames for two project names only. For any other
     * name, the track methods' lookups return null and eventNo becomes an empty string.
     */
    private val pageEventNames = HashMap<String, String>()
    private val networkEventNames = HashMap<String, String>()
    private val touchEventNames = HashMap<String, String>()

    fun init(app: ApplicationHost) {
        if (isDisabled) {
            return
        }
        trackContext = app
        // The !! throws if getApplicationContext() returns null, before any callbacks are
        // registered.
        collect(app.getApplicationContext()!!)
        globalParams.putAll(infoMap)
        val callbacks = ActivityLifecycleTracker()
        lifecycleTracker = callbacks
        app.registerActivityLifecycleCallbacks(callbacks)
        initialized = true
        // projectName must already be set, or initEventNames throws a RuntimeException.
        initEventNames()
        EventReporter.startLoopReport()
        // inBackground is still false here, so this only records lastActiveTime and does not start
        // the loop a second time.
        onForeground()
    }

    fun configureServiceConfig(serviceConfig: TrackerServiceConfig) {
        if (isDisabled) {
            return
        }
        Tracker.serviceConfig = serviceConfig
    }

    fun configureAccountId(accountId: String) {
        if (isDisabled) {
            return
        }
        Tracker.accountId = accountId
    }

    fun configureProjectName(projectName: String) {
        if (isDisabled) {
            return
        }
        Tracker.projectName = projectName
    }

    fun configurePageTimeout(pageTimeout: Int) {
        if (isDisabled) {
            return
        }
        Tracker.pageTimeout = pageTimeout
    }

    fun configureSessionTimeout(sessionTimeout: Int) {
        if (isDisabled) {
            return
        }
        Tracker.sessionTimeout = sessionTimeout
    }

    private fun initEventNames() {
        if (projectName.isNullOrBlank()) {
            throw RuntimeException("projectName未设置")
        }
        if (projectName.equals("quanorio-knight-android")) {
            pageEventNames[projectName] = "boss_knight_android_page_point"
            networkEventNames[projectName] = "boss_knight_android_network_point"
            touchEventNames[projectName] = "boss_knight_android_touch_point"
        }
        if (projectName.equals("quanorio-android")) {
            pageEventNames[projectName] = "boss_android_page_point"
            networkEventNames[projectName] = "boss_android_network_point"
            touchEventNames[projectName] = "boss_android_touch_point"
        }
    }

    /**
     * Unlike the other configure methods, this one does not check isDisabled, so it can also
     * switch tracking back on after "DISABLE".
     */
    fun configureMode(mode: String) {
        Tracker.mode = mode
    }

    fun setEnabled(isEnabled: Boolean) {
        if (isDisabled) {
            return
        }
        enabled = isEnabled
    }

    fun addGlobalParam(key: String, value: Any?) {
        if (isDisabled) {
            return
        }
        // A null value is ignored rather than removing the key, so an existing entry keeps its old
        // value.
        if (value != null) {
            globalParams[key] = value
        }
    }

    fun addGlobalParams(map: HashMap<String, Any?>?) {
        if (isDisabled) {
            return
        }
        if (map != null) {
            val iterator: MutableIterator<Map.Entry<String, Any?>> = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Null entries are skipped the same way, and a null map does nothing.
                if (entry.value != null) {
                    globalParams[entry.key] = entry.value!!
                }
            }
        }
    }

    //view的点击事件和需要的参数保存到集合中
    fun putViewParams(view: View, map: Map<String, Any>?) {
        if (isDisabled) {
            return
        }
        // A null map leaves any earlier entry for the view untouched.
        if (map != null) {
            val put = viewParams.put(view, map)
        }
    }

    fun ignoreViewClick(view: View) {
        if (isDisabled) {
            return
        }
        val map = HashMap<String, Any>()
        map["ignore_click"] = true
        // Replaces any params stored for the view by putViewParams with only the ignore_click
        // flag, which is the key trackViewClick checks.
        viewParams[view] = map
    }

    fun trackEvent(name: String, map: Map<String, Any>?) {
        // Unlike the other track methods, this one does not assign eventNo and does not log.
        if (!isDisabled && initialized) {
            val event = TrackerEvent(name)
            event.addStorageData(map)
            ComponentNamer.report(event)
        }
    }

    /**
     * 请求回调失败上报
     */
    fun trackNetworkEvent(cmd: String, map: Map<String, Any>?) {
        // For "quanorio-android", network failures are never reported. This check runs before the log
        // line, so nothing is logged either.
        if (projectName.equals("quanorio-android")) {
            return
        }
        // Logged before the disabled and initialized check, so calls made before init still appear
        // in the log.
        L.d("TrackerEvent", "trackNetworkEvent cmd=$cmd")
        if (isDisabled || !initialized) {
            return
        }
        val event = TrackerEvent(cmd)
        event.eventNo = networkEventNames[projectName] ?: ""
        event.addStorageData(map)
        event.addStorageData(mapOf("event" to "failure"))
        ComponentNamer.report(event)
    }

    /**
     * touch事件上报
     */
    fun trackTouchEvent(eventName: String, map: Map<String, Any>?) {
        L.d("TrackerEvent", "trackTouchEvent eventName=$eventName")
        if (isDisabled || !initialized) {
            return
        }
        val event = TrackerEvent(eventName)
        event.eventNo = touchEventNames[projectName] ?: ""
        event.addStorageData(map)
        ComponentNamer.report(event)
    }

    /**
     * touch事件上报
     */
    fun trackTouchEventNoParams(eventName: String) {
        L.d("TrackerEvent", "trackTouchEvent eventName=$eventName")
        if (isDisabled || !initialized) {
            return
        }
        val event = TrackerEvent(eventName)
        event.eventNo = touchEventNames[projectName] ?: ""
        ComponentNamer.report(event)
    }

    /**
     * fragment show hide事件上报
     */
    fun trackFragmentHidden(f: Fragment, hidden: Boolean) {
        if (!isDisabled && initialized) {
            // hidden is inverted because the callback takes a visibility flag; hidden = true
            // reports not visible.
            lifecycleTracker?.getFragmentLifeCycle()?.onFragmentVisibilityChanged(!hidden, f)
        }
    }

    /**
     * fragment show show事件上报
     */
    fun trackFragmentVisible(f: Fragment, visible: Boolean) {
        if (!isDisabled && initialized) {
            lifecycleTracker?.getFragmentLifeCycle()?.onFragmentVisibilityChanged(visible, f)
        }
    }

    /**
     * 启动/停止页面上报
     */
    fun trackScreenEvent(map: Map<String, Any>?, isOpen: Boolean) {
        L.d("TrackerEvent", "trackScreenEvent name=$pageName,isOpen=$isOpen")
        if (isDisabled || !initialized) {
            return
        }
        // The event name is the current pageName, which onBackground resets to an empty string.
        val event = TrackerEvent(pageName)
        event.eventNo = pageEventNames[projectName] ?: ""
        event.addStorageData(map)
        event.addStorageData(mapOf("event" to if (isOpen) "open" else "close"))
        ComponentNamer.report(event)
    }

    /**
     * view点击上报
     */
    fun trackViewClick(view: View, ev: MotionEvent, time: Long) {
        if (isDisabled || !initialized) {
            return
        }
        val map = ComponentNamer.collectClickParams(view, ev)
        // A click whose collected params carry ignore_click = true is dropped without being
        // reported.
        if (map["ignore_click"] != null && map["ignore_click"] == true) {
            return
        }
        // Click events have an empty name; the click time goes in time2 and the details in the
        // collected params.
        val event = TrackerEvent("")
        event.time2 = time
        event.addStorageData(map)
        ComponentNamer.report(event)
    }

    /**
     * item点击上报
     */
    fun trackItemClick(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
        ev: MotionEvent,
        time: Long
    ) {
        if (isDisabled || !initialized) {
            return
        }
        // Reported like trackViewClick, with the same empty name and time2, but without the
        // ignore_click check.
        val event = TrackerEvent("")
        event.time2 = time
        val paramMap = ComponentNamer.collectClickParams(view, ev)
        event.addStorageData(paramMap)
        ComponentNamer.report(event)
    }

    fun onBackground() {
        inBackground = true
        // The loop is stopped only when init has started it.
        if (initialized) {
            EventReporter.stopLoopReport()
        }
        // Clears six identity fields; channel, accountId and the configuration fields keep their
        // values.
        pageName = ""
        appKey = ""
        userId = ""
        deviceId = ""
        sdkVersion = ""
        appChannel = ""
    }

    fun onForeground() {
        lastActiveTime = System.currentTimeMillis()
        // The loop restarts only after a matching onBackground, so repeated foreground calls do
        // not start it again.
        if (initialized && inBackground) {
            EventReporter.startLoopReport()
        }
        inBackground = false
    }

    private val isDisabled: Boolean
        get() = mode == "DISABLE"

    /**
     * The with methods write straight to Tracker without the isDisabled check. Call withMode and
     * withProjectName before init so that they apply.
     */
    class Builder {
        fun init(app: ApplicationHost) {
            if (isDisabled) {
                return
            }
            Tracker.init(app)
        }

        fun withServiceConfig(serviceConfig: TrackerServiceConfig): Builder {
            Tracker.serviceConfig = serviceConfig
            return this
        }

        fun withAccountId(accountId: String): Builder {
            Tracker.accountId = accountId
            return this
        }

        fun withProjectName(projectName: String): Builder {
            Tracker.projectName = projectName
            return this
        }

        fun withMode(mode: String): Builder {
            Tracker.mode = mode
            return this
        }

        fun withPageTimeout(pageTimeout: Int): Builder {
            Tracker.pageTimeout = pageTimeout
            return this
        }

        fun withSessionTimeout(sessionTimeout: Int): Builder {
            Tracker.sessionTimeout = sessionTimeout
            return this
        }
    }
}
