/*
 * Checks BaseDialog's window width rule and its show guard through a minimal subclass. A dialog
 * made on a 400dp screen and one made on a 1200dp screen give the ratio case and the capped case.
 * Showing after the owning activity finishes must leave the dialog hidden.
 */
package com.quanorio.base_component.base

import android.app.Activity
import com.quanorio.base_component.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BaseDialogTest {

    class TestDialog(activity: Activity) : BaseDialog(activity) {
        /**
         * Any layout serves, since only the window width and showing state are checked.
         */
        override fun contentView() = R.layout.base_component_dialog_boss_alter
    }

    @Config(qualifiers = "w400dp-mdpi")
    @Test
    fun widthIsNinetyPercentCappedAt900AndNoShowWhileFinishing() {
        var activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // At mdpi one dp is one pixel, so 90% of 400 is 360.
        assertEquals(360, TestDialog(activity).window!!.attributes.width)

        RuntimeEnvironment.setQualifiers("w1200dp-mdpi")
        // A new activity is built after setQualifiers, so its dialog sees the 1200dp width.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = TestDialog(activity)
        // 90% of 1200 is 1080, which is above the cap, so the width is 900.
        assertEquals(900, dialog.window!!.attributes.width)
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.dismiss()

        activity.finish()
        // The owning activity is finishing, so show leaves the dialog hidden.
        dialog.show()
        assertFalse(dialog.isShowing)
    }
}
