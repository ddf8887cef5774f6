/*
 * Receives every playback event from the video player but acts only on playback errors, which it
 * writes to the debug log under the video screen's tag and reports to the tracking helper.
 * VideoActivity registers one instance on its player after starting playback and clears it on back
 * press, so no events arrive after the page is left.
 */
package com.jay.base_video.video

import com.lordebex.util.L
import com.quanorio.base_component.util.BossTrackHelper
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * description：视频播放事件回调
 */
class PlayCallback : VideoAllCallBack {
    /**
     * The interface requires every method, so the ones this class does not act on are left empty;
     * only onPlayError has a body.
     */
    override fun onStartPrepared(s: String?, vararg objects: Any) {

    }

    override fun onPrepared(s: String?, vararg objects: Any) {

    }

    override fun onClickStartIcon(s: String?, vararg objects: Any) {

    }

    override fun onClickStartError(s: String?, vararg objects: Any) {

    }

    override fun onClickStop(s: String?, vararg objects: Any) {

    }

    override fun onClickStopFullscreen(s: String?, vararg objects: Any) {

    }

    override fun onClickResume(s: String?, vararg objects: Any) {

    }

    override fun onClickResumeFullscreen(s: String?, vararg objects: Any) {

    }

    override fun onClickSeekbar(s: String?, vararg objects: Any) {

    }

    /**
     * Called by the player when playback fails; s is the URL that failed.
     */
    override fun onPlayError(s: String?, vararg objects: Any) {
        L.d(VideoActivity.getTag(), "onPlayError:")
        // Only the count of extra arguments is logged, not their contents.
        L.d(VideoActivity.getTag(), "url:  $s, objects:${objects.size}")
        // The event name embeds the URL, so each failing address is tracked as a separate event; a
        // null URL becomes the text null.
        BossTrackHelper.trackTouchEvent("PlayError_url_$s")
    }

    override fun onClickSeekbarFullscreen(s: String?, vararg objects: Any) {

    }

    override fun onAutoComplete(s: String?, vararg objects: Any) {

    }

    override fun onEnterFullscreen(s: String?, vararg objects: Any) {

    }

    override fun onQuitFullscreen(s: String?, vararg objects: Any) {

    }

    override fun onQuitSmallWidget(s: String?, vararg objects: Any) {

    }

    override fun onEnterSmallWidget(s: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekVolume(s: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekPosition(s: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekLight(s: String?, vararg objects: Any) {

    }

    override fun onClickStartThumb(s: String?, vararg objects: Any) {

    }

    override fun onClickBlank(s: String?, vararg objects: Any) {

    }

    override fun onClickBlankFullscreen(s: String?, vararg objects: Any) {

    }

}
