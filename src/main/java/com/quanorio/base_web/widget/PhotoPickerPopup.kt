/*
 * Shows a full-screen popup offering an album pick, a camera capture or cancel, and starts the
 * chosen action from the host Activity. The constructor inflates the layout, wraps it in a
 * PopupWindow, finds the four clickable views and routes their clicks to onClick, in that order
 * because each step reads what the one before it set. Results of started activities arrive in the
 * host Activity, not here. Captures leave photoPath and photoUri in public fields, and cancels are
 * reported through the optional PhotoPickerCallback.
 */
package com.quanorio.base_web.widget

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
import com.lordebex.util.helper.CapturePhotoHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_web.R

class PhotoPickerPopup(private val activity: Activity) : View.OnClickListener {

    companion object {
        private val TAG = PhotoPickerPopup::class.java.simpleName

        /**
         * Request codes the host Activity sees in onActivityResult; of the two, only REQUEST_ALBUM
         * is passed by this class.
         */
        const val REQUEST_CAPTURE = 1000
        const val REQUEST_ALBUM = 1001
    }

    private var rootLayout: RelativeLayout? = null
    private var photoAlbumButton: TextView? = null
    private var takePhotoButton: TextView? = null
    private var cancelButton: TextView? = null
    /**
     * Set only by capturePhoto, from the helper, after its capture() call; null until then.
     */
    var photoPath: String? = null
    var photoUri: Uri? = null
    var photoBitmap: Bitmap? = null
        private set

    private var popupWindow: PopupWindow? = null
    private var callback: PhotoPickerCallback? = null
    private var contentView: View? = null
    private val decorView: View = activity.window.decorView

    interface PhotoPickerCallback {

        fun onCancel()
    }

    init {
        setupPopup()
        initViews()
        bindListeners()
    }

    private fun setupPopup() {
        contentView = activity.layoutInflater.inflate(R.layout.base_component_popup_photo_pushu, null)

        // Fills the window in both dimensions; the focusable flag passed here is overridden to
        // false below.
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow?.apply {
            setBackgroundDrawable(BitmapDrawable())
            animationStyle = R.style.AnimBottomInBottomOut
            // Outside touches don't dismiss it; a tap on the backdrop reaches rl_root and is
            // handled in onClick.
            isOutsideTouchable = false
            update()
            isTouchable = true
            isFocusable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        contentView?.isFocusableInTouchMode = true
        contentView?.isFocusable = true
    }

    private fun initViews() {
        // The !! calls rely on setupPopup having inflated contentView first, which init ensures.
        rootLayout = contentView!!.findViewById(R.id.rl_root)
        photoAlbumButton = contentView!!.findViewById(R.id.tv_photo_album)
        cancelButton = contentView!!.findViewById(R.id.tv_cancel)
        takePhotoButton = contentView!!.findViewById(R.id.tv_take_photo)
    }

    private fun bindListeners() {
        rootLayout!!.setOnClickListener(this)
        photoAlbumButton!!.setOnClickListener(this)
        takePhotoButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
    }

    /**
     * Anchored to the decor view at 0,0 with no gravity, so the full-size window covers the
     * screen.
     */
    fun show() {
        if (popupWindow != null) {
            popupWindow!!.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        if (isShowing()) {
            if (popupWindow != null) {
                popupWindow!!.dismiss()
            }
        }

    }

    fun isShowing(): Boolean {
        return popupWindow != null && popupWindow!!.isShowing()
    }

    fun setAlbumButtonVisibility(visibility: Int) {
        photoAlbumButton!!.visibility = visibility
    }

    /**
     * Every click, album and camera included, ends by closing the popup; only rl_root and
     * tv_cancel notify the callback, and both call onCancel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_root -> {
                if (callback != null) {
                    callback!!.onCancel()
                }
            }
            R.id.tv_photo_album -> handleAlbumClick()
            R.id.tv_take_photo -> handleTakePhotoClick()
            R.id.tv_cancel -> if (callback != null) {
                callback!!.onCancel()
            }
        }

        dismiss()
    }

    private fun handleAlbumClick() {
        openAlbum()
    }

    private fun handleTakePhotoClick() {
        capturePhoto()
    }

    fun setCallback(callback: PhotoPickerCallback) {
        this.callback = callback
    }

    /**
     * 打开本地相册
     */
    private fun openAlbum() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT, null)
            intent.type = "image/*"
            activity.startActivityForResult(intent, REQUEST_ALBUM)
        } catch (ex: Exception) {
            BossToastUtils.showShort("图片未找到")
        }

    }

    /**
     * 拍摄照片
     */
    private fun capturePhoto() {
        // A new helper is made on each capture, and its path and Uri are read right after
        // capture() and copied into the public fields for the caller to read later.
        val capturePhotoHelper = CapturePhotoHelper(activity)
        capturePhotoHelper.capture()
        val photoPath = capturePhotoHelper.getPhotoPath()
        val photoUri = capturePhotoHelper.getPhotoUri()
        this.photoPath = photoPath
        this.photoUri = photoUri
        L.d(TAG, "capturePhoto photoPath:" + photoPath)
    }
}
