/*
 * Exercises the hidden configuration screens reached by router paths: the environment list, the
 * list of saved local servers and the form that adds one. It checks both the form's validation and
 * that a chosen server becomes the base address of the app's network calls. Screens are started
 * with ARouter navigation and picked up with AppForTest.next. Results between screens are
 * delivered by hand with receiveResult, because Robolectric does not pass one screen's result back
 * to another on its own.
 */
package com.quanorio.biz_hide

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.net.RetrofitUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import stubs.server.StubServer

/** The hidden environment switch, the local-server list and adding a local server, by their routes. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HideFunctionActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aLocalServerAddedAndChosenBecomesTheServerTheAppCalls() {
        // the server the user adds: a second stand-in on this machine
        val local = StubServer(Store.load(Store.DEFAULT_SEED)).start(0)
        // Port 0 lets the system choose a free port, which is read back through port() to build
        // the address the user types.
        val address = "http://127.0.0.1:${local.port()}/"
        ARouter.getInstance().build("/hide/hide/activity").navigation()
        val hide = AppForTest.next().get()
        // Rows are read after a forced layout. The environment list has exactly two entries, and
        // the second is the local one.
        assertEquals(listOf("Release", "Local"), rows(hide).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        rows(hide)[1].performClick()
        val list = AppForTest.next()
        // Submit stays disabled while no local server is selected.
        assertFalse(list.get().findViewById<View>(R.id.btn_submit).isEnabled)

        list.get().findViewById<View>(R.id.tv_add).performClick()
        val add = AppForTest.next().get()
        add.findViewById<EditText>(R.id.et_server_address).setText(address)
        add.findViewById<EditText>(R.id.et_server_ak).setText("owner-android")
        add.findViewById<EditText>(R.id.et_server_sk).setText("owner-android-secret")
        add.findViewById<View>(R.id.btn_submit).performClick()
        // A valid address plus both keys closes the form, and that is how success is detected
        // here.
        assertTrue(add.isFinishing)

        // Pausing and resuming the list reloads it, so the newly saved server appears as the first
        // row.
        list.pause().resume()
        assertEquals(address, rows(list.get())[0].findViewById<TextView>(R.id.tv_name).text.toString())
        rows(list.get())[0].performClick()
        list.get().findViewById<View>(R.id.btn_submit).performClick()
        // Hands the list's result code and intent to the hide screen, matched to the intent that
        // started the list, as the framework would on return.
        shadowOf(hide).receiveResult(list.intent, shadowOf(list.get()).resultCode, shadowOf(list.get()).resultIntent)
        assertEquals("Local", hide.findViewById<TextView>(R.id.tv_replace_target).text.toString())
        hide.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting asks for confirmation in a dialog, and only its confirm button applies the
        // choice.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()

        // stored by the hide service, applied by the boss service; the app's calls now go to the added server
        assertEquals(address, ARHelper.getService<HideService>("/hide/app_config/service")!!.getAppConfig()!!.BASE_URL)
        // The chosen address must reach the application's config and the helper's config as well
        // as the service's stored one.
        assertEquals(address, OwnerApp.getInstance()!!.getAppConfig()!!.BASE_URL)
        assertEquals(address, AppConfigHelper.getAppConfig()!!.BASE_URL)
        // The main stub server is stopped first, so the next call can only succeed if it goes to
        // the added server; blockingFirst throws otherwise.
        server.stop()
        assertEquals("number-auth-app-secret", RetrofitUtil.getAPiService().getLoginConfigsRequest().blockingFirst().aliyunLoginSecret)
        // The second server is stopped here by hand, since tearDown stops only the first one.
        local.stop()
    }

    /** The address must be http(s), an IP address and a port; then both keys; nothing is saved before. */
    @Test
    fun aLocalServerIsRefusedUnlessItsAddressIsAnIpWithAPortAndBothKeysAreGiven() {
        ARouter.getInstance().build("/hide/add/activity").navigation()
        val add = AppForTest.next().get()
        val check = add.getString(R.string.tips_check_local_address)
        // Each case is a four-item list destructured into address, access key, secret key and
        // expected toast. Each bad case breaks one rule while the rest stay valid: no scheme, a
        // host name, no port, an octet above 255, a port above 65535, a key that is only a space,
        // and an empty secret.
        for ((address, ak, sk, toast) in listOf(
            listOf("127.0.0.1:18080", "k", "s", check),
            listOf("http://localhost:18080/", "k", "s", check),
            listOf("http://127.0.0.1/", "k", "s", check),
            listOf("http://127.0.0.256:18080/", "k", "s", check),
            listOf("http://127.0.0.1:70000/", "k", "s", check),
            listOf("http://127.0.0.1:18080/", " ", "s", add.getString(R.string.tips_check_access_key)),
            listOf("http://127.0.0.1:18080/", "k", "", add.getString(R.string.tips_check_secret_key)),
        )) {
            add.findViewById<EditText>(R.id.et_server_address).setText(address)
            add.findViewById<EditText>(R.id.et_server_ak).setText(ak)
            add.findViewById<EditText>(R.id.et_server_sk).setText(sk)
            add.findViewById<View>(R.id.btn_submit).performClick()
            // The address is the assertion message, so a failure names the case that produced the
            // wrong toast.
            assertEquals(address, toast, AppForTest.lastToast())
            assertFalse(add.isFinishing)
        }
        // No local list was ever created, so the stored list is still null rather than empty.
        assertNull(ARHelper.getService<HideService>("/hide/app_config/service")!!.getAppConfigLocalList())
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_config)
        // Measuring with 0, 0 (unspecified) and laying out on a 1080 by 1920 box makes the
        // RecyclerView create child rows that can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
