/*
 * Runs card and text recognition on Android with Baidu OCR. It launches a camera screen or a photo
 * picker, compresses the chosen image and sends it to a service chosen by content type: the SDK
 * handles bank cards and general text, and a REST call with an access token handles ID cards.
 * ID-card responses pass ordered checks (orientation, copy or screen risk, image status, number
 * status, date consistency, expiry) before the shared CardInfo is filled. Progress goes to the
 * host as handler what-codes 1, 3 and 4, and results go through callbacks. The host must forward
 * onActivityResult and set the callbacks first, because every callback call is null-safe and
 * skipped when unset.
 */
package com.quanorio.base_ocr.card

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.GeneralParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordebex.util.BossDateUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.ImageUtil
import com.lordebex.util.L
import com.lordebex.util.ScreenUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.net.RxUtil
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_ocr.R
import com.quanorio.base_ocr.app.BaseOcrApp
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.base_ocr.model.idcard.IdCardResult
import com.quanorio.base_ocr.net.BaiduOcrClient
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.popup.PhotoPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.math.BigDecimal
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * 身份证、银行卡及通用文字识别。
 * 识别状态通过 handler 发送：1 开始识别，3 识别成功，4 识别失败。
 */
class OcrRecognizer(
    var activity: Activity,
    var handler: Handler,
) {

    /**
     * Receives image-ready, recognized and checked events for ID and bank cards. It is set through
     * setOcrCallback.
     */
    private var resultCallback: OcrCallback? = null
    /**
     * Receives only general text recognition results and errors. It is set through
     * setOcrResultCallback.
     */
    private var generalCallback: OcrResultCallback? = null

    /*百度OCR识别相关*/
    private var frontSuccess = false
    /**
     * Together with frontSuccess, it records whether the latest pass of each side ended in
     * success; each front or back handler writes it on every exit.
     */
    private var backSuccess = false

    /*********************************OCR识别相关********************************/

    /**
     * 调用相机
     *
     * @param contentType
     */
    fun openCamera(contentType: String) {
        /*BaiduToken初始化完成，跳转至拍照界面*/
        if (!checkBaiduHasGotToken()) {
            return
        }
        // The output path comes from CameraFileHelper, and onActivityResult reads the same path
        // back for request 102, so both must resolve to one file. The contentType travels in the
        // intent and is expected back in the result data.
        val intent = Intent(activity, CameraActivity::class.java)
        val outImgFile = CameraFileHelper.getImageFile(activity.application)
        intent.putExtra("outputFilePath", outImgFile.absolutePath)
        intent.putExtra("contentType", contentType)
        // 调用相机
        activity.startActivityForResult(intent, 102)
    }

    /**
     * Created on the first showPhotoPopup and kept afterwards; request code 1000 reads its
     * photoPath after a photo is taken.
     */
    private var loadingDialog: PhotoPopup? = null

    /**
     * Reuses one popup instance across calls, so the photoPath it holds is still there when
     * onActivityResult runs.
     */
    fun showPhotoPopup() {
        if (loadingDialog == null) {
            loadingDialog = PhotoPopup(activity)
        }
        loadingDialog!!.show()
    }

    /**
     * Dispatches by request code only: 102 is the card camera started by openCamera, 1000 a photo
     * taken through the popup and 1001 a picture chosen from the album. Other codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /*对使用相机拍照获取图片进行处理*/
        if (requestCode == 102 && data != null) {
            val contentType = data.getStringExtra("contentType")
            val filePath = CameraFileHelper.getImageFile(activity.application).absolutePath
            val rotatedBitmap = ImageUtil.getBitmapFromCamera(filePath)
            // Without a contentType nothing is reported or recognized, because recognizeByType
            // needs it to choose a service.
            if (!TextUtils.isEmpty(contentType)) {
                resultCallback?.onImageReady(contentType!!, rotatedBitmap, filePath)
                // Message 1 (recognition started) is posted 400 ms later while compression and the
                // request run, so the host can show progress before a 3 or 4 arrives.
                handler.sendEmptyMessageDelayed(1, 400)
                compressAndRecognize(contentType!!, filePath)
            }
        }

        // 拍照获取图片
        if (requestCode == 1000) {
            val bitmap = ImageUtil.getBitmapFromCamera(loadingDialog?.photoPath)
            onPhotoSelected(bitmap, loadingDialog?.photoPath)
        }
        // 从相册获取图片
        if (requestCode == 1001) {
            val bitmap = ImageUtil.getBitmapFromAlbum(activity, data)
            // 取消选择时没有返回图片
            val uri = data?.data ?: return
            val imgPath = ImageUtil.getImgPath(uri, activity)
            onPhotoSelected(bitmap, imgPath)
        }
    }

    /**
     * Reports a popup or album picture to resultCallback under the fixed type "IDCardHand". Unlike
     * the card camera path, it starts no recognition and leaves the next step to the host.
     */
    private fun onPhotoSelected(bitmap: Bitmap?, imgPath: String?) {
        if (bitmap == null) {
            //没有成功获取到图片
            BossToastUtils.showShort(activity.resources.getString(R.string.selected_photo_failure))
        }
        resultCallback?.onImageReady(
            "IDCardHand",
            bitmap,
            imgPath!!
        )//将操作的结果抛出
    }

    /**
     * Created on the first showTemporaryDialog and reused on later calls.
     */
    private var temporaryDialog: BossAlterDialog? = null


    /**
     * One shared record: front, back and bank-card passes each write only their own fields into
     * it, so values from earlier passes stay until the host replaces it. It is created lazily
     * wherever a result needs it.
     */
    var idCardInfo: CardInfo? = null
    /**
     * Holds the original, uncompressed path of the latest image given to compressAndRecognize;
     * checkCardPosition decodes this file to get the image size.
     */
    private var imagePath = ""


    fun compressAndRecognize(contentType: String, filePath: String) {
        Log.d("Ocr", "baiduRecognizeCard: contentType: $contentType")
        imagePath = filePath
        // Luban leaves images under the ignoreBy threshold of 100 KB uncompressed, and the filter
        // drops empty paths before loading.
        Luban.with(activity)
            .load(filePath)                     // 传人要压缩的图片
            .ignoreBy(100)
            .setFocusAlpha(false)                   //设置压缩后是否保留透明通道
            .filter { s -> isNotEmpty(s) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("Ocr", "Compression -onStart")
                }

                // The compressed file, not the original, is what the recognition services receive.
                override fun onSuccess(file: File) {
                    Log.e("Ocr", "Compression -onSuccess")
                    val path = file.path
                    recognizeByType(contentType, path)
                }

                override fun onError(e: Throwable) {
                    Log.e("Ocr", "Compression -onError")
                    // On a compression failure the original file is recognized instead, so
                    // recognition runs either way.
                    recognizeByType(contentType, filePath)
                }
            })
            .launch()

    }

    /**
     * 文件路径的过滤
     */
    private fun isNotEmpty(s: String?): Boolean {
        // Serves as the Luban path filter: null and empty paths are rejected.
        return !TextUtils.isEmpty(s)
    }

    /**
     * Starts as "front", and only the two ID card content types change it. Bank-card and general
     * passes therefore keep the last side, and onApiFailure reports that side.
     */
    var idCardSide = "front"

    /**
     * Maps a content type to one service. An unrecognized type does nothing, so in that case no
     * message 3 or 4 follows the earlier message 1.
     */
    fun recognizeByType(contentType: String, filePath: String) {
        if ("IDCardFront" == contentType) {
            idCardSide = "front"
        } else if ("IDCardBack" == contentType) {
            idCardSide = "back"
        }
        when (contentType) {
            "bankCard" -> {
                recognizeBankCard(filePath)
            }
            "IDCardBack",
            "IDCardFront",
            -> {
                recognizeIdCardApi(idCardSide, filePath)
            }
            "general" -> {
                recognizeGeneral(filePath)
            }
        }
    }

    /**
     * 使用通用接口进行识别
     *
     * @param filePath
     */
    fun recognizeGeneral(filePath: String) {
        // Accurate basic recognition with direction detection, vertex locations and "small"
        // granularity. Both outcomes go straight to generalCallback, with no handler message.
        val param = GeneralParams()
        param.isDetectDirection = true
        param.isVertexesLocation = true
        param.recognizeGranularity = "small"
        param.imageFile = File(filePath)
        // 调用通用文字识别服务
        OCR.getInstance(BaseOcrApp.app)
            .recognizeAccurateBasic(param, object : OnResultListener<GeneralResult> {
                override fun onResult(result: GeneralResult) {
                    // 调用成功，返回GeneralResult对象
                    generalCallback?.onResult(result)
                }

                override fun onError(error: OCRError) {
                    generalCallback?.onError(error)
                }
            })
    }

    /********************************百度OCR给的Token信息调用百度的OCR****************************************/

    private var retryCount = 0

    /**
     * 百度api身份证识别接口
     *
     * @param idCardSide
     * @param filePath
     */
    private fun recognizeIdCardApi(idCardSide: String, filePath: String) {
        // Requires an initialized token first. When it is missing, checkBaiduHasGotToken starts
        // initialization and this call returns without posting a message.
        Log.d("Ocr", "baiduApiRecognize--- checkBaiduHasGotToken: ${checkBaiduHasGotToken()} ")
        if (!checkBaiduHasGotToken()) {
            return
        } else {
            Log.d("Ocr", "baiduApiRecognize--- idCardSide: $idCardSide ")
            Log.d("Ocr", "baiduApiRecognize--- filePath: $filePath ")
            val base64 = ImageEncoder.encode(filePath)
            // When encoding yields null, no request is sent and no message follows.
            if (base64 != null) {
                // A null token is passed on as an empty string.
                val accessToken = BaseOcrApp.instance.accessToken ?: ""
                getBaiduApiIdCardRecognize(accessToken, idCardSide, base64)
            }
        }
    }

    /**
     * Built once when the recognizer is constructed, from the same activity, and used for every
     * ID-card request.
     */
    private val apiService = BaiduOcrClient(activity).getApiService()

    /**
     * 百度api身份证识别
     *
     * @param image_base64 // 需要，图片
     * @param id_card_side // 需要，身份证正反面
     */
    private fun getBaiduApiIdCardRecognize(
        accessToken: String,
        id_card_side: String,
        image_base64: String,
    ) {
        // Builds the form parameters for the ID card endpoint, with boolean flags sent as the
        // string "true". The later checks read riskType, direction, image status and the number
        // type from the response.
        Log.d("Ocr", "getBaiduApiIdCardRecognize--- accessToken isEmpty: ${accessToken.isEmpty()} ")
        val map = HashMap<String, Any>(6)
        map["id_card_side"] = id_card_side // 必须
        map["detect_risk"] = true.toString()
        map["image"] = image_base64 // 必须
        map["detect_rectify"] = true.toString()
        map["detect_direction"] = true.toString()
        // Observable
        val observable =
            apiService.getBaiduApiIdCardRecognize(map,
                accessToken).compose(RxUtil.applyObservableTransformer())
        // ApiCallback turns the transformed stream into onSuccess or onFailure. onCompleted needs
        // no work because the other two methods handle both outcomes.
        subscribeRequest(observable, ApiCallback(object : NetCallBack<IdCardResult> {
            override fun onSuccess(data: IdCardResult) {
                L.d("Ocr", "baiduApiRecognize onSuccess response:" + GsonUtils.toJson(data))
                onApiSuccess(data)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                L.d("Ocr", "baiduApiRecognize onFailure :$errorCode , $errMsg")
                onApiFailure()
            }

            override fun onCompleted() {}
        }))

    }


    /**
     * Subscribes on the IO scheduler and observes on the main thread, so callbacks may touch the
     * handler, toasts and views. The returned Disposable is not kept, so the request runs until it
     * ends.
     */
    fun <M> subscribeRequest(observable: Observable<M>, subscriber: io.reactivex.observers.DisposableObserver<M>) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber)
    }

    /**
     * Runs the checks in order: orientation, then copy or screen risk, then side-specific
     * handling. Every rejection posts message 4 after 500 ms, the same delay the success paths use
     * for message 3.
     */
    fun onApiSuccess(result: IdCardResult) {
        L.d("Ocr", "baiduApiRecognizeSuccess-mIdCardSide：$idCardSide")
        L.d("Ocr", "baiduApiRecognizeSuccess-api方式识别结果为：$result")
        if (!isSideValid(result.direction)) {
            handler.sendEmptyMessageDelayed(4, 500)
            return
        }
        // idCardSide was fixed by recognizeByType before the request, so the response is judged
        // against the side the user picked, not against what the image shows.
        if ("front" == idCardSide) {
            if (!checkCardResult(result)) {
                handler.sendEmptyMessageDelayed(4, 500)
                frontSuccess = false
                return
            }
            handleFrontResult(result)
        }
        if ("back" == idCardSide) {
            if (!checkCardResult(result)) {
                handler.sendEmptyMessageDelayed(4, 500)
                backSuccess = false
                return
            }
            handleBackResult(result)
        }
    }

    /**
     * 判断图片方向是否为正向
     */
    private fun isSideValid(direction: Int): Boolean {
        // Any direction other than 0 is rejected with a toast; the caller then posts message 4.
        if (direction != 0) {
            BossToastUtils.showShort(R.string.base_resources_please_place_the_picture_positive)
            return false
        }
        return true
    }

    /**
     * Checks that the name field sits where it would on a card filling the frame. Fixed card sizes
     * in millimetres are scaled by how large Baidu's returned text and offsets are, and the name's
     * top-left corner must lie between a minimum and a maximum bound. Temporary cards skip the
     * check. For example, if the gender box is twice fontHeightPx (scaleHeight 2.0) and nameLeft
     * is 1.5 × leftPx, leftScale is max(1.5, 2.0) = 2.0, so minStandLeft is 2 × leftPx and the
     * name fails the check.
     */
    private fun checkCardPosition(result: IdCardResult): Boolean {
        if ("temporary" == result.riskType) {
            return true
        }
        val words = result.wordsResult
        val name = words?.name
        val gender = words?.gender
        val nameLocation = name?.location
        // Missing locations count as 0, which fails the minimum bound whenever that bound is
        // positive.
        val nameLeft = nameLocation?.left ?: 0
        val nameTop = nameLocation?.top ?: 0
        val genderHeight = gender?.location?.height ?: 0

        //身份证相关的固定尺寸，单位为毫米
        val realWidthMillis = 85.6f //身份证的宽
        val fontHeightMillis = 3.18f //字体高度
        val leftMillis = 17.0f//文字距离左侧的距离
        val topMillis = 7.0f//文字距离顶部的距离

        //尺寸转为像素
        val realWidthPx = mmToPx(realWidthMillis)
        val fontHeightPx = mmToPx(fontHeightMillis)
        val leftPx = mmToPx(leftMillis)
        val topPx = mmToPx(topMillis)

        Log.d("Ocr", "range  --------------------------- start ------------------")
        Log.e("Ocr",
            "range screenWidth = ${ScreenUtils.getScreenWidth(activity)}, displayMetrics = ${activity.resources.displayMetrics}")

        val scaleHeight: Double = genderHeight * 1.0 / fontHeightPx //百度返回字体高度相对于实际的缩放值
        val scaleLeft = nameLeft * 1.0 / leftPx//百度返回姓名左边距相对于实际中的缩放值
        val scaleTop = nameTop * 1.0 / topPx//百度返回姓名顶边距相对于实际中的缩放值
        // The average only feeds the rounded maxScale and minScale, which are only logged; the
        // bounds use leftScale and topScale. For example, a scale of 1.234 gives a maxScale of
        // 1.24 and a minScale of 1.23.
        val scale = (scaleHeight + scaleLeft + scaleTop) / 3//去平均缩放值

        // Taking the larger of the offset ratio and the font ratio raises the minimum bound when
        // the text looks larger than its offset suggests.
        val leftScale = scaleLeft.coerceAtLeast(scaleHeight)
        val topScale = scaleTop.coerceAtLeast(scaleHeight)

        Log.e("Ocr", "range  scale: $scale  leftScale = $leftScale topScale = $topScale")

        val bigDecimal = BigDecimal.valueOf(scale)
        val maxScale = bigDecimal.setScale(2, BigDecimal.ROUND_UP).toFloat()
        val minScale = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toFloat()

        Log.e("Ocr", "range  maxScale = $maxScale minScale = $minScale")

        //姓名距离左和顶部的坐标
        val minStandLeft = leftPx * leftScale
        val minStandTop = topPx * topScale

        Log.d("Ocr", "range  原始尺寸     realWidthPx=$realWidthPx,fontHeightPx=$fontHeightPx")
        Log.d("Ocr", "range  原始尺寸边距  leftPx=$leftPx,topPx=$topPx")
        Log.e("Ocr",
            "range  百度返回     nameLeft=$nameLeft,nameTop=$nameTop,genderHeight=$genderHeight")
        Log.e("Ocr", "range  计算最小边距  minStandLeft=$minStandLeft,minStandTop=$minStandTop")

        //与最小值进行对比
        if (nameTop < minStandTop || nameLeft < minStandLeft) {
            BossToastUtils.showShort(R.string.base_resources_please_idcard_completely_in_the_frame)
            Log.e("Ocr", "range  最小值判断失败")
            return false
        }

        // The size comes from the original image at imagePath, not from the compressed file sent
        // to the server.
        val bitmap = BitmapFactory.decodeFile(imagePath)

        val imgWidth = bitmap.width
        val imgHeight = bitmap.height

        // The upper bounds add the image size times (1 - scale) to the minimum. With a scale above
        // 1 this term is negative and lowers the bound.
        val maxStandLeft = minStandLeft + imgWidth * (1 - leftScale)
        val maxStandTop = minStandTop + imgHeight * (1 - topScale)

        Log.d("Ocr", "range  图片大小     imgWidth=$imgWidth,imgHeight=$imgHeight")
        Log.e("Ocr", "range  计算最大边距  maxStandLeft=$maxStandLeft,maxStandTop=$maxStandTop")

        //与最大值进行对比
        if (nameTop > maxStandTop || nameLeft > maxStandLeft) {
            BossToastUtils.showShort(R.string.base_resources_please_idcard_completely_in_the_frame)
            Log.e("Ocr", "range  最大值判断失败")
            return false
        }

        return true
    }

    /**
     * 毫米转为像素
     */
    private fun mmToPx(millis: Float): Int {
        // TypedValue converts millimetres using xdpi. For example, 85.6 mm at an xdpi of 420 is
        // 85.6 × 420 / 25.4 ≈ 1415.4, which rounds to 1415 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
            millis,
            activity.resources.displayMetrics).roundToInt()
    }

    /**
     * Runs for any network or API failure: it posts message 4, tags the shared CardInfo with the
     * current side and reports it through onCardChecked.
     */
    fun onApiFailure() {
        L.d("Ocr", "baiduApiRecognizeFailure-mIdCardSide：$idCardSide")
        handler.sendEmptyMessageDelayed(4, 500)
        if (idCardInfo == null) {
            idCardInfo = CardInfo()
        }
        idCardInfo!!.idCardSide = idCardSide
        resultCallback?.onCardChecked(idCardInfo)
        BossToastUtils.showShort(activity.getString(R.string.baidu_recognize_failure_try))
    }

    /**
     * Holds the last result of checkExpireStatus, set by a temporary front pass or a normal back
     * pass. Passes that stop before the expiry check leave it unchanged.
     */
    var expireStatus: Int? = null

    /**
     * The front checks run in a fixed order and each failure returns at once, so only the first
     * problem is toasted. The order is image status, number status, temporary-versus-normal date
     * consistency, expiry for temporary cards, then field completeness. Only a full pass fills
     * CardInfo and posts message 3.
     */
    private fun handleFrontResult(result: IdCardResult) {
        val riskType = result.riskType ?: ""
        val imageStatus = result.imageStatus ?: ""
        val numberStatus = result.idCardNumberType ?: ""
        //首先判断图片是否无法识别
        if (!checkImageStatus(imageStatus)) {
            frontSuccess = false
            return
        }

        val name = result.wordsResult?.name?.words?.trim() ?: ""
        val gender = result.wordsResult?.gender?.words?.trim() ?: ""
        val birthDate = result.wordsResult?.birthDate?.words?.trim() ?: ""
        val address = result.wordsResult?.address?.words?.trim() ?: ""
        val ethnicity = result.wordsResult?.ethnicity?.words?.trim() ?: ""
        val idNumber = result.wordsResult?.idNumber?.words?.trim() ?: ""
        val signDate = result.wordsResult?.issueDate?.words?.trim() ?: ""
        val expiryDate = result.wordsResult?.expiryDate?.words?.trim() ?: ""
        val issuingAuthority = result.wordsResult?.issuingAuthority?.words?.trim() ?: ""
        //判断是否识别成功
        if (!checkRecognizeStatus(numberStatus)) {
            frontSuccess = false
            return
        }
        // Completeness requires the gender text to match the parity digit of the ID number, and
        // name, gender, address, birth date and ID number all to be non-empty. Ethnicity and
        // issuing authority are not required.
        val isInformationComplete = isGenderMatched(idNumber,
            gender) && name.isNotEmpty() && gender.isNotEmpty() && address.isNotEmpty() && birthDate.isNotEmpty() && idNumber.isNotEmpty()

        // isDateExist implies isInformationComplete, so the later success test depends on
        // isInformationComplete alone.
        val isDateExist = isInformationComplete && signDate.isNotEmpty() && expiryDate.isNotEmpty()

        //图像是否为临时身份证但是没有识别到日期信息。
        if ("temporary" == riskType && !isDateExist) {
            handler.sendEmptyMessageDelayed(4, 500)
            frontSuccess = false
            return
        }
        //图像为正常身份证，但是识别到了日期信息。
        if ("normal" == riskType && isDateExist) {
            handler.sendEmptyMessageDelayed(4, 500)
            frontSuccess = false
            return
        }
        //如果是临时身份证
        if ("temporary" == riskType) {
            expireStatus = checkExpireStatus(signDate, expiryDate)
            //判断下是否过期了
            if (1 == expireStatus) {
                handler.sendEmptyMessageDelayed(4, 500)
                frontSuccess = false
                BossToastUtils.showShort(R.string.base_resources_recognize_expired)
                return
            }
        }

        if (idCardInfo == null) {
            idCardInfo = CardInfo()
        }
        if (!(isInformationComplete || isDateExist)) {
            L.d("Ocr", "frontRecognizeResult-信息不全：$idCardSide")
            handler.sendEmptyMessageDelayed(4, 500)
            resultCallback?.onCardChecked(idCardInfo)
            frontSuccess = false
        } else {
            handler.sendEmptyMessageDelayed(3, 500)
            idCardInfo!!.address = address
            idCardInfo!!.ethnic = ethnicity
            idCardInfo!!.idNumber = idNumber
            idCardInfo!!.name = name
            idCardInfo!!.gender = gender
            idCardInfo!!.birthday = birthDate
            idCardInfo!!.riskType = riskType
            idCardInfo!!.imageStatus = imageStatus
            // Dates are stored from the front only for temporary cards; a normal card gets them
            // from its back pass.
            if ("temporary" == riskType) {
                idCardInfo!!.signDate = signDate
                idCardInfo!!.expiryDate = expiryDate
            }
            idCardInfo!!.issueAuthority = issuingAuthority
            idCardInfo!!.idCardSide = idCardSide
            resultCallback?.onCardRecognized(idCardInfo)
            frontSuccess = true
        }
    }

    /***
     * 判断身份证号与性别是否匹配，如果不匹配，不继续下一步。
     *
     * @param idNumber 身份证号，第17位可判断性别
     * @param gender 性别
     * @return true or false
     */
    private fun isGenderMatched(idNumber: String, gender: String): Boolean {
        // Fewer than 18 characters fails at once. With 18 or more, the character at index 16
        // decides: if it is "3", which is odd, genderByDigit gives "男", and the check passes only
        // when gender is exactly "男".
        val idIsValid = idNumber.length >= 18
        val genderIsValid = if (idIsValid) {
            val substring = idNumber.substring(16, 17)
            gender == genderByDigit(Integer.parseInt(substring))
        } else {
            false
        }



        return idIsValid && genderIsValid
    }

    /**
     * Even digits map to "女" and odd digits to "男", compared as exact strings with the OCR gender
     * text.
     */
    private fun genderByDigit(digit: Int): String {
        return if (isEvenDigit(digit)) "女" else "男"
    }

    private fun isEvenDigit(digit: Int): Boolean {
        return digit % 2 == 0
    }

    /**
     * The back checks differ from the front: dates must be absent on a temporary back and present
     * on a normal one. A temporary back then succeeds at once, without image status or expiry
     * checks, and stores only riskType. A normal back goes through image status, expiry and date
     * parsing before signDate, expiryDate and the issuing authority are stored.
     */
    private fun handleBackResult(result: IdCardResult) {

        val riskType = result.riskType ?: ""
        val imageStatus = result.imageStatus ?: ""
        val signDate = result.wordsResult?.issueDate?.words?.trim() ?: ""
        val expiryDate = result.wordsResult?.expiryDate?.words?.trim() ?: ""
        val issuingAuthority = result.wordsResult?.issuingAuthority?.words?.trim() ?: ""
        // Parsed with BossDateUtils format 13; the code treats a result above 0 as a parsed date.
        val signTime = BossDateUtils.getTimeChina(signDate, BossDateUtils.getDateFormat_13())
        val expTime = BossDateUtils.getTimeChina(expiryDate, BossDateUtils.getDateFormat_13())
        // The literal "长期" is accepted in place of a parsable expiry date.
        val isTimeValid = "长期" == expiryDate || expTime > 0
        val isDateExist = signDate.isNotEmpty() && expiryDate.isNotEmpty()

        if (idCardInfo == null) {
            idCardInfo = CardInfo()
        }
        //首先对临时性身份证进行处理
        if ("temporary" == riskType && isDateExist) {
            handler.sendEmptyMessageDelayed(4, 500)
            backSuccess = false
            return
        }
        if ("normal" == riskType && !isDateExist) {
            handler.sendEmptyMessageDelayed(4, 500)
            backSuccess = false
            return
        }
        if ("temporary" == riskType) {
            handler.sendEmptyMessageDelayed(3, 500)
            idCardInfo!!.riskType = riskType
            resultCallback?.onCardRecognized(idCardInfo)
            backSuccess = true
            return
        }

        if (!checkImageStatus(imageStatus)) {
            backSuccess = false
            return
        }

        //判断是否过期
        if ("normal" == riskType) {
            //判断下是否过期了
            expireStatus = checkExpireStatus(signDate, expiryDate)
            if (1 == expireStatus) {
                handler.sendEmptyMessageDelayed(4, 500)
                backSuccess = false
                BossToastUtils.showShort(R.string.base_resources_recognize_expired)
                return
            }
        }

        //sendMessage
        val ret = if (!(signTime > 0 && isTimeValid)) {
            L.d("Ocr", "frontRecognizeResult-信息不全：$idCardSide")
            handler.sendEmptyMessageDelayed(4, 500)
            resultCallback?.onCardChecked(idCardInfo)
            false
        } else {
            handler.sendEmptyMessageDelayed(3, 500)
            idCardInfo!!.riskType = riskType
            idCardInfo!!.signDate = signDate
            idCardInfo!!.expiryDate = expiryDate
            idCardInfo!!.imageStatus = imageStatus
            idCardInfo!!.issueAuthority = issuingAuthority
            idCardInfo!!.idCardSide = idCardSide
            resultCallback?.onCardRecognized(idCardInfo)
            true
        }
        backSuccess = ret
    }

    /**
     * 判断身份证是否过期，返回过期信息
     */
    private fun checkExpireStatus(signDate: String, expiryDate: String): Int {
        // Returns 4 for "长期" or for more than 90 days left, and 2 for 90 days or fewer left inside
        // the validity window. It returns 1 when the expiry has passed or when the current time
        // falls before the sign date. For example, an expTime 80 days after now leaves less than
        // 90 × 86,400,000 = 7,776,000,000 ms, so the result is 2.
        L.d("Ocr", "signDate=$signDate, expiryDate=$expiryDate")
        if ("长期" == expiryDate) {
            return 4
        }
        val signTime = BossDateUtils.getTimeChina(signDate, BossDateUtils.getDateFormat_13())
        val expTime = BossDateUtils.getTimeChina(expiryDate, BossDateUtils.getDateFormat_13())
        // A server time of 0 or less counts as unknown, and the device clock is used instead.
        var currentTime = NetFactory.serverTime
        if (currentTime <= 0) {
            currentTime = System.currentTimeMillis()
        }
        L.d("Ocr", "signTime=$signTime")
        L.d("Ocr", "expTime=$expTime")
        L.d("Ocr", "currentTime=$currentTime")
        //有效期内
        if (signTime <= currentTime && currentTime <= expTime) {
            //还有3个月即将过期
            val diffTime = expTime - currentTime
            L.d("Ocr", "diffTime=$diffTime")
            L.d("Ocr", "MONTH_3=" + (1000L * 60 * 60 * 24 * 90))
            if (diffTime <= 1000L * 60 * 60 * 24 * 90) {
                //90天
                return 2
            } else {
                return 4
            }
        }
        //已过期
        return if (currentTime > expTime) {
            1
        } else {
            //已过期-时间异常
            val userService: UserService? = ARHelper.getService("/user/login/service") as UserService?
            val crashlytics = FirebaseCrashlytics.getInstance()
            val idCard =
                "UserMobile" + userService?.getAccountLogin()?.phone + "SignDate=" + signDate + ";ExpDate=" + expiryDate + ";ID=" + idCardInfo?.idNumber
            val date = "signTime=$signTime;expTime=$expTime;serverTime=$currentTime"
            crashlytics.log("idcard:$idCard")
            crashlytics.log("idcardtime:$date")
            crashlytics.recordException(Throwable("IdCardExpireDate"))
            1
        }

    }

    /**
     * 检查扫描件
     */
    private fun checkCardResult(result: IdCardResult): Boolean {
        // Copies and screen captures are rejected with a toast; any other riskType, including
        // null, passes.
        when (result.riskType) {
            "copy" -> {
                BossToastUtils.showShort(R.string.unsupported_copy_recognize)
                return false
            }
            "screen" -> {
                BossToastUtils.showShort(R.string.unsupported_screen_recognize)
                return false
            }
            else -> return true
        }
    }


    /**
     * 查看图片是否正常
     */
    private fun checkImageStatus(status: String?): Boolean {
        // Null, empty and any value other than "normal" post message 4. Known statuses get a
        // specific toast, and unknown ones get none.
        when {
            status == null || status.isEmpty() -> {
                handler.sendEmptyMessageDelayed(4, 500)
                BossToastUtils.showShort(R.string.base_resources_recognize_failure_retry)
                return false
            }

            "normal" == status -> {
                return true
            }

            else -> {
                handler.sendEmptyMessageDelayed(4, 500)
                when (status) {
                    "reversed_side" ->
                        BossToastUtils.showShort(R.string.base_resources_reversed_side)
                    "non_idcard" ->
                        BossToastUtils.showShort(R.string.base_resources_non_idcard)
                    "blurred" ->
                        BossToastUtils.showShort(R.string.base_resources_blurred)
                    "other_type_card" ->
                        BossToastUtils.showShort(R.string.base_resources_other_type_card)
                    "over_exposure" ->
                        BossToastUtils.showShort(R.string.base_resources_over_exposure)
                    "unknown" ->
                        BossToastUtils.showShort(R.string.base_resources_unknown)
                }
                return false
            }
        }
    }

    /**
     * 查看识别结果
     */
    private fun checkRecognizeStatus(status: String?): Boolean {
        // Only "1" passes. "-1" to "4" get specific toasts, while other values fail with message 4
        // and no toast.
        when {
            status == null || status.isEmpty() -> {
                handler.sendEmptyMessageDelayed(4, 500)
                BossToastUtils.showShort(R.string.base_resources_recognize_failure_retry)
                return false
            }

            "1" == status -> {
                return true
            }

            else -> {
                handler.sendEmptyMessageDelayed(4, 500)
                when (status) {
                    "-1" ->
                        BossToastUtils.showShort(R.string.base_resources_recognize_idcard_all_empty)
                    "0" ->
                        BossToastUtils.showShort(R.string.base_resources_recognize_idcard_number_error)
                    "2" ->
                        BossToastUtils.showShort(R.string.base_resources_recognize_idcard_number_gender_birth_error)
                    "3" ->
                        BossToastUtils.showShort(R.string.base_resources_recognize_idcard_number_birth_error)
                    "4" ->
                        BossToastUtils.showShort(R.string.base_resources_recognize_idcard_number_gender_error)
                }
                return false
            }
        }
    }

    /**
     * 检查BaiduOcrToken了没，如果没有则重新尝试获取
     */
    private fun checkBaiduHasGotToken(): Boolean {
        //尝试重新获取AccessToken
        if (!BaseOcrApp.instance.initialized) {
            // Initialization starts here and the flag is read again afterwards, so the caller gets
            // whatever initialized holds right after initBaiduOcr returns.
            BaseOcrApp.instance.initBaiduOcr()
            BossToastUtils.showShort(getStringRes(R.string.baidu_token_get_failure))
        }
        return BaseOcrApp.instance.initialized
    }

    /**
     * Falls back to an empty string when resources are null.
     */
    private fun getStringRes(id: Int): String {
        return activity.resources?.getString(id) ?: ""
    }

    /**
     * 百度sdk银行卡识别
     *
     * @param filePath
     */
    fun recognizeBankCard(filePath: String) {
        // Bank cards use the SDK directly, with no token check, on the file that
        // compressAndRecognize produced.
        val param = BankCardParams()
        param.imageFile = File(filePath)

        // 调用通用银行卡识别服务
        OCR.getInstance(BaseOcrApp.app)
            .recognizeBankCard(param, object : OnResultListener<BankCardResult> {
                override fun onResult(result: BankCardResult) {
                    recognizeBankCardSuccess(result)
                }

                override fun onError(error: OCRError) {
                    recognizeBankCardFailure(error)
                }
            })
    }

    /**
     * Posts message 4 after 500 ms. Error code 17 gets its own toast, every other error gets a
     * generic retry toast, and onCardChecked receives null.
     */
    private fun recognizeBankCardFailure(error: OCRError?) {
        L.d("Ocr", "bank card recognizeBankCardFailure")
        handler.sendEmptyMessageDelayed(4, 500)
        if (null != error && 17 == error.errorCode) {
            BossToastUtils.showShort("已达上限，无法识别")
        } else {
            BossToastUtils.showShort("识别银行卡失败，请重试")
        }
        L.d("Ocr", "bank card onError:" + error!!)
        resultCallback?.onCardChecked(null)
    }

    /**
     * Bank messages are posted without delay, unlike the ID paths. Success needs both the number
     * and the bank name to be non-empty after trimming. They go into the shared CardInfo, and ID
     * fields from earlier passes stay in place.
     */
    private fun recognizeBankCardSuccess(result: BankCardResult?) {
        L.d("Ocr", "bank card recognizeBankCardSuccess")
        if (result == null) {
            handler.sendEmptyMessage(4)
            resultCallback?.onCardChecked(null)
            BossToastUtils.showShort("识别银行卡失败，请重试")
            L.d("Ocr", "bank card onResult: result == null")
            return
        }
        val bankCardNumber = result.bankCardNumber?.trim() ?: ""
        val bankName = result.bankName?.trim() ?: ""
        if (bankCardNumber.isEmpty() || bankName.isEmpty()) {
            handler.sendEmptyMessage(4)
            resultCallback?.onCardChecked(null)
        } else {
            handler.sendEmptyMessage(3)
            if (idCardInfo == null) {
                idCardInfo = CardInfo()
            }
            idCardInfo!!.bankCardNumber = bankCardNumber
            idCardInfo!!.bankName = bankName
            resultCallback?.onCardRecognized(idCardInfo)
        }
        // Formatted only for the debug log; it reads bankCardType and the untrimmed values
        // directly from the result.
        val info = String.format("卡号：%s\n类型：%s\n类型code：%d\n发卡行：%s",
            result.bankCardNumber,
            result.bankCardType.name,
            result.bankCardType.ordinal,
            result.bankName)
        L.d("Ocr", "bank card onResult:$info")
    }

    /**
     * Must be set before a recognition finishes, because events that arrive while it is null are
     * dropped.
     */
    fun setOcrCallback(callback: OcrCallback) {
        resultCallback = callback
    }

    /**
     * The same rule holds for general text results.
     */
    fun setOcrResultCallback(callback: OcrResultCallback) {
        generalCallback = callback
    }

    /**
     * 提示临时身份证需更换为正式身份证
     */
    private fun showTemporaryDialog() {
        // The listener and texts are applied again on every show, and both buttons only dismiss
        // the dialog.
        if (temporaryDialog == null) {
            temporaryDialog = BossAlterDialog(activity)
        }
        temporaryDialog!!.show()
        temporaryDialog!!.setContentGravity(Gravity.START)
        temporaryDialog!!.setContentText(activity.getString(R.string.temporary_card_need_change_to_normal))
        temporaryDialog!!.setConfirmTextRes(R.string.got_it)
        temporaryDialog!!.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                temporaryDialog!!.dismiss()
            }

            override fun onCancel() {
                temporaryDialog!!.dismiss()
            }
        })
    }

}
