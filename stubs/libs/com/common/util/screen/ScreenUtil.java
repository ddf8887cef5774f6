// Stand-in for the library class com.common.util.screen.ScreenUtil (no registry serves it):
// only the member this project calls.
package com.common.util.screen;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtil {

    /** dp to pixels with the display density, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
