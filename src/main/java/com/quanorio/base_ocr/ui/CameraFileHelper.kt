package com.quanorio.base_ocr.ui

import android.content.Context
import java.io.File

/**
 * The file the card scan's camera writes its photo to; callers read the picture back from it after
 * the scan returns.
 */
object CameraFileHelper {

    fun createImageFile(context: Context?): File {
        return File(context!!.filesDir, "ocr_camera.jpg")
    }
}
