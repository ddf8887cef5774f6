/*
 * Opens the agreement page through the route helper the login screens use, then checks that the
 * page shows the given title and that its web view loaded the given URL.
 */
package com.quanorio.lib.biz_agreement

import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The agreement page, opened the way the login screens open it, loads the given url under the given title. */
@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {

    @Test
    fun routeOpensThePageWithTheGivenUrlAndTitle() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter is not initialised in this test, so its internal static context is set directly.
        // This lets navigation start the Activity from the application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app)
        val url = "https://portal.service.example/static/privacy-knight.html"
        val title = app.getString(com.quanorio.owner.R.string.privacy_policy)

        ARHelper.routerToWithJson(hashMapOf<String, Any>("url" to url, "title" to title), "/agreement/agreement/activity")
        // Navigation only records the intent on the application's shadow. Building the Activity
        // from that intent runs the page's setup as a real start would.
        val page = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        assertEquals(title, page.findViewById<TextView>(R.id.tv_title).text.toString())
        // without the X5 core the X5 WebView runs on the system WebView it wraps
        assertEquals(url, shadowOf(page.x5WebView.view as android.webkit.WebView).lastLoadedUrl)
    }
}
