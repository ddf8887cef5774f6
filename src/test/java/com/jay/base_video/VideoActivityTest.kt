package com.jay.base_video

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jay.base_video.video.BossGSYVideoPlayer
import com.jay.base_video.video.VideoActivity
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_gallery.gallery.GalleryActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer
import java.time.Duration

/** J93: a video of the gallery plays in the video screen, through the media player. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        MediaStandIn.install()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theGalleryPlayButtonPlaysTheVideoWhichPausesWithTheScreen() {
        val screen = play("http://127.0.0.1:${server.port()}/files/media-2.mp4")
        // no Wi-Fi known: the data notice, and it plays
        assertEquals("You are using mobile data", UiForTest.lastToast())
        val player = screen.get().findViewById<BossGSYVideoPlayer>(R.id.pl_video)
        UiForTest.waitFor { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        assertEquals("01:05", player.findViewById<TextView>(R.id.total).text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertEquals("00:03", player.findViewById<TextView>(R.id.current).text.toString())

        screen.pause()
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.currentState)
        screen.resume()
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)
        player.findViewById<View>(R.id.start).performClick()
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.currentState)
        screen.get().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun aSourceThatIsNoVideoIsAPlayErrorThatTheScreenLogs() {
        val url = "http://127.0.0.1:${server.port()}/files/media-1.mp4"
        val player = play(url).get().findViewById<BossGSYVideoPlayer>(R.id.pl_video)
        UiForTest.waitFor { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_ERROR }
        assertTrue(ShadowLog.getLogsForTag("VideoActivity").any { it.msg == "url:  $url, objects:2" })
    }

    /** The gallery shows the video's thumbnail with a play button; the button opens the video screen. */
    private fun play(url: String): ActivityController<VideoActivity> {
        val video = MediaInfo("v", "video", "http://127.0.0.1:${server.port()}/files/media-1.png", url)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = hashMapOf<String, Any?>("media_info_list" to arrayListOf(video), "position" to 0, "is_can_delete" to false)
        ARHelper.routerTo(params, "/base_gallery/gallery/activity", caller, intArrayOf(0, 0))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        UiForTest.idle()
        gallery.findViewById<View>(R.id.iv_play).performClick()
        val screen = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(gallery).nextStartedActivity).setup()
        UiForTest.idle()
        return screen
    }
}
