/*
 * Shared harness for the real-name and bank-card tests. Before each test it starts the stub
 * server, points the app's OCR base URL at it and grants camera and storage permissions; after
 * each test it stops the server. Subclasses sign in by writing an account and a freshly issued
 * token straight into the app, then open screens through ARouter. They play the part of the system
 * camera, the album and the OCR screen by answering the intents the app started for a result. Each
 * UI helper idles the paused main looper, and waitFor polls because server replies arrive later.
 */
package com.quanorio.biz_real_name

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_ocr.BossOcrActivity
import com.quanorio.owner.application.OwnerApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.io.Serializable
import java.time.Duration

/**
 * Base of the real-name and bank-card job tests: the stand-in backend (and its storage and ID-card
 * recognition servers), a signed-in account, screens opened by route, and pictures handed to the
 * app where it asks the system camera or album for one (stubs/scripts/pictures).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class RealNameTest {

    /**
     * Assigned in startBackend before every test, so reading it outside a test run throws.
     */
    protected lateinit var server: StubServer
    protected val app get() = OwnerApp.getInstance()!!
    protected val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = AppForTest.start()
        val config = app.getAppConfig()!!
        // OCR requests are sent to the same local port as the rest of the backend.
        config.OCR_BASE_URL = "http://127.0.0.1:${server.port()}/"
        // The edited config is set back so the app reads the new OCR URL.
        app.setAppConfig(config)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** This phone signed in as the seed account earlier. */
    protected fun signIn(mobile: String) {
        // The account must already exist in the store; the token is issued there so later requests
        // from the app pass the server's check.
        val account = server.store().account(mobile)
        val token = server.store().issueToken(account)
        app.setAccountLogin(AccountLogin().apply {
            accountId = account._id
            phone = account.mobile
            name = account.name
            identityCardId = account.id_card_no
        })
        app.setTokenModel(TokenModel().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            expiredAt = token.expiredAt.toString()
        })
    }

    protected fun route(path: String, params: Map<String, Any?> = emptyMap()): Activity {
        // The parameters travel as a single Serializable extra named map_params, which is why they
        // are copied into a HashMap.
        ARouter.getInstance().build(path).withSerializable("map_params", HashMap(params) as Serializable).navigation()
        return started()
    }

    /** The screen the app started last, created and resumed. */
    @Suppress("UNCHECKED_CAST")
    protected fun started(): Activity {
        val intent = shadowOf(context).nextStartedActivity // the most recent; the older ones are dropped
        shadowOf(context).clearNextStartedActivities()
        // Builds the class named by the intent's component and runs setup, which creates, starts
        // and resumes it; an intent without a component fails on the non-null assertion.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    protected fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling runs the work the click posted, so the next step sees its effect.
        idle()
    }

    protected fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        idle()
    }

    /**
     * Reads the view's current text without idling, so callers that expect a late change wrap it
     * in waitFor.
     */
    protected fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The last request for a result that matches (the started list is shared by all screens). */
    private fun requestFor(activity: Activity, match: (Intent) -> Boolean): ShadowActivity.IntentForResult {
        var found: ShadowActivity.IntentForResult? = null
        // Drains every queued result request and keeps the last one that matches; non-matching
        // requests are consumed and are no longer available to later calls.
        waitFor {
            while (true) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (match(next.intent)) found = next
            }
            // Retries until a match has appeared, because a screen may start its request only
            // after a delay.
            found != null
        }
        return found!!
    }

    /** The system camera answers the screen's capture request with the picture. */
    protected fun camera(activity: Activity, picture: String) {
        val request = requestFor(activity) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The capture request must carry EXTRA_OUTPUT; the picture is written to that path,
        // because a capture result returns no data.
        val out = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(PICTURES, picture).copyTo(File(out.path!!), overwrite = true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }

    /** The system album answers the screen's pick request with the picture. */
    protected fun album(activity: Activity, picture: String) {
        val request = requestFor(activity) { it.action == Intent.ACTION_PICK }
        // The picture is copied into the cache directory so that the returned file URI points to a
        // readable file.
        val copy = File(context.cacheDir, picture).also { File(PICTURES, picture).copyTo(it, overwrite = true) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(copy)))
        idle()
    }

    /**
     * The OCR screen the caller opened takes the picture; its result goes back to the caller. A refused
     * picture first (picture to the recognizer's toast), then Retake on the camera screen.
     */
    protected fun ocr(caller: Activity, picture: String, refused: Pair<String, String>? = null) {
        val request = requestFor(caller) { it.component?.className == BossOcrActivity::class.java.name }
        // The OCR screen is created from the caller's recorded request, just like the liveness
        // screen.
        val ocr = Robolectric.buildActivity(BossOcrActivity::class.java, request.intent).setup().get()
        if (refused != null) {
            camera(ocr, refused.first)
            waitFor { lastToast() == refused.second }
            // Clicking the first child of the content root triggers the retake, so the OCR screen
            // asks the camera again and the camera() call below answers it.
            ocr.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        }
        camera(ocr, picture)
        waitFor { ocr.isFinishing }
        // Hands the OCR screen's result back to the caller, as the system would when the screen
        // finishes.
        shadowOf(caller).receiveResult(request.intent, shadowOf(ocr).resultCode, shadowOf(ocr).resultIntent)
        idle()
    }

    /** Taps the view of the showing dialog that has it (a loading dialog may come and go first). */
    protected fun confirmDialog(id: Int) {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    protected fun lastToast(): String? =
        ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * In PAUSED looper mode, posted tasks run only when the main looper is idled explicitly.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The stand-in's answers and the recognizer's come back on the main looper, some after a delay. */
    protected fun waitFor(condition: () -> Boolean) {
        // Up to 150 rounds, each advancing 100 ms of looper time and sleeping 30 ms of real time:
        // at most 15 s simulated and about 4.5 s real. The real sleep gives server threads time to
        // post their replies.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(30)
        }
        // The last toast is added to the failure message because it usually names what the app
        // refused.
        throw AssertionError("condition not met; last toast: " + lastToast())
    }

    protected fun assertToast(expected: String) {
        waitFor { lastToast() == expected }
    }

    companion object {
        /**
         * A relative path, resolved against the working directory of the test run.
         */
        val PICTURES = File("stubs/scripts/pictures")
    }
}
