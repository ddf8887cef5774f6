/*
 * Lets the user type a name and scan the front of an ID card, then sends both to the presenter for
 * identity checking and opens the result screen from the presenter's callback. Tapping the
 * front-photo area asks for permission, and on grant routes to the OCR activity with request code
 * 2005. onActivityResult parses the returned card JSON and loads the photo, and handleOcrResult
 * stores four shared fields: name, id number, bitmap and a recognized flag. submitAuthentication
 * reads those fields, so a scan must come back before submitting can succeed.
 */
package com.quanorio.biz_change_mobile.change.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordebex.util.FragmentUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.ImageUtil
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionFragment
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_ocr.card.CardInfo
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.biz_change_mobile.R
import com.quanorio.biz_change_mobile.change.presenter.AccountVerifyPresenter
import com.quanorio.biz_change_mobile.change.presenter.AccountVerifyView
import com.quanorio.biz_change_mobile.databinding.BizChangeMobileFragmentAuthenticationBinding

/**
 * 手机号换绑 - 实名认证页面
 *
 * Flow:
 *   手动输入姓名 → 拍摄身份证正面并 OCR 识别
 *   → 点击"下一步"提交 → 展示 [FragmentIAuthenticationResult]
 */
class FragmentIAuthentication : MvpPermissionFragment<AccountVerifyView, MvpPresenter<AccountVerifyView>>(), View.OnClickListener, AccountVerifyView {

    // ---- ViewBinding ----
    private var binding: BizChangeMobileFragmentAuthenticationBinding? = null

    // ---- From OCR ----

    /** OCR 识别到的身份证姓名 */
    private var cardName: String? = null
    /** OCR 识别到的身份证号 */
    private var cardIdNumber: String? = null
    /** 身份证正面照片 */
    private var frontBitmap: Bitmap? = null
    /** 身份证正面是否识别成功 */
    private var frontRecognized = false

    // ================================================================
    //  Lifecycle
    // ================================================================

    override fun contentView(): Int = 0

    /**
     * Builds the concrete AccountVerifyPresenter through newPresenter, which is why
     * submitAuthentication can cast mvpPresenter back to that type to call checkIdentity.
     */
    override fun createPresenter(): MvpPresenter<AccountVerifyView> {
        return newPresenter()
    }

    protected fun newPresenter(): AccountVerifyPresenter = AccountVerifyPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding stays in a nullable field, and every later view access goes through
        // binding?., so code that runs before inflation skips its view updates.
        binding = BizChangeMobileFragmentAuthenticationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only once the view exists; all three views share this fragment as
        // their listener and are told apart in onClick.
        bindClickListeners()
    }

    // ================================================================
    //  Click handling
    // ================================================================

    override fun onClick(v: View) {
        // The front-photo area does not scan directly: it goes through the permission request
        // first.
        when (v.id) {
            R.id.iv_back -> back()
            R.id.btn_next -> submitAuthentication()
            R.id.rl_front -> requestStorageCameraPermission()
        }
    }

    /** 绑定所有点击监听 */
    private fun bindClickListeners() {
        binding?.ivBack?.setOnClickListener(this)
        binding?.btnNext?.setOnClickListener(this)
        binding?.rlFront?.setOnClickListener(this)
    }

    // ================================================================
    //  Core: 提交实名认证
    //
    //  校验姓名 → 校验正面照片 → 调用 Presenter 提交
    //  结果由 onAccountVerified() 回调展示
    // ================================================================

    private fun submitAuthentication() {
        // The checks run in a fixed order and stop at the first failure with a toast: typed name,
        // then photo, then recognition. frontRecognized is true only when handleOcrResult stored a
        // non-null cardName and cardIdNumber, and the !! unwraps in the checkIdentity call rely on
        // that.
        val name = binding?.tvIdcardName?.text.toString()
            // 身份证姓名校验
            if (name.isNullOrBlank()) {
                BossToastUtils.showShort("请手动输入姓名")
                return
            }

            // 身份证正面照片校验
            if (frontBitmap == null) {
                // frontBitmap is set only in handleOcrResult, so this check fails until a front
                // scan has returned a bitmap.
                BossToastUtils.showShort("请选择身份证正面照片")
                return
            }

            // 照片识别校验
            if (!frontRecognized) {
                // A photo can be present while recognition failed, for example when OCR returned a
                // name but no id number; the user must then rescan the front.
                BossToastUtils.showShort("正面照片识别失败，请重新拍照识别")
                return
            }
            (mvpPresenter as AccountVerifyPresenter?)?.checkIdentity(cardName!!, cardIdNumber!!, name)
    }

    // ================================================================
    //  Callback(AccountVerifyView)
    //
    //  携带姓名、身份证号、手机号的结果回调。
    // ================================================================

    /**
     * 将已填写的信息传入结果页，以展示
     */
    private fun showResultFragment(name: String, id: String, mobileNo: String) {
        // With no attached activity there is no fragment manager, so the result screen is not
        // shown.
        if (activity == null) return
        val fm = activity!!.supportFragmentManager
        val fragment = FragmentUtils.findFragment(activity!!.supportFragmentManager, FragmentIAuthenticationResult::class.java)
        // If no FragmentIAuthenticationResult exists, the chain yields null and a new instance
        // holding these three values is added into fragment_content. An existing instance is shown
        // again with the arguments it was first created with.
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {
            FragmentUtils.addFragment(fm, FragmentIAuthenticationResult.newInstance(name, id, mobileNo),
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    // Presenter 回调的认证信息
    override fun onAccountVerified(name: String, id: String, mobileNo: String) {
        // Called by the presenter after the identity check, with the values to display; it only
        // forwards them to the result screen.
        showResultFragment(name, id, mobileNo)
    }

    // ================================================================
    //  Permission: 存储/相机权限
    //
    //  授权后打开 OCR 扫描页
    // ================================================================

    /**
     * 请求存储/相机权限
     */
    private fun requestStorageCameraPermission() {
        // Only onGrant is overridden, so the scan starts only after the STORAGE_CAMERA permissions
        // are granted, and a denial gets no handling here.
        requestWithPermissionCheck(permissionsType = "STORAGE_CAMERA",
            permissionCheckCallBack = object : PermissionHelper.PermissionCheckCallBack {
                override fun onGrant() {
                    startIdCardScan()
                }
            })
    }

    // ================================================================
    //  OCR Integration
    //
    //  通过 ARouter 跳转到 OCR 扫描页面，接收扫描结果
    // ================================================================

    /**
     * 启动身份证正面 OCR 扫描
     *
     * Json 参数 content_type: "IDCardFront" 标识正面扫描
     */
    private fun startIdCardScan() {
        val reqValue = HashMap<String, String>(3)
        reqValue["content_type"] = "IDCardFront"
        // Request code 2005 must match the check in onActivityResult, and handleOcrResult acts
        // only on a returned contentType equal to this same IDCardFront value.
        ARHelper.routerToWithJson(reqValue, "/ocr/boss/activity", 2005, getActivity()!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and a missing Intent are ignored, which leaves
        // any earlier scan state in place.
        if (requestCode == 2005 && resultCode == Activity.RESULT_OK && data != null) {
            val contentType = data.getStringExtra("contentType")
            // The card fields arrive as a JSON string extra and are parsed into CardInfo;
            // handleOcrResult treats the result as nullable and reads it with safe calls.
            val cardInfo = GsonUtils.fromJson(data.getStringExtra("ocr_card"), CardInfo::class.java)
            // The photo is not carried in the Intent. It is decoded from the file path that
            // CameraFileHelper.createImageFile returns for this application.
            val tempPath = CameraFileHelper.createImageFile(activity?.application).absolutePath
            val bitmap = ImageUtil.getBitmapFromCamera(tempPath)
            handleOcrResult(cardInfo, contentType, bitmap)
        }
    }

    /**
     * 处理 OCR 扫描结果
     *
     *   正面 → 保存姓名、身份证号并展示照片
     */
    private fun handleOcrResult(cardInfo: CardInfo?, contentType: String, bitmap: Bitmap?) {
        // Any other content type leaves the name, id number, photo and recognition flag unchanged.
        if (contentType == "IDCardFront") {
            // checkIdentity takes the name and the id number in that order.
            cardName = cardInfo?.name
            cardIdNumber = cardInfo?.idNumber

            // The photo is shown and kept even when recognition fails, so submitAuthentication can
            // tell a missing photo apart from a failed scan.
            binding?.ivFront?.setImageBitmap(bitmap)
            frontBitmap = bitmap
            // Each scan replaces the earlier result: a rescan that yields a name but no id number
            // sets this back to false, even after an earlier success.
            frontRecognized = cardName != null && cardIdNumber != null
        }
    }

    // ================================================================
    //  Companion & Constants
    // ================================================================

    companion object Factory {
        private const val TAG = "FragmentMobileNoLongerUsed"

        private const val VALUE_1 = 1
        private const val VALUE_2 = 2
        private const val VALUE_3 = 3
        private const val VALUE_4 = 4
        private const val VALUE_15 = 15
        private const val VALUE_102 = 102
        private const val VALUE_400 = 400
        private const val VALUE_500 = 500

        /**
         * Creates the fragment with no arguments; all of its state comes from user input and the
         * OCR result.
         */
        fun create(): FragmentIAuthentication = FragmentIAuthentication()

    }
}
