/*
 * Keeps one notification-reminder dialog and one result dialog for the whole app, and reuses each
 * instance on later show calls. showNotificationDialog builds its dialog once, with a listener
 * bound to the Activity passed on that first call. The listener's two buttons either reset or add
 * to the refusal count and date stored on OwnerApp. Unless clearNotificationDialog drops the
 * reference, later calls reuse the dialog and listener built for the earlier Activity. The result
 * dialog is also created once, then shown through whichever FragmentManager each call passes.
 */
package com.quanorio.owner.router

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.lordebex.util.BossDateUtils
import com.lordebex.util.NotificationUtils
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.view.dialog.NewNotificationDialog
import com.quanorio.owner.view.dialog.ResultSuccessDialog

/**
 * 通知提醒弹框全局管理器
 * 单例模式，确保通知提醒弹框在整个应用中只显示一个
 */
object NotificationDialogManager {

    /**
     * The listener reads this with !!, so it must stay non-null while the dialog's buttons can
     * still be pressed; clearing it while the dialog is visible makes a later button press throw.
     */
    private var notificationDialog: NewNotificationDialog? = null
    private var resultDialog: ResultSuccessDialog? = null

    /**
     * 显示通知提醒弹框
     * @param content 用于创建弹框的 Activity
     */
    fun showNotificationDialog(content: Activity) {
        // 如果弹框不存在，则创建
        if (notificationDialog == null) {
            // Runs only on the first call or after clearNotificationDialog. The Activity given at
            // that point is the one the listener later opens push settings from.
            notificationDialog = NewNotificationDialog(content)
            notificationDialog!!.setListener(NotificationDialogListener(content))
        }
        // Also runs for an existing instance, so repeated calls re-show the same dialog instead of
        // stacking new ones.
        notificationDialog!!.show()
    }

    /**
     * 清除通知提醒弹框
     */
    fun clearNotificationDialog() {
        // 直接将弹框设为null
        notificationDialog = null
    }

    /**
     * 显示结果成功弹框
     */
    fun showResultDialog(supportFragmentManager: FragmentManager, fullscreen: Boolean) {
        // 如果弹框不存在，则创建
        if (resultDialog == null) {
            // Nothing here resets resultDialog to null, so one instance and one listener serve
            // every later call.
            resultDialog = ResultSuccessDialog.newInstance("")
            resultDialog!!.setFinishListener(ResultDialogListener())
        }
        // 设置文本并显示
        resultDialog!!.setText("")
        // fullscreen is read on every call, so the same instance can be shown fullscreen once and
        // not the next time.
        resultDialog!!.showInManager(supportFragmentManager, fullscreen)
    }

    /**
     * 通知弹框监听器
     */
    private class NotificationDialogListener(private val activity: Activity) : NewNotificationDialog.Listener {
        /**
         * Accepting clears both refusal fields before it dismisses the dialog and opens the system
         * push settings. The reset is skipped silently if OwnerApp.getInstance() is null.
         */
        override fun onOpenPush() {
            // 重置拒绝打开弹框的次数
            OwnerApp.getInstance()?.setRefuseDialogCount(0)
            OwnerApp.getInstance()?.setRefuseDialogDate("")
            // 关闭通知提醒弹框
            notificationDialog!!.dismiss()
            // 打开推送通知设置页
            NotificationUtils.openPush(activity)
        }

        /**
         * Adds one refusal and stamps the current time, so a count of 2 becomes 3. If
         * OwnerApp.getInstance() is null, the !! on the read count throws.
         */
        override fun onLater() {
            // 关闭当前弹框
            notificationDialog!!.dismiss()
            
            // 记录拒绝次数和时间
            OwnerApp.getInstance()?.setRefuseDialogCount(OwnerApp.getInstance()?.getRefuseDialogCount()!! + 1)
            OwnerApp.getInstance()?.setRefuseDialogDate(BossDateUtils.currentTime.toString())
        }
    }

    /**
     * 结果弹框监听器
     */
    private class ResultDialogListener : ResultSuccessDialog.OnFinishListener {
        /**
         * Only dismisses the dialog. The field keeps the instance, so the next showResultDialog
         * shows this same dialog again.
         */
        override fun onFinish() {
            // 关闭结果弹框
            resultDialog!!.dismiss()
        }
    }
}
