/*
 * Downloads the document named by the intent's url parameter and shows it in this screen. onCreate
 * reads url and title from the intent's JSON parameters, sets the title bar, and once storage
 * permission is granted asks the presenter to download. The presenter reports the saved file
 * through showDownloadedFile from its worker thread, which hands it to the UI thread. The file
 * then opens in an embedded TbsReaderView, or in QbSdk's file reader when the engine is not ready
 * or cannot preview the extension; closing that reader finishes the activity.
 */
package com.quanorio.base_web.fileview

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_web.app.BaseWebApp
import com.quanorio.base_web.databinding.BaseWebActivityFileViewBinding
import com.quanorio.base_web.fileview.mvp.FileDownloadView
import com.quanorio.base_web.fileview.mvp.FileViewPresenter
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class FileViewActivity : MvpPermissionActivity<FileDownloadView, FileViewPresenter>(), FileDownloadView {

    companion object {
        const val TAG = "PdfOnlineViewActivity"
    }

    private var _binding: BaseWebActivityFileViewBinding? = null
    /**
     * Throws if read before onCreate has set _binding.
     */
    private val binding get() = _binding!!

    private var url: String? = null
    private var title: String? = null
    private var readerView: TbsReaderView? = null

    /**
     * Returns 0; the layout comes from the view binding in onCreate instead.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): FileViewPresenter {
        return newPresenter()
    }

    protected fun newPresenter() = FileViewPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        _binding = BaseWebActivityFileViewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())

        // Must run first, because initTitle and initViews both read url and title.
        parseIntentParams()
        initTitle()
        initViews()

    }

    private fun initViews() {
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }

        // With no url the screen closes before any permission request or download.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        L.d("okhttp", "mUrl= $url")
        // Posting defers the permission request until after onCreate has returned.
        binding.titleBar.tvTitle.post {
            requestWithPermissionCheck(true, true, "STORAGE",
                object : PermissionHelper.PermissionCheckCallBack {
                    override fun onGrant() {
                        // The download starts only when permission is granted; nothing here
                        // handles denial.
                        requestDownload()
                    }
                })
        }

    }

    private fun requestDownload() {
        Log.d(TAG, "initDownloadRequest")
        // The presenter is null-checked, so a missing one skips the download; url!! holds because
        // initViews has already returned on a null or empty url.
        val presenter = mvpPresenter as FileViewPresenter?

        presenter?.downloadFile(url!!)
    }

    private fun handleDownloadSuccess(file: File?) {
        if (null == file) {
            return
        }
        Log.d(TAG, "handleDownloadSuccess downloadFile=${file.path}")

        // Created before the readiness check, so onDestroy can stop it even when the QbSdk path is
        // taken; its event callback is ignored.
        readerView = TbsReaderView(this) { _, _, _ -> }
        val bundle = Bundle()
        val filePath = file.toString()
        if (!BaseWebApp.isTbsReady()) {
            openWithQbSdk(filePath)
            return
        }
        bundle.putString(
            "filePath",
            filePath
        )
        bundle.putString(
            "tempPath",
            Environment.getExternalStorageDirectory().toString() + File.separator + "BossTbsReaderView"
        ) // 读取文件所存放的临时目录
        // The extension decides whether the viewer can preview, e.g. "pdf" for
        // ".../boss_file_123.pdf"; false falls back to QbSdk.
        val b = readerView!!.preOpen(getFileExtension(filePath), false)
        if (b) {
            readerView!!.openFile(bundle)
            // Attached to the layout only after openFile has run.
            binding.container.addView(readerView)
        } else {
            //直接使用QbSdk打开
            openWithQbSdk(filePath)
        }


        Log.d(TAG, "handleDownloadSuccess b:$b")
    }

    private fun openWithQbSdk(filePath: String) {
        val params = HashMap<String, String>()
        params["style"] = "1"
        params["local"] = "true"
        QbSdk.openFileReader(
            this,
            filePath,
            params
        ) { result: String ->
            L.e("openFileReader", result)
            // Only this result finishes the activity; other results are just logged.
            if (result == "TbsReaderDialogClosed") {
                finish()
            }
        }
    }


    /**
     * Uses the text after the last dot, e.g. "report.v2.pdf" gives "pdf"; a null, empty or dotless
     * path gives "".
     */
    private fun getFileExtension(path: String?): String {
        if (TextUtils.isEmpty(path)) return ""
        val dotPos = path!!.lastIndexOf('.')
        return if (0 <= dotPos) path.substring(dotPos + 1) else ""
    }

    private fun parseIntentParams() {
        val map = ARHelper.getParamsMapFromIntentByJson(intent)
        url = ARHelper.getStrFromParamsMap(map, "url")
        title = ARHelper.getStrFromParamsMap(map, "title")
    }

    private fun initTitle() {
        // A missing title falls back to the url, so the bar is never left blank while a url
        // exists.
        if (title.isNullOrEmpty()) {
            title = url
        }
        binding.titleBar.tvTitle.text = title
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a reader created in handleDownloadSuccess is stopped.
        if (null != readerView) {
            readerView!!.onStop()
        }
    }

    /**
     * Called from the presenter's executor thread, so view work is moved to the UI thread.
     */
    override fun showDownloadedFile(file: File?) {
        runOnUiThread { handleDownloadSuccess(file) }
    }

    override fun onDownloadComplete() {
    }


}
