/*
 * Callbacks a presenter uses to return a downloaded file and signal completion.
 */
package com.quanorio.base_web.fileview.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import java.io.File

interface FileDownloadView : MvpBaseView {
    fun showDownloadedFile(file: File?)
    fun onDownloadComplete()
}
