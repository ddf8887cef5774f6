package com.quanorio.base_component.arouter

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Parameters sent with ARHelper reach the target Activity, which reads them back with ARHelper. */
@RunWith(RobolectricTestRunner::class)
class ARHelperTest {

    @Test
    fun serializableAndJsonParamsReachTheTargetActivity() {
        val app = RuntimeEnvironment.getApplication()
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app)
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[PATH] = RouteMeta.build(RouteType.ACTIVITY, Target::class.java, PATH, "artest", null, -1, Int.MIN_VALUE)
        })

        ARHelper.routerTo(hashMapOf<String, Any>("team_id" to "t-1", "source" to 30, "is_show" to true), PATH)
        val first = Robolectric.buildActivity(Target::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(listOf("t-1", 30, true), first.read)

        // through JSON the numbers come back as Double, which getIntFromParamsMap still reads
        ARHelper.routerToWithJson(hashMapOf<String, Any>("team_id" to "t-2", "source" to 7, "is_show" to "true"), PATH)
        val second = Robolectric.buildActivity(Target::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(listOf("t-2", 7, true), second.read)
    }

    class Target : Activity() {
        var read: List<Any> = emptyList()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val params = ARHelper.getNullableParamsMap(intent) ?: ARHelper.getParamsMapFromIntentByJson(intent)
            read = listOf(
                ARHelper.getStrFromParamsMap(params, "team_id"),
                ARHelper.getIntFromParamsMap(params, "source"),
                ARHelper.getBooleanFromParamsMap(params, "is_show")
            )
        }
    }

    companion object {
        private const val PATH = "/artest/target/activity"
    }
}
