/*
 * Exercises the base Network's request signing and error mapping against a StubServer. setUp
 * initialises the utils and the component app, runs AppForTest.reset, starts the server directly,
 * and stores a config holding the correct secret. The server's error codes tell a signature
 * failure (401001) apart from a missing sign-in (408002). ApiCallback turns an HttpException into
 * onFailure with a code and message, followed by onCompleted. Each Network is built after
 * useConfig, so it reads that test's stored config.
 */
package com.quanorio.base_component.net

import android.app.Application
import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.lordebex.util.Utils
import com.quanorio.base_component.app.BaseComponentApp
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.net.net_default.Network
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import stubs.server.Store
import stubs.server.StubServer

/** Signing and error handling of the base Network against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private lateinit var app: Application
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Runs before reset, which then repoints ARouter's statics at this Application.
        BaseComponentApp().onCreate(app)
        AppForTest.reset()
        // Started directly rather than through AppForTest.start, so no stop cleanup is registered
        // and OwnerApp's config is untouched.
        server = StubServer(Store.load(Store.DEFAULT_SEED)).start(0)
        useConfig("owner-android-secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signedOutAndSignedInCallsPassTheStandInsSignatureCheck() {
        val network = Network(app)
        // signed out: X-APP-KEY and X-AUTH verify, so the answer is "not signed in" (408002), not 401001
        val e = assertThrows(HttpException::class.java) { network.gainUris().blockingFirst() }
        assertEquals(408002, GsonUtils.fromJson(e.response()!!.errorBody()!!.string(), HttpError::class.java)!!.errCode)
        // signed in: X-TOKEN "<token>,HMAC(token:uuid:millis)" names the store's account
        val issued = server.store().issueToken(server.store().account("13800000001"))
        // The !! fails if no TokenService is registered at that path.
        ARHelper.getService<TokenService>("/user/service/token")!!.setBossToken(BossToken(accessToken = issued.accessToken))
        // A successful answer shows that the signed request was accepted. bankUri must match the
        // store's bank_uri.
        assertEquals(server.store().uris()["bank_uri"], network.gainUris().blockingFirst().bankUri)
    }

    @Test
    fun error400GoesToOnFailure() {
        val calls = mutableListOf<String>()
        val callback = recording(calls)
        // a wrong secret key: 400 {err_code 401001, zh_message 签名错误} → onFailure
        useConfig("wrong-secret")
        Network(app).gainUris().subscribe(ApiCallback(callback))
        // onFailure comes first, then onCompleted, and onSuccess never runs.
        assertEquals(listOf("401001 签名错误", "completed"), calls)
        // A signature error starts no screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun error400WithAnEmptyBodyGoesToOnFailure() {
        val calls = mutableListOf<String>()
        val callback = recording(calls)
        // With an empty body there is no err_code, and the code recorded is the HTTP status.
        ApiCallback(callback).onError(HttpException(Response.error<Any>(400, "".toResponseBody(null))))
        // Only the part before the first space is compared, so "400 <any message>" becomes "400".
        assertEquals(listOf("400", "completed"), calls.map { it.substringBefore(' ') })
    }

    /** A callback that records each call in [calls]. */
    private fun recording(calls: MutableList<String>) = object : NetCallBack<GainUri> {
        override fun onSuccess(response: GainUri) { calls += "success" }
        override fun onFailure(errorCode: Int, errMsg: String) { calls += "$errorCode $errMsg" }
        override fun onCompleted() { calls += "completed" }
    }

    /** The stored environment, pointed at the stand-in, with the given secret key. */
    private fun useConfig(secretKey: String) {
        val config = AppConfigHelper.getAppConfig()!!
        config.BASE_URL = "http://127.0.0.1:${server.port()}/"
        config.SECRET_KEY = secretKey
        // Stores the config as JSON under app_config_info.
        SPUtils.put(app, "app_config_info", GsonUtils.toJson(config))
    }

}
