/*
 * Opens the gallery for result from a plain caller activity through ARouter, then checks deletion,
 * the returned list and the case where deleting is disabled. open builds the GalleryActivity from
 * the intent recorded on the caller's shadow. left reads the "data" list of the result and maps
 * each entry to its id. Every picture shares one URL and differs only by id.
 */
package com.quanorio.base_gallery

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_gallery.gallery.GalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The gallery of an attachment list; with delete it hands back the pictures left. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GalleryActivityTest {

    private lateinit var server: StubServer
    private lateinit var caller: Activity

    @Before
    fun setUp() {
        server = AppForTest.start()
        // The gallery is started from this activity, so its intent is recorded on the caller's
        // shadow.
        caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun deleteRemovesThePageShownAndTheCallerGetsTheRestDeletingTheLastCloses() {
        // The ids are note-1, note-2 and note-3.
        val pictures = (1..3).map { picture("note-$it") }
        val gallery = open(pictures, 1, true)
        val pager = gallery.findViewById<ViewPager>(R.id.view_pager)
        // Position 1 opens on the second picture.
        assertEquals(1, pager.currentItem)
        gallery.findViewById<View>(R.id.iv_delete).performClick()
        // Idles so the pager's adapter change is applied.
        UiForTest.idle()
        // One of three deleted leaves 2.
        assertEquals(2, pager.adapter!!.count)
        gallery.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        // note-2 was on the page shown, so note-1 and note-3 remain.
        assertEquals(listOf("note-1", "note-3"), left(gallery))

        val one = open(listOf(picture("only")), 0, true)
        one.findViewById<View>(R.id.iv_delete).performClick()
        // Deleting the only picture finishes the gallery at once, and the result is an empty list
        // rather than no list.
        assertTrue(one.isFinishing)
        assertEquals(emptyList<String>(), left(one))
    }

    @Test
    fun withoutDeleteThereIsNoDeleteButtonAndNoResult() {
        val gallery = open(listOf(picture("a"), picture("b")), 0, false)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.iv_delete).visibility)
        gallery.onBackPressed()
        assertTrue(gallery.isFinishing)
        // With deleting disabled, going back sets no result intent.
        assertNull(shadowOf(gallery).resultIntent)
    }

    private fun picture(name: String) = MediaInfo(name, "image", "http://127.0.0.1:${server.port()}/files/media-1.png", "http://127.0.0.1:${server.port()}/files/media-1.png")

    private fun open(list: List<MediaInfo>, position: Int, canDelete: Boolean): GalleryActivity {
        val params = hashMapOf<String, Any?>("media_info_list" to ArrayList(list), "position" to position, "is_can_delete" to canDelete)
        // Request code 2002 with a fade-in and fade-out animation pair. Starting for a result puts
        // the intent in nextStartedActivityForResult.
        ARHelper.routerTo(params, "/base_gallery/gallery/activity", 2002, caller, intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup().get()
        UiForTest.idle()
        return gallery
    }

    /**
     * The !! fails if the result has no "data" list.
     */
    private fun left(gallery: Activity) = shadowOf(gallery).resultIntent.getParcelableArrayListExtra<MediaInfo>("data")!!.map { it.id }
}
