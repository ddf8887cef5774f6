/*
 * Shows a full-screen popup over an activity with album, take-photo and cancel actions. The
 * constructor inflates the layout, wraps it in a PopupWindow, looks up the buttons and routes
 * their clicks to onClick, so show can be called right after construction. Choosing the album
 * launches a content picker through the activity with REQUEST_CODE_ALBUM, so the result arrives in
 * that activity. Camera capture goes to CapturePhotoHelper, and its path and URI are kept in
 * photoPath and photoUri. Every click closes the popup.
 */
package com.quanorio.biz_insurance.view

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
import com.quanorio.biz_insurance.R

class PushuPhotoPopup(private val activity: Activity) : android.view.View.OnClickListener {
    private var rootLayout: RelativeLayout? = null
    private var albumView: TextView? = null
    private var takePhotoView: TextView? = null
    private var cancelView: TextView? = null
    private var contentView: View? = null
    /**
     * This is the anchor for showAtLocation and is read once from the activity's window at
     * construction.
     */
    private val decorView: View = activity.window.decorView
    private var popupWindow: PopupWindow? = null
    private var listener: PhotoPopupCallback? = null
    var photoPath: String? = null
    var photoUri: Uri? = null
    val bitmap: Bitmap? = null

    fun interface PhotoPopupCallback {
        fun onCancel()
    }

    fun setListener(listener: PhotoPopupCallback?) {
        this.listener = listener
    }

    /**
     * Order matters: bindViews reads the contentView that initPopup creates, and setListeners
     * needs the views that bindViews found. Swapping them makes the !! lookups throw.
     */
    init {
        initPopup()
        bindViews()
        setListeners()
    }

    fun setAlbumVisibility(visibility: Int) {
        albumView!!.visibility = visibility
    }

    private fun initPopup() {
        contentView = activity.layoutInflater.inflate(R.layout.popup_photo_pushu, null)

        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            setBackgroundDrawable(BitmapDrawable())
            animationStyle = R.style.AnimBottomInBottomOut
            isOutsideTouchable = false
            update()
            isTouchable = true
            isFocusable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        contentView!!.apply {
            isFocusableInTouchMode = true
            isFocusable = true
        }
    }


    /**
     * 绑定控件
     */
    private fun bindViews() {
        rootLayout = contentView!!.findViewById(R.id.rl_root)
        albumView = contentView!!.findViewById(R.id.tv_photo_album)
        cancelView = contentView!!.findViewById(R.id.tv_cancel)
        takePhotoView = contentView!!.findViewById(R.id.tv_take_photo)
    }

    /**
     * 设置监听
     */
    private fun setListeners() {
        rootLayout!!.setOnClickListener(this)
        albumView!!.setOnClickListener(this)
        takePhotoView!!.setOnClickListener(this)
        cancelView!!.setOnClickListener(this)
    }

    /**
     * 显示PopupWindow
     */
    fun show() {
        // Placed at offset 0,0 on the decor view; with MATCH_PARENT in both dimensions the popup
        // covers the window.
        popupWindow?.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * 关闭PopupWindow
     */
    fun dismiss() {
        // Guarded by isShowing, so calling it while the popup is hidden does nothing.
        if (isShowing()) {
            popupWindow?.dismiss()
        }
    }

    /**
     * 是否可见
     */
    fun isShowing(): Boolean = popupWindow?.isShowing ?: false

    private fun pickFromAlbum() {
        openAlbum()
    }

    private fun takePhoto() {
        capturePhoto()
    }

    private fun openAlbum() {
        try {
            val albumIntent = Intent(Intent.ACTION_GET_CONTENT, null)
            albumIntent.type = "image/*"
            // The picked image returns to the activity's result handler tagged with
            // REQUEST_CODE_ALBUM. The toast covers launch failures, such as no app handling the
            // intent.
            activity.startActivityForResult(albumIntent, REQUEST_CODE_ALBUM)
        } catch (e: Exception) {
            ToastUtils.showShort("图片未找到")
        }
    }

    private fun capturePhoto() {
        val photoHelper = CapturePhotoHelper(activity)
        photoHelper.capture()
        val photoPath = photoHelper.photoPath
        val photoUri = photoHelper.photoUri
        // Kept in public fields so a caller handling the capture result can read the path and URI.
        this.photoPath = photoPath
        this.photoUri = photoUri
        L.d(TAG, "capturePhoto photoPath:$photoPath")
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A tap on the root layout is treated the same as the cancel button.
            R.id.rl_root, R.id.tv_cancel -> {
                listener?.onCancel()
            }
            R.id.tv_photo_album -> {
                pickFromAlbum()
            }
            R.id.tv_take_photo -> {
                takePhoto()
            }
        }
        // Runs after every branch, including unmatched ids, so any click closes the popup after
        // its action or callback starts.
        dismiss()
    }

    companion object {
        private val TAG: String = PushuPhotoPopup::class.java.simpleName
        /**
         * Distinct codes for telling results apart in the activity; only REQUEST_CODE_ALBUM is
         * passed by this class.
         */
        const val REQUEST_CODE_CAMERA: Int = 1000
        const val REQUEST_CODE_ALBUM: Int = 1001
    }
}
