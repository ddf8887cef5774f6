/*
 * Converts dp to pixels with the display density, so 6dp at density 3.0 yields 18f.
 */
package com.quanorio.base_web.widget.loading

import android.content.Context
import android.util.TypedValue

object DensityUtils2 {

    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics
        )
    }
}
