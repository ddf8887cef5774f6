package com.quanorio.base_component

import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.net.NetFactory
import com.quanorio.owner.application.OwnerApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import stubs.server.Store
import stubs.server.StubServer

/**
 * Statics that outlive Robolectric's per-test Application: ARouter's contexts and the provider
 * instances it made, and NetFactory's network (built on the first test's base URL). Points them at
 * this test's Application. Debug mode reports a path that no module of the build serves as a toast.
 */
object AppForTest {
    fun reset() {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providers").clear()
        ReflectionHelpers.setField(NetFactory, "network", null)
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
}
