package com.lordebex.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SPUtilsTest {

    @Test
    fun eachTypeRoundTripsThroughGetOperator() {
        val ctx = RuntimeEnvironment.getApplication()
        SPUtils.put(ctx, "s", "text")
        SPUtils.put(ctx, "i", 42)
        SPUtils.put(ctx, "l", 1_700_000_000_000L)
        SPUtils.put(ctx, "f", 1.5f)
        SPUtils.put(ctx, "b", true)

        assertEquals("text", SPUtils[ctx, "s", ""])
        assertEquals(42, SPUtils[ctx, "i", 0])
        assertEquals(1_700_000_000_000L, SPUtils[ctx, "l", 0L])
        assertEquals(1.5f, SPUtils[ctx, "f", 0f])
        assertEquals(true, SPUtils[ctx, "b", false])
        // a missing key gives the default, typed by it
        assertEquals(7, SPUtils[ctx, "missing", 7])
        // other files are kept apart
        SPUtils.put(ctx, "other_file", "i", 1)
        assertEquals(42, SPUtils[ctx, "i", 0])
        assertEquals(1, SPUtils[ctx, "other_file", "i", 0])
    }

    @Test
    fun removeAndNullValueDeleteTheKey() {
        val ctx = RuntimeEnvironment.getApplication()
        SPUtils.put(ctx, "k", "v")
        assertTrue(SPUtils.contains(ctx, "k"))
        SPUtils.remove(ctx, "k")
        assertFalse(SPUtils.contains(ctx, "k"))

        SPUtils.put(ctx, "k", "v")
        SPUtils.put(ctx, "k", null)
        assertFalse(SPUtils.contains(ctx, "k"))
    }
}
