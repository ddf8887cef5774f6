/*
 * Holds the helpers the leave and contract tests call: starting the stub server, signing a phone
 * in by writing a store-issued token into the app, opening routes, and waiting on the paused main
 * looper. Screens open in two steps: the app's router starts an intent, then started takes that
 * intent from the shadow application and builds the activity with Robolectric. Every wait moves
 * the paused looper's clock, so anything the code posts or delays runs only inside these calls.
 */
package com.quanorio.biz_leave

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.launcher.Gestures
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** What the leave and contract tests share: the stand-in, a signed-in phone, routes, waits, wheels and strokes. */
object LeaveSignKit {

    /** The stand-in, with the two networks built afresh on its address. */
    fun start(): StubServer {
        val server = AppForTest.start()
        return server
    }

    /** This phone signed in as the seed account of the mobile number. */
    fun signIn(server: StubServer, mobile: String) {
        // The token is issued by the stub store for that account, and its fields are copied onto
        // the app so the app's calls carry it.
        val account = server.store().account(mobile)
        val token = server.store().issueToken(account)
        OwnerApp.getInstance()!!.setAccountLogin(AccountLogin().apply { accountId = account._id; phone = mobile; name = account.name })
        OwnerApp.getInstance()!!.setTokenModel(TokenModel().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            // expiredAt is kept as text, so the issued value is turned into a string.
            expiredAt = token.expiredAt.toString()
        })
    }

    /** Opens the route as the app does (map_params; json: the JSON form) and starts the screen it names. */
    fun <T : Activity> open(path: String, params: Map<String, Any?>, type: Class<T>, json: Boolean = false): T {
        // json chooses the router's JSON form; otherwise params go through the plain route call.
        if (json) ARHelper.routerToWithJson(params, path) else ARHelper.routerTo(params, path)
        return started(type)
    }

    /** Starts the screen the app asked for last. */
    fun <T : Activity> started(type: Class<T>): T {
        // Reading nextStartedActivity takes the intent off the shadow's queue, so each started
        // intent is seen only once.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A screen other than the expected one fails with its component in the message.
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /**
     * Runs only the work that is due now, without moving the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets posted work, layout and animations run. */
    fun settle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The stand-in's answers come back on the main looper (frames are drawn as time goes on). */
    fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of 50 ms of looper time plus a 50 ms real sleep, which is about five
        // seconds of each before giving up. The real sleep gives the server's threads time to
        // answer.
        for (i in 0 until 100) {
            settle(50)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    /** The app's own toasts are a text view. */
    fun lastToast(): String? =
        ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * The walk is pre-order, so wheels come in layout order; the tests use index 0 for the year
     * and 1 for the month.
     */
    fun wheels(activity: Activity): List<WheelView> = collect(activity.window.decorView).filterIsInstance<WheelView>()

    fun turn(wheel: WheelView, text: String) = Gestures.turn(wheel, text)

    fun stroke(view: View) = Gestures.stroke(view)

    /**
     * The view itself comes before its descendants, depth first.
     */
    private fun collect(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { collect(group.getChildAt(it)) } } ?: emptyList())
}
