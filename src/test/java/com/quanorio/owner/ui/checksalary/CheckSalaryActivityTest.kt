package com.quanorio.owner.ui.checksalary

import android.content.Intent
import android.view.View
import com.quanorio.base_component.AppForTest
import com.quanorio.owner.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** J31: the check-salary page, whose one control is its back button. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CheckSalaryActivityTest {

    @Test
    fun backClosesThePage() {
        AppForTest.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckSalaryActivity::class.java).putExtra("teamId", "team-1")
        val screen = Robolectric.buildActivity(CheckSalaryActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
