package com.quanorio.base_component.util

import android.view.Gravity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BossToastUtilsTest {

    @Suppress("DEPRECATION")
    @Test
    fun showsTextInTheToastLayoutCentredOnlyForCenterCallsAndSkipsEmptyText() {
        BossToastUtils.showShort("")
        BossToastUtils.showShort(null as String?)
        assertNull(ShadowToast.getLatestToast())

        BossToastUtils.showShort("plain")
        var toast = ShadowToast.getLatestToast()
        assertEquals("plain", (toast.view as TextView).text.toString())
        assertNotEquals(Gravity.CENTER, toast.gravity)

        BossToastUtils.showCenterShort("done")
        toast = ShadowToast.getLatestToast()
        assertEquals("done", (toast.view as TextView).text.toString())
        assertEquals(Gravity.CENTER, toast.gravity)
    }
}
