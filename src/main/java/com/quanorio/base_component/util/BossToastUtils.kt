/*
 * Builds every toast from an inflated custom layout instead of Toast.makeText, so all toasts share
 * the module's look. The public overloads only pick the text and two flags. show drops empty text
 * and moves the work to the main looper, and makeToast does the inflation. The resource-id
 * overloads first resolve the string through the application context.
 */
package com.quanorio.base_component.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.lordebex.util.Utils
import com.quanorio.base_resources.databinding.BaseResourcesToastIconBinding
import com.quanorio.base_resources.databinding.BaseResourcesToastShortBinding

/**
 * Short toasts drawn with the base_resources toast layouts: plain at the default place, plain
 * centred, or the icon layout centred. Empty texts are not shown; calls off the main thread are
 * posted to it.
 */
object BossToastUtils {

    /**
     * Bound to the main looper, so a post from any thread runs where views may be created.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShort(msg: String?) = show(msg, center = false, icon = false)

    @JvmStatic
    fun showShort(@StringRes resId: Int) = showShort(Utils.getApp().getString(resId))

    @JvmStatic
    fun showCenterShort(msg: String?) = show(msg, center = true, icon = false)

    @JvmStatic
    fun showCenterShort(@StringRes resId: Int) = showCenterShort(Utils.getApp().getString(resId))

    @JvmStatic
    fun showCenterIconShort(msg: String?) = show(msg, center = true, icon = true)

    @JvmStatic
    fun showCenterIconShort(@StringRes resId: Int) = showCenterIconShort(Utils.getApp().getString(resId))

    private fun show(msg: String?, center: Boolean, icon: Boolean) {
        if (msg.isNullOrEmpty()) return
        // On the main thread the toast shows at once. From other threads it is posted, so it
        // appears only when the main queue reaches it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(msg, center, icon).show()
        } else {
            handler.post { makeToast(msg, center, icon).show() }
        }
    }

    private fun makeToast(msg: String, center: Boolean, icon: Boolean): Toast {
        val app = Utils.getApp()
        val inflater = LayoutInflater.from(app)
        val view: View = if (icon) {
            BaseResourcesToastIconBinding.inflate(inflater).root.also { it.text = msg }
        } else {
            BaseResourcesToastShortBinding.inflate(inflater).root.also { it.text = msg }
        }
        // Setting a custom view on a Toast is deprecated in the platform, hence the suppression.
        // CENTER gravity with zero offsets puts it in the middle of the screen.
        @Suppress("DEPRECATION")
        return Toast(app).apply {
            duration = Toast.LENGTH_SHORT
            this.view = view
            if (center) setGravity(Gravity.CENTER, 0, 0)
        }
    }
}
