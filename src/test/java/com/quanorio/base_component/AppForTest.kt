package com.quanorio.base_component

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.net.NetFactory
import com.quanorio.owner.application.OwnerApp
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.server.Store
import stubs.server.StubServer

/**
 * Statics that outlive Robolectric's per-test Application: ARouter's contexts and the provider
 * instances it made, NetFactory's network (built on the first test's base URL) and RetrofitUrlManager's
 * domains. Points them at this test's Application. Debug mode reports a path that no module of the build serves as a toast.
 */
object AppForTest {
    fun reset() {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providers").clear()
        ReflectionHelpers.setField(NetFactory, "network", null)
        ReflectionHelpers.getField<MutableMap<*, *>>(RetrofitUrlManager.getInstance(), "domains").clear()
        ARouter.openDebug()
    }

    /** reset(), then the stand-in backend on a free loopback port, with the app's environment pointed at it. */
    fun start(): StubServer {
        reset()
        val server = StubServer(Store.load(Store.DEFAULT_SEED)).start(0)
        val app = OwnerApp.getInstance()!!
        val config = app.getAppConfig()!!
        config.BASE_URL = "http://127.0.0.1:${server.port()}/"
        app.setAppConfig(config)
        return server
    }

    /** This phone signed in earlier as the seed account of [mobile]: its session in the app, its token the stand-in's. */
    fun signIn(server: StubServer, mobile: String) {
        val account = server.store().account(mobile)
        val token = server.store().issueToken(account)
        OwnerApp.getInstance()!!.setAccountLogin(AccountLogin().apply {
            accountId = account._id
            phone = account.mobile
            name = account.name
            identityCardId = account.id_card_no
        })
        OwnerApp.getInstance()!!.setTokenModel(TokenModel().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            expiredAt = token.expiredAt.toString()
        })
    }

    /** The screen the app started last (by a route or from a screen), set up and drawn. */
    @Suppress("UNCHECKED_CAST")
    fun next(): ActivityController<Activity> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    /** The last toast's text: the app's own toasts are a text view, ARouter's carry their text. */
    fun lastToast(): String? =
        ShadowToast.getTextOfLatestToast()?.toString() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()
}
