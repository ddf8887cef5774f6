package com.jay.base_video.video

import com.lordebex.util.L
import com.quanorio.base_component.util.BossTrackHelper
import com.shuyu.gsyvideoplayer.c.h

/**
 * description：视频播放事件回调
 */
class PlayCallback : h {
    /**
     * The interface requires every method, so the ones this class does not act on are left empty;
     * only v has a body.
     */
    override fun b(s: String?, vararg objects: Any) {

    }

    override fun u(s: String?, vararg objects: Any) {

    }

    override fun a(s: String?, vararg objects: Any) {

    }

    override fun t(s: String?, vararg objects: Any) {

    }

    override fun q(s: String?, vararg objects: Any) {

    }

    override fun r(s: String?, vararg objects: Any) {

    }

    override fun s(s: String?, vararg objects: Any) {

    }

    override fun c(s: String?, vararg objects: Any) {

    }

    override fun n(s: String?, vararg objects: Any) {

    }

    /**
     * Logs the url and the argument count, and records a track event named with the url; a null
     * url appears as "null" in that name.
     */
    override fun v(s: String?, vararg objects: Any) {
        L.d(VideoActivity.getTag(), "onPlayError:")
        L.d(VideoActivity.getTag(), "url:  $s, objects:${objects.size}")
        BossTrackHelper.trackTouchEvent("PlayError_url_$s")
    }

    override fun j(s: String?, vararg objects: Any) {

    }

    override fun m(s: String?, vararg objects: Any) {

    }

    override fun l(s: String?, vararg objects: Any) {

    }

    override fun k(s: String?, vararg objects: Any) {

    }

    override fun g(s: String?, vararg objects: Any) {

    }

    override fun h(s: String?, vararg objects: Any) {

    }

    override fun i(s: String?, vararg objects: Any) {

    }

    override fun d(s: String?, vararg objects: Any) {

    }

    override fun f(s: String?, vararg objects: Any) {

    }

    override fun e(s: String?, vararg objects: Any) {

    }

    override fun p(s: String?, vararg objects: Any) {

    }

    override fun o(s: String?, vararg objects: Any) {

    }

}
