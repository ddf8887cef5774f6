/*
 * Connects a web page's file chooser to native pickers. onShowFileChooser stores the page's
 * callback, onRequestSelected opens the popup, the gallery or video capture, and onActivityResult
 * routes the returned data to uploadFileToH5 or handleCaptureResult, which answer the page. The
 * callback, photoPath and photoUri are shared across these calls, and each result path clears the
 * callback.
 */
package com.quanorio.base_web.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.lordebex.util.ImageUtil
import com.lordebex.util.L
import com.lordebex.util.RealPathFromUriUtils
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_web.R
import com.quanorio.base_web.widget.PhotoPickerPopup
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import java.io.File

class WebUploadHelper(context: Activity) {

    var activity: Activity = context

    var dialog: PhotoPickerPopup? = null

    /**
     * Pending answer for the page; null when no request is open.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set in onActivityResult from the popup or the picked intent, then read by resolvePhotoUri.
     */
    private var photoUri: Uri? = null
    private var photoPath: String? = null

    /**
     * Only stores the callback; no picker is opened here.
     */
    fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        this.filePathCallback = filePathCallback
    }

    /**
     * Codes other than the three constants fall back to the chooser popup, the same as
     * DIALOG_REQUEST_CODE.
     */
    fun onRequestSelected(requestCode: Int) {
        if (requestCode == DIALOG_REQUEST_CODE) {
            showChooser()
        } else if (requestCode == VIDEO_REQUEST_CODE) {
            openVideoCapture()
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            openGallery()
        } else {
            showChooser()
        }
    }

    /**
     * If no app handles video capture, nothing starts and the stored callback stays unanswered.
     */
    private fun openVideoCapture() {
        val videoCaptureIntent = Intent("android.media.action.VIDEO_CAPTURE")
        if (videoCaptureIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(videoCaptureIntent, VIDEO_REQUEST_CODE)
        }
    }

    /**
     * The popup is reused, but its cancel callback is set again on each show; cancelling answers
     * the page with no file.
     */
    fun showChooser() {
        if (dialog == null) {
            dialog = PhotoPickerPopup(activity)
        }
        dialog?.setCallback(object : PhotoPickerPopup.PhotoPickerCallback {
            override fun onCancel() {
                uploadFileToH5(null, null)
            }
        })
        dialog?.show()
    }

    /**
     * Started with DIALOG_REQUEST_CODE, so the picked image returns through the 1001 branch of
     * onActivityResult; if starting fails, a toast is shown and the callback stays pending.
     */
    fun openGallery() {
        try {
            val intent = Intent("android.intent.action.GET_CONTENT", null)
            intent.type = "image/*"
            activity.startActivityForResult(intent, DIALOG_REQUEST_CODE)
        } catch (exception: Exception) {
            BossToastUtils.showShort("图片未找到")
        }
    }

    /**
     * Answers with the intent's data uri, or with null when there is none; throws if no callback
     * is pending.
     */
    fun handleCaptureResult(intent: Intent?) {
        val data = intent?.data
        if (data == null) {
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
            return
        }
        val uris = arrayOf(data)
        filePathCallback!!.onReceiveValue(uris)
        filePathCallback = null
    }

    /**
     * On API 21+, a null uri sends an empty array; otherwise it sends one uri from
     * resolvePhotoUri, not the passed one. Below 21, both arguments are needed and the path must
     * contain .png, .jpg, .jpeg or .webp: /a/b.jpg passes, while /a/b.pdf shows a toast and sends
     * null.
     */
    fun uploadFileToH5(fileUri: Uri?, filePath: String?) {
        L.d(TAG, "uploadFileToH5,fileUri:$fileUri")
        L.d(TAG, "uploadFileToH5,filePath:$filePath")
        if (Build.VERSION.SDK_INT >= 21) {
            if (fileUri == null) {
                filePathCallback?.onReceiveValue(emptyArray())
            } else {
                filePathCallback?.onReceiveValue(arrayOf(resolvePhotoUri(fileUri)))
            }
        } else {
            if (fileUri == null || filePath == null) {
                filePathCallback?.onReceiveValue(null)
            } else if (filePath.contains(".png") || filePath.contains(".jpg") || filePath.contains(
                    ".jpeg") || filePath.contains(".webp")
            ) {
                val imageUri = Uri.fromFile(File(filePath))
                filePathCallback?.onReceiveValue(arrayOf(resolvePhotoUri(imageUri)))
            } else {
                BossToastUtils.showShort(R.string.unsupported_file_type_please_reselect)
                filePathCallback?.onReceiveValue(null)
            }
        }
        filePathCallback = null
    }

    // Saves the photo at photoPath to the gallery and returns its uri, else falls back to photoUri
    private fun resolvePhotoUri(results: Uri?): Uri {
        // Starts from photoUri so that a failed decode or gallery save still returns it; if that
        // is null too, the !! throws.
        var imageUri: Uri? = photoUri
        L.d(TAG, "handleReceiveValue, mPhotoPath: $photoPath")
        L.d(TAG, "handleReceiveValue, mPhotoUri: $photoUri")
        L.d(TAG, "handleReceiveValue, results: $results")
        val bitmap = ImageUtil.getBitmapFromCamera(photoPath)
        if (bitmap != null) {
            val savedPath = ImageUtil.saveImageToGallery(activity, bitmap)
            if (!savedPath.isNullOrEmpty()) {
                imageUri = Uri.parse(savedPath)
            }
        }
        L.d(TAG, "handleReceiveValue, imageUri: $imageUri")
        return imageUri!!
    }

    /**
     * -1 is Activity.RESULT_OK; any other result code, including a cancel, answers the page with
     * no file.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (-1 == resultCode) {
            // For 1000, the path and uri come from the popup rather than from the intent.
            if (requestCode == 1000) {
                photoPath = dialog?.photoPath
                photoUri = dialog?.photoUri
                L.d(TAG, "CAMERA_REQUEST_CODE-mPhotoPath:$photoPath,mPhotoUri:$photoUri")
                uploadFileToH5(photoUri, photoPath)
            } else if (requestCode == 1001) {
                photoPath = RealPathFromUriUtils.getRealPathFromUri(activity, intent?.data)
                photoUri = intent?.data
                L.d(TAG, "ALBUM_REQUEST_CODE-mPhotoPath:$photoPath,mPhotoUri:$photoUri")
                val pickedUri = intent?.data
                // On API 21+, a picked uri goes to the page as is, skipping the gallery copy that
                // resolvePhotoUri makes.
                if (Build.VERSION.SDK_INT >= 21 && pickedUri != null) {
                    filePathCallback?.onReceiveValue(arrayOf(pickedUri))
                    filePathCallback = null
                } else {
                    uploadFileToH5(photoUri, photoPath)
                }
            } else if (requestCode == VIDEO_REQUEST_CODE) {
                handleCaptureResult(intent)
            } else {
                uploadFileToH5(null, null)
            }
        } else {
            uploadFileToH5(null, null)
        }
    }

    companion object {
        private val TAG = WebUploadHelper::class.java.simpleName

        /**
         * Serves both as the code that opens the chooser and as openGallery's result code.
         */
        val DIALOG_REQUEST_CODE = 1001

        val VIDEO_REQUEST_CODE = 1002

        val GALLERY_REQUEST_CODE = 1003

        /** The code a page starts with: the chooser popup. */
        fun defaultRequestCode(): Int = DIALOG_REQUEST_CODE
    }
}
