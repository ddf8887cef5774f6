/*
 * Helpers for acting as a user across module tests. signIn differs from AppForTest's in also
 * loading the account's wallet and WeChat binding, parsed with Gson from the store's documents.
 * open routes a path through ARouter with its params under map_params, then builds whatever screen
 * that started. next, idle and waitFor run the main looper, so callbacks posted from server
 * responses and screen setup are delivered before assertions.
 */
package com.quanorio.base_component

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quanorio.base_component.bean.bean.Wallet
import com.quanorio.base_component.bean.bean.wechat.WechatAccount
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.owner.application.OwnerApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** A user's steps in the tests: a session, routes and the screens they start, the stand-in's answers, toasts. */
object UiForTest {

    /** This phone signed in earlier as the seed account of [mobile] (its wallet and WeChat binding as the stand-in had them then). */
    fun signIn(server: StubServer, mobile: String) {
        val account = server.store().account(mobile)
        val token = server.store().issueToken(account)
        OwnerApp.getInstance()!!.setTokenModel(TokenModel().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            expiredAt = token.expiredAt.toString()
        })
        OwnerApp.getInstance()!!.setAccountLogin(AccountLogin().apply {
            accountId = account._id
            phone = account.mobile
            name = account.name
            identityCardId = account.id_card_no
            // When the store holds no wallet document for the account, the let is skipped and
            // wallet stays null. The same holds for the WeChat binding.
            wallet = server.store().one("wallets", "account_id", account._id)?.let { Gson().fromJson(it, Wallet::class.java) }
            wechatAccount = server.store().one("wechat_accounts", "account_id", account._id)?.let { Gson().fromJson(it, WechatAccount::class.java) }
        })
    }

    /** Opens a route (its map_params as given) and starts the screen it names. */
    fun open(path: String, params: HashMap<String, Any>? = null): Activity {
        // params may be null. navigation records the start on the shadow application, where next
        // picks it up.
        ARouter.getInstance().build(path).withSerializable("map_params", params).navigation()
        // The !! fails if the route started nothing, for example a path that no module serves.
        return next()!!
    }

    /** The next screen the app started, started; null if none. */
    @Suppress("UNCHECKED_CAST")
    fun next(): Activity? {
        // Returns null, rather than failing, when no start was recorded.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Idles after setup, so work the screen posted while being created has run.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The app's own toasts are a text view; ARouter's carry their text. */
    fun lastToast(): String? =
        ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The stand-in's answers come back on the main looper. */
    fun waitFor(condition: () -> Boolean) {
        // At most 100 rounds with 50 ms sleeps, about 5 s, then an AssertionError.
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }
}
