/*
 * Robolectric tests of the version check started from Settings, run against a local server whose
 * app_versions collection decides the answer. checkVersion opens Settings, taps the check row,
 * then builds and starts by hand the service that tap asked for, because Robolectric only records
 * started services. A version record with the same version answers with a toast. A newer ver_code
 * opens VersionUpdateActivity. A version record carrying a patch makes the service compare a patch
 * file already on disk with the patch's MD5 and fetch it again when they differ.
 */
package com.zalnotec.lib.update

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.zalnotec.lib.util.UpdateConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

/** Settings' version check against the stand-in's ver.json: the same version says so, a newer one opens its dialog; a patch file left with another hash is downloaded again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VersionUpdateTest {

    private lateinit var server: StubServer
    /**
     * The running Robolectric application, read fresh on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppForTest.start()
        // the update server (a fixed host in OwnerApp) is the stand-in's
        UpdateConfig.initDefaultIcon("http://127.0.0.1:${server.port()}/update/")
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theSameVersionIsTheLatestAndANewerOneOpensItsDialog() {
        // The store's version matches, so the check only toasts and starts no activity.
        checkVersion()
        UiForTest.waitFor { UiForTest.lastToast() == "当前已是最新版本!" }
        assertNull(shadowOf(app).nextStartedActivity)

        // A record with a higher ver_code that is not a forced update.
        server.store().insert("app_versions", JsonParser.parseString("""{"ver_code": "131", "ver_name": "9.24.0",
            "apk_url": "http://127.0.0.1:${server.port()}/update/owner-9.24.0.apk", "app_update_info": "Faster start.",
            "if_must_update": false}""").asJsonObject)
        checkVersion()
        // Peeks, so the activity is still there for UiForTest.next to take.
        UiForTest.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val dialog = UiForTest.next() as VersionUpdateActivity
        assertEquals("Faster start.", dialog.findViewById<TextView>(R.id.tv_update_info).text.toString())
        assertEquals(true, dialog.findViewById<TextView>(R.id.tv_update_ver_name).text.contains("9.24.0"))
        dialog.findViewById<View>(R.id.btn_update).performClick()
        val download = shadowOf(dialog).nextStartedActivity
        // The update button starts an ACTION_VIEW intent on the apk's URL.
        assertEquals(listOf(Intent.ACTION_VIEW, "http://127.0.0.1:${server.port()}/update/owner-9.24.0.apk"), listOf(download.action, download.dataString))
    }

    @Test
    fun aPatchFileLeftWithAnotherHashIsDownloadedAgain() {
        val patch = "patch 1 of 9.23.3".toByteArray()
        val fetched = AtomicBoolean()
        // Any file request whose name starts with "patch-" sets the flag and answers with these
        // bytes.
        server.file("patch-") { fetched.set(true); patch }
        // The lowercase hex MD5 of the patch, two digits per byte, as the patch record's hash.
        val md5 = MessageDigest.getInstance("MD5").digest(patch).joinToString("") { "%02x".format(it) }
        // The patch is attached to ver_code 130.
        server.store().one("app_versions", "ver_code", "130").add("patch", JsonParser.parseString("""{"patchVersion": "1",
            "hash": "$md5", "patchDownloadUrl": "http://127.0.0.1:${server.port()}/files/patch-1.apk"}"""))
        // an earlier download of patch 1 for this version, of other content
        File(Environment.getExternalStorageDirectory(), "com.gxd.tinker.patch/1_130_0.apk").apply { parentFile!!.mkdirs() }.writeText("patch 1, first build")
        // The file on disk differs from the hash, so the check has to fetch the patch.
        checkVersion()
        // The test passes once the server has served the patch file.
        UiForTest.waitFor { fetched.get() }
    }

    /** Settings' "check version" row, and the service it starts. */
    private fun checkVersion() {
        val settings = UiForTest.open("/setting/setting/activity")
        settings.findViewById<View>(com.quanorio.biz_setting.R.id.rl_check_version).performClick()
        // The service the row's tap asked to start.
        val start = shadowOf(app).nextStartedService
        // Creates the service from the intent's class name and runs one start command, with flags
        // 0 and start id 1.
        Robolectric.buildService(Class.forName(start.component!!.className).asSubclass(Service::class.java), start).create().startCommand(0, 1)
    }
}
