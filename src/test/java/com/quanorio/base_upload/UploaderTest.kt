/*
 * Robolectric tests of Uploader against a StubServer, uploading files copied from
 * stubs/scripts/pictures into the app cache. upload builds an Uploader for domain oa with a given
 * max size and waits until either callback fills the result. maxSize 0 and 1 pick the two
 * policies, which the second test tells apart: 0 stores at the StubServer's storage URL and 1 at
 * the URL the proxy policy names.
 */
package com.quanorio.base_upload

import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_upload.net.BaseUploadNetworkProvider
import com.quanorio.base_upload.result.UploadResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import stubs.server.Store
import stubs.server.StubServer
import java.io.File
import java.net.URL

/** Files upload to storage under policies the stand-in signs, the default and the proxy one; signed out, none. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UploaderTest {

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
    fun eachFileIsStoredUnderAKeyOfItsDomainAndTypeWithEitherPolicy() {
        AppForTest.signIn(server, "13800000001")
        val files = listOf("idcard-front.png", "photo.png").map { name ->
            File(app.cacheDir, name).also { File("stubs/scripts/pictures/$name").copyTo(it, true) }.path
        }
        // Each key must start with oa/ and end in .png. Each must also be readable from the
        // storage URL the default policy names.
        for (maxSize in listOf(0, 1)) {
            val keys = upload(files, maxSize).resultKeyList!!
            assertEquals(2, keys.size)
            assertTrue(keys.all { it.startsWith("oa/") && it.endsWith(".png") })
            // the storage serves what it stored
            val storage = BaseUploadNetworkProvider.getNetwork().fetchDefaultS3Data(hashMapOf("domain" to "oa", "file_type" to "png")).blockingFirst().data!!.url
            keys.forEach { assertTrue(URL(storage + it).readBytes().isNotEmpty()) }
        }
    }

    @Test
    fun eachUploadGoesToTheStorageItsPolicyNames() {
        AppForTest.signIn(server, "13800000001")
        // a second stand-in's storage, named by the proxy policy (the stand-ins sign policies alike)
        val other = StubServer(Store.load(Store.DEFAULT_SEED)).start(0)
        // The server's own proxy-policy command is read from its private commands map. It is then
        // replaced by one that returns the same data with url pointing at the second server's
        // storage.
        val proxy = ReflectionHelpers.getField<Map<String, StubServer.Command>>(server, "commands").getValue("quanorio_boss.tool.tool.get_s3_policy")
        server.command("quanorio_boss.tool.tool.get_s3_policy") { mapOf("data" to (proxy.handle(it) as Map<*, *>)["data"] as Map<*, *> + ("url" to other.store().storageUrl)) }
        val file = File(app.cacheDir, "photo.png").also { File("stubs/scripts/pictures/photo.png").copyTo(it, true) }.path
        try {
            for ((maxSize, storage) in listOf(0 to server.store().storageUrl, 1 to other.store().storageUrl)) {
                upload(listOf(file), maxSize).resultKeyList!!.forEach { assertTrue(URL(storage + it).readBytes().isNotEmpty()) }
            }
        } finally {
            // The second server is stopped even when an assertion fails.
            other.stop()
        }
    }

    @Test
    fun signedOutNoPolicyIsGivenAndTheUploadFails() {
        File(app.cacheDir, "photo.png").also { File("stubs/scripts/pictures/photo.png").copyTo(it, true) }
        // Signed out, the upload still ends in a result, with isOk false.
        assertEquals(false, upload(listOf(File(app.cacheDir, "photo.png").path), 0).isOk)
    }

    private fun upload(paths: List<String>, maxSize: Int): UploadResult {
        var result: UploadResult? = null
        Uploader.Builder().withFilePaths(paths).withParams(hashMapOf("domain" to "oa")).withMaxSize(maxSize).withContext(app)
            .build().listen {
                // Success and failure both fill result, so the wait ends either way.
                onSuccess { result = it }
                onFailure { result = it }
            }
        UiForTest.waitFor { result != null }
        return result!!
    }
}
