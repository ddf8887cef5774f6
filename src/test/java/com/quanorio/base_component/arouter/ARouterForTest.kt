package com.quanorio.base_component.arouter

import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * ARouter keeps its contexts and the provider instances it created in statics, across Robolectric's
 * per-test Applications: point it at this test's Application and let the providers be made anew.
 * Debug mode reports a path that no module of the build serves as a toast.
 */
object ARouterForTest {
    fun reset() {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext", RuntimeEnvironment.getApplication())
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providers").clear()
        ARouter.openDebug()
    }
}
