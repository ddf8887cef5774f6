/*
 * Shows a full-screen popup over the activity's decor view that offers picking an image from the
 * album or taking a photo. Each tap on the backdrop, the album entry or the camera entry is
 * handled in onClick and then closes the popup. The album choice starts an ACTION_PICK activity
 * whose result goes to the hosting activity under REQUEST_PICK_IMAGE. The camera choice hands the
 * capture to CapturePhotoHelper and stores its path and Uri in photoPath and photoUri for the
 * caller to read afterwards.
 */
package com.quanorio.base_widget.view.popup

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.lordebex.util.helper.CapturePhotoHelper
import com.quanorio.base_widget.R

class PhotoPopup(mActivity: Activity) : View.OnClickListener {
    private val activity: Activity
    private val decorView: View
    private var listener: OnOutsideClickListener? = null
    private var popupWindow: PopupWindow? = null
    private var contentView: View? = null
    private var rootLayout: RelativeLayout? = null
    private var albumText: TextView? = null
    private var takePhotoText: TextView? = null
    /**
     * Set by capturePhoto from the helper right after capture() is called.
     */
    var photoPath: String? = null
    var photoUri: Uri? = null
    val photoBitmap: Bitmap? = null
    /**
     * A tap on the backdrop calls the outside-click listener, if one is set, and every handled tap
     * then dismisses the popup.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.rl_root) {
            if (listener != null) {
                listener!!.onOutsideClick()
            }
        } else if (id == R.id.tv_photo_album) {
            onAlbumClick()
        } else if (id == R.id.tv_take_photo) {
            onTakePhotoClick()
        }
        dismiss()
    }

    /**
     * The order matters: initViews reads contentView created by initPopupWindow, and initListeners
     * dereferences the views that initViews found.
     */
    init {
        activity = mActivity
        decorView = mActivity.window.decorView
        initPopupWindow()
        initViews()
        initListeners()
    }

    private fun initPopupWindow() {
        val inflater = activity.layoutInflater
        contentView = inflater.inflate(R.layout.base_component_popup_photo, null)
        // Covers the whole window; the constructor's focusable flag is later set to false, so this
        // popup does not take key focus.
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.animationStyle = R.style.AnimBottomInBottomOut
        popupWindow!!.isOutsideTouchable = false
        popupWindow!!.update()
        popupWindow!!.isTouchable = true
        popupWindow!!.isFocusable = false
        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        contentView?.isFocusableInTouchMode = true
        contentView?.isFocusable = true
    }

    private fun initViews() {
        rootLayout = contentView!!.findViewById<View>(R.id.rl_root) as RelativeLayout?
        albumText = contentView!!.findViewById<View>(R.id.tv_photo_album) as TextView?
        takePhotoText = contentView!!.findViewById<View>(R.id.tv_take_photo) as TextView?
    }

    private fun initListeners() {
        rootLayout!!.setOnClickListener(this)
        albumText!!.setOnClickListener(this)
        takePhotoText!!.setOnClickListener(this)
    }

    fun show() {
        if (popupWindow != null) {
            popupWindow!!.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        if (isShowing) {
            popupWindow!!.dismiss()
        }
    }

    fun setListener(listener: OnOutsideClickListener?) {
        this.listener = listener
    }

    /**
     * If no activity can handle the pick intent, the exception is caught and a short toast is
     * shown instead.
     */
    private fun pickImage() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.type = "image/*"
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE)
        } catch (e: Exception) {
            ToastUtils.showShort("图片未找到")
        }
    }

    /**
     * The path and Uri are read straight after capture() returns and logged.
     */
    private fun capturePhoto() {
        val captureHelper = CapturePhotoHelper(activity)
        captureHelper.capture()
        val path = captureHelper.photoPath
        val uri = captureHelper.photoUri
        photoPath = path
        photoUri = uri
        L.d(TAG, "capturePhoto photoPath:$photoPath")
    }

    val isShowing: Boolean
        get() = if (popupWindow != null && popupWindow!!.isShowing) {
            true
        } else false

    private fun onAlbumClick() {
        pickImage()
    }

    private fun onTakePhotoClick() {
        capturePhoto()
    }

    interface OnOutsideClickListener {
        fun onOutsideClick()
    }

    companion object {
        private val TAG = PhotoPopup::class.java.simpleName
        const val REQUEST_CAPTURE = 1000
        const val REQUEST_PICK_IMAGE = 1001
    }
}
