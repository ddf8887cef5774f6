/*
 * Repoints process-wide state that outlives each Robolectric Application, then runs a fresh
 * StubServer for the test. reset clears or repoints the ARouter, network and debounce statics.
 * start calls reset, starts the server on a free port, points the app config's URLs at it, and
 * registers cleanup that runs when the server stops. startBroker does the same for MQTT. signIn
 * writes a session for a seeded account, and next, waitFor and lastToast drive and read screens.
 * reset must run before any route, and start before signIn, which reads the server's store.
 */
package com.quanorio.base_component

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.lang.reflect.Modifier
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_mqtt.manager.MqttManager
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.quanorio.owner.application.OwnerApp
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.server.MqttBroker
import stubs.server.Store
import stubs.server.StubServer

/**
 * Statics that outlive Robolectric's per-test Application: ARouter's contexts and the provider
 * instances it made, NetFactory's network (built on the first test's base URL), RetrofitUrlManager's
 * domains and ButterKnife's click debounce. Points them at this test's Application. Debug mode reports a path that no module of the build serves as a toast.
 */
object AppForTest {
    fun reset() {
        // Both ARouter internals keep the Application they were first given. Repointing them makes
        // routes start screens through this test's Application, where nextStartedActivity looks
        // for them.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext", RuntimeEnvironment.getApplication())
        // Emptying the providers map makes ARouter create its provider services again, on the new
        // Application.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providers").clear()
        // With network nulled, NetFactory builds a new one on the BASE_URL that start sets after
        // reset.
        ReflectionHelpers.setField(NetFactory, "network", null)
        // Cleared, so no domain URL registered by an earlier test overrides this test's base URL.
        ReflectionHelpers.getField<MutableMap<*, *>>(RetrofitUrlManager.getInstance(), "domains").clear()
        // ButterKnife's click debounce: re-enabled by a post to the main looper, which a test may end before
        ReflectionHelpers.setStaticField(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true)
        // the modules' network holders keep the first network they built, on that test's base URL, and its
        // client, whose calls to 127.0.0.1 left from earlier tests could hold up this test's
        for (holder in NETWORK_HOLDERS) Class.forName(holder).declaredFields
            .filter { Modifier.isStatic(it.modifiers) && (it.type.simpleName.endsWith("Network") || it.type.simpleName in listOf("FileDownloadService", "OkHttpClient")) }
            .forEach { it.isAccessible = true; it.set(null, null) }
        ARouter.openDebug()
        // Rebinds on every reset, so a bind to MqttService gets a binder from a service made for
        // the current Application.
        bindMqttService()
    }

    /**
     * Names are relative to com.quanorio, and the map below prefixes each one.
     */
    private val NETWORK_HOLDERS = listOf("biz_wallet.net.BizWalletNetworkHolder", "biz_business_registration.net.NetworkHolder",
        "biz_setting.net.BizPersonalEducationNetworkHolder", "biz_setting.net.BizSettingNetworkHolder",
        "biz_setting.net.BizDataHubNetworkHolder", "biz_setting.net.BizTeamNetworkHolder", "biz_setting.net.BizSignNetworkHolder",
        "biz_archive.net.BizArchiveNetworkProvider", "biz_change_mobile.net.BizChangeMobileNetProvider",
        "biz_study.net.BizStudyNetworkHolder", "biz_real_name.net.NetworkHolder", "biz_notice.net.NetworkProvider",
        "biz_notice.net.NoticeNetwork", "biz_bank_card.net.BizBankCardNetworkProvider", "base_component_owner.net.NetFactory2",
        "biz_contact.net.NetworkProvider", "base_upload.net.BaseUploadNetworkProvider", "biz_leave.net.BizLeaveNetworkHolder",
        "base_web.net.FileDownloadServiceHolder", "biz_chat.net.BizChatNetProvider", "owner.net.RetrofitUtil").map { "com.quanorio.$it" }

    /** reset(), then the stand-in backend on a free loopback port, with the app's environment pointed at it. */
    fun start(): StubServer {
        reset()
        // Store.load gives every test its own store from the default seed. Port 0 lets the system
        // pick a free port, which port() then reports.
        val server = StubServer(Store.load(Store.DEFAULT_SEED)).start(0)
        val app = OwnerApp.getInstance()!!
        val config = app.getAppConfig()!!
        // Retrofit requires a base URL ending in a slash. UMS_BASE_URL is set to the same value,
        // so both kinds of call reach this one server.
        config.BASE_URL = "http://127.0.0.1:${server.port()}/"
        config.UMS_BASE_URL = config.BASE_URL
        app.setAppConfig(config)
        // what the app still has in flight when a test ends (its chat connection, its Rx work) ends in that test,
        // not in the next one's start
        server.onStop {
            // runCatching keeps a failing release, for example when no connection was made, from
            // skipping the rest of the cleanup.
            runCatching { MqttManager.instance.release() }
            // the screens this test left open stay registered on the bus; the next test's app starts a new one
            ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
            // Between shutting down and restarting Rx's pools, four rounds of a 50 ms sleep and an
            // idle (about 200 ms) let work already posted to the main looper run within this test.
            Schedulers.shutdown()
            repeat(4) { Thread.sleep(50); runCatching { shadowOf(Looper.getMainLooper()).idle() } }
            Schedulers.start()
        }
        return server
    }

    /** The chat server's MQTT broker on a free loopback port, with the app's environment pointed at it. */
    fun startBroker(): MqttBroker {
        val app = OwnerApp.getInstance()!!
        val config = app.getAppConfig()!!
        // Port 0 again picks a free port. The broker takes the config's MQTT_SECRET_KEY, so it and
        // the app share one key.
        val broker = MqttBroker(0, config.MQTT_SECRET_KEY)
        config.MQTT_URL = "tcp://127.0.0.1:${broker.port()}"
        app.setAppConfig(config)
        return broker
    }

    /** The host's part of binding to Paho's MqttService, which Robolectric leaves to the test: the running service's binder. */
    fun bindMqttService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(MqttService::class.java)
        // Registers onBind's binder for MqttService's component, so a bindService to it receives
        // that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(Intent()))
    }

    /** This phone signed in earlier as the seed account of [mobile]: its session in the app, its token the stand-in's. */
    fun signIn(server: StubServer, mobile: String) {
        // account looks up the seeded account by mobile, and issueToken creates a token this
        // server's store issued for it.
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
        // The intent must name an explicit component, or the !! throws. If nothing was started,
        // nextStartedActivity is null and the lookup fails too.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // Idles after setup, so work posted while the screen was created has run before the caller
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds with 50 ms sleeps, about 5 s, before failing. The condition is checked
        // right after each idle, so it can pass on the first round.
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
