package com.quanorio.lib_base.base_lib.app.appdelegate

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ApplicationDelegate finds the delegates by class name and calls them by priority, each once, in the plain form. */
@RunWith(RobolectricTestRunner::class)
class ApplicationDelegateTest {

    @Test
    fun callsTheDelegatesOnTheClassPathHighFirstOnceEach() {
        val app = RuntimeEnvironment.getApplication()
        calls.clear()
        val delegate = ApplicationDelegate(app, listOf(
            Low::class.java.name, "com.example.NotInThisBuild", High::class.java.name, Medium::class.java.name))

        delegate.attachBaseContext(app)
        delegate.onCreate(app)

        assertEquals(listOf(
            "high.attach", "medium.attach", "low.attach", "high.create", "medium.create", "low.create"), calls)
    }

    abstract class Recording(private val name: String, private val priority: String) : AppDelegate {
        override fun attachBaseContext(context: Context) { calls += "$name.attach" }
        override fun attachBaseContext(context: Context, processName: String) { calls += "$name.attach($processName)" }
        override fun onCreate(application: Application) { calls += "$name.create" }
        override fun onCreate(application: Application, processName: String) { calls += "$name.create($processName)" }
        override fun onTerminate(application: Application) {}
        override fun onConfigurationChanged(newConfig: Configuration) {}
        override fun onLowMemory() {}
        override fun onTrimMemory(level: Int) {}
        override fun onPriority(): String = priority
    }

    class Low : Recording("low", Priority2.LOW)
    class High : Recording("high", Priority2.HIGH)
    /** An object: used through its INSTANCE. */
    object Medium : Recording("medium", Priority2.MEDIUM)

    companion object {
        val calls = mutableListOf<String>()
    }
}
