/*
 * Card OCR screen built on the Baidu OCR camera activity that sends a captured image to
 * OcrRecognizer and returns the recognized card to its caller. prepareIntent puts the output file
 * path and requested content type on the intent before the base activity is created. setResult
 * shows a loading message and starts recognition, with results arriving through the OcrCallback
 * methods. A recognized card becomes the activity result only once the loading dialog is
 * dismissed, while a checked card resets the camera.
 */
package com.quanorio.base_ocr

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import com.baidu.ocr.ui.camera.CameraActivity
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_ocr.app.BaseOcrApp
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.base_ocr.ui.LoadingDialogHelper
import com.quanorio.base_ocr.card.CardInfo
import com.quanorio.base_ocr.helper.card.CardJson
import com.quanorio.base_ocr.card.OcrCallback
import com.quanorio.base_ocr.card.OcrRecognizer
import com.zalnotec.lib.dialog.listener.DialogActionListener
import java.io.File
import java.lang.ref.WeakReference

class BossOcrActivity : CameraActivity(), OcrCallback {
    private var presenter: OcrRecognizer? = null
    private var dialogHelper: LoadingDialogHelper? = null

    /**
     * Handed to OcrRecognizer in initPresenter; setResult also posts to it directly.
     */
    private val handler: Handler = ResultHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the extras added here are already on the intent when the
        // base activity is created.
        prepareIntent()
        super.setIntent(intent)
        super.onCreate(savedInstanceState)

        initPresenter()
    }

    private fun initPresenter() {
        presenter = OcrRecognizer(this, handler)
        presenter?.setOcrCallback(this)
        dialogHelper = LoadingDialogHelper(this)
    }

    private fun prepareIntent() {
        //1. check init
        //检查Ocr是否初始化，如果未初始化，则再次初始化，初始化失败提示用户
        if (!BaseOcrApp.instance.initialized) {
            BaseOcrApp.instance.initBaiduOcr()
            BossToastUtils.showShort(getString(R.string.baidu_token_get_failure))
            // finish only schedules closing, so the rest of prepareIntent and onCreate still run
            // after this branch.
            finish()
        }

        //2. init input params
        val paramsMap = ARHelper.getParamsMapFromIntentByJson(intent)
        //判断扫描图片类型：银行卡、身份证反面、身份证正面
        //通过Intent传递过来的参数
        val contentType = ARHelper.getStrFromParamsMap(paramsMap, "content_type")

        //3. prepare output params
        val filePath = CameraFileHelper.getOutputFile(application).absolutePath // 保存图片路径
        // setResult finds the captured image through the same CameraFileHelper.getOutputFile call,
        // so both refer to this path.
        intent.putExtra("outputFilePath", filePath)
        intent.putExtra("contentType", contentType)


    }

    /**
     * Shows the recognizing message through handler code 1, then passes the content type and saved
     * file path to the presenter.
     */
    override fun setResult() {
        //识别中提示
        handler.sendEmptyMessage(1)
        //获取拍摄保存的文件
        val srcFile: File =
            CameraFileHelper.getOutputFile(application)
        val srcFilePath = srcFile.absolutePath

        Log.d("Ocr", "contentType：$contentType")
        Log.d("Ocr", "filePath：$srcFilePath")

        presenter?.compressAndRecognize(contentType, srcFilePath)

        val contentType = this.contentType
        if ("bankCard" == contentType) {
        } else if ("IDCardFront" == contentType
            || "IDCardBack" == contentType
        ) {
        }
    }


    override fun onTextReady(accessToken: String, idCardSide: String, imgStr: String) {

    }

    override fun onImageReady(contentType: String, bitmap: Bitmap?, filePath: String) {
        if ("bankCard" == contentType) {

        } else if ("IDCardFront" == contentType
            || "IDCardBack" == contentType
        ) {

        } else {

        }
    }

    fun onRecognizeIdle() {
        //TODO 未识别处理

    }

    /**
     * Only registers a dismiss listener, so the result is set when the dialog is later dismissed;
     * if dialogHelper or its dialog is null, nothing is returned.
     */
    override fun onCardRecognized(card: CardInfo?) {
        dialogHelper?.dialog?.setOnDialogDismissListener(
            RecognizedSuccessListener(
                card,
                this
            )
        )


    }

    private fun setCardResult(card: CardInfo?) {
        // The card is stored as JSON under ocr_card together with the content type, then RESULT_OK
        // is set and the activity finishes.
        val resultIntent = Intent()
        resultIntent.putExtra("contentType", contentType)
        resultIntent.putExtra("ocr_card", CardJson.toJson(card))
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCardChecked(card: CardInfo?) {
        // Dismissing the dialog calls resetCamera instead of setCardResult, so no result is
        // returned here.
        dialogHelper?.dialog?.setOnDialogDismissListener(object : DialogActionListener {
            override fun onAction() {
                resetCamera()
            }
        })

        val contentType = this.contentType
        if ("bankCard" == contentType) {
        } else if ("IDCardFront" == contentType
            || "IDCardBack" == contentType
        ) {
        } else {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogHelper?.hide()
        dialogHelper?.reset()
        // Once the helper is null, later safe-call dialog updates do nothing.
        dialogHelper = null
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private class RecognizedSuccessListener(
        private val card: CardInfo?,
        private val activity: BossOcrActivity
    ) :
        DialogActionListener {
        override fun onAction() {
            L.d("Ocr", "onBaiduRecognizedSuccess: CardInfo:$card")
            activity.setCardResult(card)

            val contentType = activity.contentType
            if ("bankCard" == contentType) {
            } else if ("IDCardFront" == contentType
                || "IDCardBack" == contentType
            ) {
            } else {
            }
        }
    }

    /**
     * Nested rather than inner and holding the activity weakly, so queued messages do not keep a
     * destroyed activity reachable; the no-argument Handler uses the constructing thread's Looper.
     */
    private class ResultHandler(activity: BossOcrActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val activity: BossOcrActivity = activityRef.get() ?: return
            // 1 shows the recognizing message, 2 hides the dialog, 3 shows success and 4 shows
            // failure; other codes are ignored.
            when (msg.what) {

                1 -> {
                    activity.dialogHelper?.showMessage(activity.getString(R.string.recognizing))
                }

                2 -> {
                    activity.dialogHelper?.hide()
                }

                3 -> {
                    activity.dialogHelper?.showSuccess(activity.getString(R.string.recognizing_success))
                }

                4 -> {
                    activity.dialogHelper?.showFailure(activity.getString(R.string.recognizing_failed))
                }

            }
        }
    }
}
