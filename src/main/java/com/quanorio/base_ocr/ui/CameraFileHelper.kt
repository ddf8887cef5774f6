/*
 * All four accessors return pic.jpg in the app's internal files dir. Each new picture therefore
 * replaces the last, and a reader always gets the latest capture. createImageFile needs a non-null
 * context despite its type, because it forces it with !!.
 */
package com.quanorio.base_ocr.ui

import android.content.Context
import java.io.File

/**
 * The picture file of the OCR camera: the camera writes it (outputFilePath) and the callers read the
 * card picture back from it after the OCR result, so every accessor names the same file.
 */
object CameraFileHelper {

    /**
     * A new File object is made on each call, and nothing is created on disk here.
     */
    private fun pictureFile(context: Context): File = File(context.filesDir, "pic.jpg")

    /** Where the OCR camera screen saves the picture it takes. */
    @JvmStatic
    fun getOutputFile(context: Context): File = pictureFile(context)

    /** Where the camera opened by OcrRecognizer.openCamera saves its picture. */
    @JvmStatic
    fun getImageFile(context: Context): File = pictureFile(context)

    /** The picture of the last OCR result (ID card register). */
    @JvmStatic
    fun createPhotoFile(context: Context): File = pictureFile(context)

    /** The picture of the last OCR result (change-mobile authentication). */
    @JvmStatic
    fun createImageFile(context: Context?): File = pictureFile(context!!)
}
