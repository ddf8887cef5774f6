package com.quanorio.base_component.bean.bean

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UmsAccessTokenTest {

    private fun tokenExpiringInDays(days: Int) = UmsAccessToken().apply {
        val at = Date(System.currentTimeMillis() + days * 24L * 60 * 60 * 1000)
        expiredAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(at) + ".000"
    }

    @Test
    fun expiredWhenMissingUnparseableOrFewerThan15DaysLeft() {
        assertTrue(UmsAccessToken().isExpired)
        assertTrue(UmsAccessToken().apply { expiredAt = "soon" }.isExpired)
        assertTrue(tokenExpiringInDays(-3).isExpired)
        assertTrue(tokenExpiringInDays(10).isExpired)
        assertFalse(tokenExpiringInDays(20).isExpired)
    }
}
