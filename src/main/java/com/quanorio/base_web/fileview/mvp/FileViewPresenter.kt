/*
 * Downloads a file through the shared download service and saves it to device storage for the
 * attached view. downloadFile shows loading and enqueues an asynchronous call. On a successful
 * response, the body goes to a single worker thread that streams it into a new file from
 * createOutputFile. Only a fully written file is passed to view.showDownloadedFile. fileName and
 * outputFile are overwritten for each download and read back after the write. HTTP errors and call
 * failures show a toast and end the loading state.
 */
package com.quanorio.base_web.fileview.mvp

import android.os.Environment
import android.util.Log
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_web.app.BaseWebApp
import com.quanorio.base_web.net.FileDownloadServiceHolder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FileViewPresenter constructor(view: FileDownloadView) : MvpRxPresenter<FileDownloadView>() {


    companion object {
        const val TAG = "FileViewPresenter"
    }

    private var fileName: String? = null
    private var outputFile: File? = null
    /**
     * A single thread, so writes from overlapping downloads run one after another.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Ends with "/" so createOutputFile can append the file name directly.
     */
    private val downloadDir: String =
        Environment.getExternalStorageDirectory().absolutePath + "/"

    init {
        // Attaches the view at construction, so callers only need to create the presenter.
        attachView(view)
    }

    fun downloadFile(fileUrl: String) {

        view?.showLoadingView()
        // clone yields a fresh Call, because a Retrofit Call can be executed only once.
        val call = FileDownloadServiceHolder.getService().download(fileUrl).clone()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.d(TAG, "initDownloadRequest onResponse success:${response.isSuccessful}")
                Log.d(TAG, "initDownloadRequest onResponse:$response")
                if (response.isSuccessful) {
                    // The body is written off the callback thread; the view gets the file only
                    // when the write returned true.
                    executor.execute {
                        val writeResponseHeadersToDisk =
                            writeResponseBodyToDisk(response.body())
                        if (writeResponseHeadersToDisk) {
                            view?.showDownloadedFile(outputFile)
                        }
                    }
                } else {
                    BossToastUtils.showShort("下载失败")
                }
                // Runs in both response branches, right after the write task is queued.
                view?.hideLoadingView()
                view?.onDownloadComplete()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "initDownloadRequest onFailure t:${t.localizedMessage}")
                view?.hideLoadingView()
                view?.onDownloadComplete()
                BossToastUtils.showShort("下载失败")
            }
        })
    }

    /**
     * Returns true only after every byte is copied and flushed. Returns false when no file can be
     * created or an IOException occurs; an IOException from the close calls in finally replaces
     * the true result and reaches the outer catch.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?): Boolean {
        Log.d("PdfOnlineViewActivity", "writeResponseBodyToDisk")
        try {
            outputFile = createOutputFile()
            if (outputFile == null) {
                return false
            }

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                // Copies in 4096-byte chunks, e.g. a 10000-byte body takes reads of 4096, 4096 and
                // 1808, then -1 ends the loop.
                val fileReader = ByteArray(4096)

                inputStream = body!!.byteStream()
                outputStream = FileOutputStream(outputFile)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                return true
            } catch (e: IOException) {

                Log.d("PdfOnlineViewActivity", "writeResponseBodyToDisk 1e:${e.localizedMessage}")
                return false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.d("PdfOnlineViewActivity", "writeResponseBodyToDisk 2e:${e.localizedMessage}")
            return false
        }

    }

    /**
     * The name comes from the current millisecond count and always ends in ".pdf", e.g.
     * "boss_file_123.pdf".
     */
    private fun createOutputFile(): File? {
        fileName = "boss_file_${System.currentTimeMillis()}." + "pdf"
        // With storage mounted, only the directory is ensured here; FileOutputStream creates the
        // file itself.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir = File(downloadDir)
            if (dir.exists() || dir.mkdir()) {
                return File(downloadDir + fileName!!)
            }
            return null
        } else {

            // Otherwise the file goes in the app's "msf" directory, opened with mode 0, and is
            // created empty up front.
            val path =
                (BaseWebApp.getAppContext().getDir("msf", 0).path) + "/" + fileName
            val file = File(path)
            if (!file.exists()) {
                try {
                    if (!file.createNewFile()) {
                        return null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }

            }
            // Only a failure to launch chmod returns null; the process is started but not waited
            // on, and its exit status is not checked.
            val localString = arrayOf("chmod", "777", file.path)
            val builder = ProcessBuilder(*localString)
            try {
                builder.start()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            return file
        }
    }

}
