/*
 * Exercises two web-module screens in Robolectric. The first is TestActivity, which opens the
 * typed address in WebActivity. The second is FileViewActivity, which downloads a document and
 * hands it to an installed viewer through the TBS chooser dialog. The page history is pushed by
 * hand onto the shadow of the platform WebView inside the TBS view, so back presses can be checked
 * against it. The find and byText helpers walk a view tree depth-first, and they are how the
 * chooser's row and button are located.
 */
package com.quanorio.base_web

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_web.fileview.FileViewActivity
import com.quanorio.base_web.web.TestActivity
import com.quanorio.base_web.web.WebActivity
import com.tencent.smtt.sdk.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer

/** The URL test page and the web page, the file view, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebScreensTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppForTest.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theTestPageOpensTheAddressTypedAndBackWalksThePagesBeforeLeaving() {
        val test = UiForTest.open("/base_web/web/test/activity") as TestActivity
        // An empty address is tried first; the next assertion expects no screen to be started for
        // it.
        test.findViewById<EditText>(R.id.et_web_first).setText("")
        test.findViewById<View>(R.id.btn_web_first).performClick()
        assertNull(UiForTest.next())

        val url = "http://127.0.0.1:${server.port()}/h5/app/loading"
        test.findViewById<EditText>(R.id.et_web_first).setText(url)
        test.findViewById<View>(R.id.btn_web_first).performClick()
        val web = UiForTest.next() as WebActivity
        assertEquals(url, web.findViewById<TextView>(R.id.tv_title).text.toString())
        // The TBS WebView is read by reflection from the private webView field; its view is the
        // platform WebView whose shadow records loads, history and back calls.
        val page = ReflectionHelpers.getField<WebView>(web, "webView").view as android.webkit.WebView
        assertEquals(url, shadowOf(page).lastLoadedUrl)

        // the page loads, and its link is followed: two pages in the history
        shadowOf(page).pushEntryToHistory(url)
        val home = "http://127.0.0.1:${server.port()}/h5/app/home"
        page.loadUrl(home)
        shadowOf(page).pushEntryToHistory(home)
        // With history behind the current page, back goes back inside the WebView instead of
        // leaving; once only one entry remains, the second press finishes the activity.
        web.onBackPressed()
        assertEquals(1, shadowOf(page).goBackInvocations)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aContractIsDownloadedFromItsAddressAndHandedToAViewerThroughTbsChooser() {
        // Both storage permissions are granted before the screen opens, so the download does not
        // stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a PDF viewer is installed on this phone
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.ViewActivity")
        // Registering an activity with an ACTION_VIEW filter for application/pdf gives the package
        // manager an app that can open the downloaded file, so it appears in the chooser.
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
        val url = "http://127.0.0.1:${server.port()}/static/contract-acc-2001.pdf"
        // url and title are passed as the screen's JSON params: title appears in the header, and
        // url is where the document is fetched from.
        ARHelper.routerToWithJson(hashMapOf<String, Any?>("url" to url, "title" to "Electronic contract"), "/base_web/file/activity")
        val view = UiForTest.next() as FileViewActivity
        assertEquals("Electronic contract", view.findViewById<TextView>(R.id.tv_title).text.toString())

        // without the X5 core, TBS offers the apps that open the document: the viewer, just once
        UiForTest.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView, ListView::class.java) } != null }
        val chooser = ShadowDialog.getLatestDialog().window!!.decorView
        val list = find(chooser, ListView::class.java)!!
        var row = byText(chooser, viewer.className)!!
        // byText finds the TextView holding the viewer's class name; climbing parents until the
        // ListView's direct child gives the row that takes the click.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        // After a row is picked, the just-once button confirms the choice and starts the viewer
        // intent checked next.
        byText(chooser, "仅此一次")!!.performClick()
        val opened = shadowOf(view).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf", viewer.packageName), listOf(opened.action, opened.type, opened.`package`))
        // The intent's data URI is read back through the content resolver; ISO-8859-1 maps each
        // byte to one char, so the binary PDF survives intact and its text can be searched.
        val document = String(app.contentResolver.openInputStream(opened.data!!)!!.readBytes(), Charsets.ISO_8859_1)
        assertTrue(document.startsWith("%PDF") && document.contains("Party B: Zhao Lei"))
        // Idling runs the queued work after the hand-off, after which the file view is expected to
        // be finishing.
        UiForTest.idle()
        assertTrue(view.isFinishing)
    }

    /**
     * Checks the view itself, then each child in order, and returns the first match; null comes
     * back when nothing matches or a non-group view does not match.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Same depth-first walk as find, matching a TextView whose text equals the given string
     * exactly.
     */
    private fun byText(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { byText(g.getChildAt(it), text) } }

}
