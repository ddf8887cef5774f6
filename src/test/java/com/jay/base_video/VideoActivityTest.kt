/*
 * Drives the gallery-to-video flow in Robolectric against a local StubServer. play routes to the
 * gallery with one video, taps its play button and builds the VideoActivity that was started. The
 * first test follows the MediaPlayer through start, pause, resume and release as the screen's
 * lifecycle moves; the second checks the screen's log for a source the player refuses.
 */
package com.jay.base_video

import android.app.Activity
import android.view.View
import com.jay.base_video.video.BossGSYVideoPlayer
import com.jay.base_video.video.VideoActivity
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_gallery.gallery.GalleryActivity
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
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer

/** A video of the gallery plays in the video screen, through the media player. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server must run before play builds URLs from its port, and the provider must be in
        // place before any player is created.
        server = AppForTest.start()
        MediaStandIn.install()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theGalleryPlayButtonPlaysTheVideoWhichPausesWithTheScreen() {
        val players = ArrayList<ShadowMediaPlayer>()
        // Every ShadowMediaPlayer is recorded, so single() below also asserts that only one player
        // was made.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        val screen = play("http://127.0.0.1:${server.port()}/files/media-2.mp4")
        // no Wi-Fi known: the data notice, and it plays, without the player's back and full-screen buttons
        assertEquals("You are using mobile data", UiForTest.lastToast())
        val player = screen.get().findViewById<BossGSYVideoPlayer>(R.id.pl_video)
        assertEquals(listOf(View.GONE, View.GONE), listOf(player.backButton.visibility, player.fullscreenButton.visibility))
        // Preparing runs through the paused looper, so the test waits for STARTED rather than
        // asserting it at once.
        UiForTest.waitFor { players.singleOrNull()?.state == ShadowMediaPlayer.State.STARTED }

        screen.pause()
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.single().state)
        screen.resume()
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // Closing only finishes the activity; the player reaches END once destroy runs.
        screen.get().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun aSourceThatIsNoVideoIsAPlayErrorThatTheScreenLogs() {
        val url = "http://127.0.0.1:${server.port()}/files/media-1.mp4"
        play(url)
        // media-1.mp4 is expected to yield no MP4 length, so the player refuses it and the screen
        // logs the URL; the expected text has two spaces after the colon.
        UiForTest.waitFor { ShadowLog.getLogsForTag("VideoActivity").any { it.msg == "url:  $url, objects:2" } }
    }

    /** The gallery shows the video's thumbnail with a play button; the button opens the video screen. */
    private fun play(url: String): ActivityController<VideoActivity> {
        val video = MediaInfo("v", "video", "http://127.0.0.1:${server.port()}/files/media-1.png", url)
        // A plain set-up Activity acts as the caller, so the router's started intent can be read
        // from its shadow.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = hashMapOf<String, Any?>("media_info_list" to arrayListOf(video), "position" to 0, "is_can_delete" to false)
        ARHelper.routerTo(params, "/base_gallery/gallery/activity", caller, intArrayOf(0, 0))
        // The gallery and the video screen are built from the intents their callers started, so
        // the routing parameters reach them as they would in the app.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        UiForTest.idle()
        gallery.findViewById<View>(R.id.iv_play).performClick()
        val screen = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(gallery).nextStartedActivity).setup()
        UiForTest.idle()
        return screen
    }
}
