/*
 * Wraps a LoadingDialog built from the given context to show progress, success and failure
 * messages. Each show and hide method first checks whether the context is an Activity that is
 * finishing, and skips the dialog call if it is; otherwise it sets the text and then shows or
 * dismisses. A null context means no dialog is built, so every call is a no-op through the safe
 * calls. reset clears both references, after which all calls likewise do nothing.
 */
package com.quanorio.base_ocr.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import com.zalnotec.lib.dialog.view.LoadingDialog

/**
 * Mutable so reset can drop the reference and stop this helper from holding an Activity.
 */
class LoadingDialogHelper(var context: Context?) {
    private val tag = "BossLoadingDialogHelper"
    var dialog: LoadingDialog? =null

    init {
        // With a null context the dialog stays null, and later safe calls skip it.
        if (context==null){

        }else{
            dialog = LoadingDialog(context!!)
        }
    }

    fun showMessage(res: String) {
        val mContext = context
        // Showing a window for a finishing Activity can fail with a bad window token, so the call
        // is skipped then; a non-Activity context is shown without this check.
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                dialog?.setLoadingText(res)
                dialog?.show()
                Log.e(tag, "context is Activity -> mContext.isFinishing:" + mContext.isFinishing)
            }
        } else {
            dialog?.setLoadingText(res)
            dialog?.show()
            Log.e(tag, "context is not Activity ")
        }
    }

    fun hide() {
        if (dialog != null) {
            val mContext = context
            if (mContext is Activity) {
                if (!mContext.isFinishing) {
                    // Dismissal is delayed rather than immediate.
                    dialog?.dismissDelayed()
                    Log.e(tag, "context is Activity -> mContext.isFinishing:" + mContext.isFinishing)
                }
            } else {
                dialog?.dismissDelayed()
                Log.e(tag, "context is not Activity ")
            }
        }
    }

    fun showSuccess(res: String) {
        val mContext = context
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                dialog?.setSuccessText(res)
                // Sets the success text first so the delayed success display shows the new
                // message.
                dialog?.showSuccessDelayed()
                Log.e(tag, "context is Activity -> mContext.isFinishing:" + mContext.isFinishing)
            }
        } else {
            dialog?.setSuccessText(res)
            dialog?.showSuccessDelayed()
            Log.e(tag, "context is not Activity ")
        }
    }

    fun showFailure(res: String) {
        val mContext = context
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                dialog?.setFailedText(res)
                // Sets the failure text first so the delayed failure display shows the new
                // message.
                dialog?.showFailedDelayed()
                Log.e(tag, "context is Activity -> mContext.isFinishing:" + mContext.isFinishing)
            }
        } else {
            dialog?.setFailedText(res)
            dialog?.showFailedDelayed()
            Log.e(tag, "context is not Activity ")
        }
    }

    /**
     * After this, dialog is null, so every show and hide call does nothing until a new helper is
     * created.
     */
    fun reset() {
        context = null
        dialog =null
    }
}
