/*
 * Runs a Fragment action at most once per interval. The caller keeps the timestamp that
 * runThrottled returns and passes it back on the next call. A shared busy flag, set through
 * setBusy, can hold back only the very first run.
 */
package com.quanorio.base_component_owner

import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ClickThrottle {
    private var busy = false
    /**
     * 30 * 10000 = 300000 ms, which is five minutes.
     */
    private const val intervalMillis = 30 * 10000

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US)

    fun setBusy(isBusy:Boolean){
        busy = isBusy
    }

    fun isBusy():Boolean = busy

    /** 当前时刻（毫秒） */
    fun now(): Long = System.currentTimeMillis()

    /** 从 t 到现在的差值（毫秒） */
    private fun elapsedSince(t: Long): Long {
        val now = now()
        return Date(now).time - Date(t).time
    }

    /** 5 分钟内重复点击则忽略；否则执行并刷新 lastTime */
    fun Fragment.runThrottled(lastClickTime:Long, action: () -> Unit): Long {
        // 首次：lastTime==0 → 执行并记时间
        if (lastClickTime == 0L && !busy) {
            // busy is checked only on this first call, and every action that runs clears it
            // afterward.
            action()
            setBusy(false)
            return now()
        }
        // 非首次：仅当 >5 分钟才执行，并把 lastTime 更新为当前
        return if (elapsedSince(lastClickTime) > intervalMillis) {
            action()
            setBusy(false)
            now()
        } else {
            lastClickTime // 忽略点击
        }
    }
}
