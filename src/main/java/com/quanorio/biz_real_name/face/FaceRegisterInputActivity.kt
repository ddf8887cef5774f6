/*
 * Collects a Chinese name and an ID card number, then shows a face-check tip step, launches a face
 * liveness screen for a result, and sends the returned face image to the presenter for
 * verification. A two-value state flag, input or tip, decides which panel is visible; back from
 * the tip step, and every activity result, return it to input. The name and number are copied from
 * the fields only when camera permission is granted, just before the liveness screen opens, and
 * those copies are what get submitted. With an apply_id from the intent it calls reverifyFace on
 * the presenter, otherwise verifyIdentity. When the presenter calls onAccountUpdated, the activity
 * routes to the completed screen and closes.
 */
package com.quanorio.biz_real_name.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_widget.view.ClearEditText
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityFaceRegisterInputBinding
import com.quanorio.biz_real_name.face.mvp.FaceVerifyPresenter
import com.quanorio.biz_real_name.face.mvp.FaceVerifyView

class FaceRegisterInputActivity : MvpPermissionActivity<FaceVerifyView, FaceVerifyPresenter>(), View.OnClickListener, FaceVerifyView {
    private lateinit var binding: BizRealNameActivityFaceRegisterInputBinding

    lateinit var mTitleTv: TextView

    lateinit var mBackIv: ImageView
    lateinit var mNameEt: ClearEditText
    lateinit var mCardEt: ClearEditText
    lateinit var mNextBtn: Button
    lateinit var mTipLl: LinearLayout
    lateinit var mInputCl: ConstraintLayout
    lateinit var mCheckFaceBtn: Button
    private var faceImageData: String? = null // 人脸照图片

    private var applyId: String? = null

    /**
     * inputName and inputCardNo are trimmed copies taken in openFaceLive and used for submission,
     * while currentName and currentCardNo follow every keystroke and only decide whether the next
     * button is enabled.
     */
    private var inputName = ""
    private var inputCardNo = ""
    private var currentName = ""
    private var currentCardNo = ""

    /**
     * STATE_INPUT shows the input form, and STATE_TIP shows the face tip panel and hides the form.
     */
    private var currentState: String = STATE_INPUT

    private val bossService = (ARHelper.getService("/boss/boss/service") as BossService?)

    override fun createPresenter(): FaceVerifyPresenter {
        return buildPresenter()
    }

    protected fun buildPresenter(): FaceVerifyPresenter = FaceVerifyPresenter(this)

    override fun contentView(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizRealNameActivityFaceRegisterInputBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // bindViews must run before initViews and bindClickListeners, which read the lateinit view
        // fields; reading them earlier throws UninitializedPropertyAccessException.
        bindViews()
        parseApplyId()
        initViews()
        bindClickListeners()
    }

    private fun parseApplyId() {
        applyId = (intent.getSerializableExtra("map_params") as? HashMap<*, *>)
            ?.get("apply_id") as? String
    }

    /**
     * 点击事件
     */
    private fun bindClickListeners() {
        mBackIv.setOnClickListener(this)
        mNextBtn.setOnClickListener(this)
        mCheckFaceBtn.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // From the tip step, back returns to the input form instead of leaving; from the input
        // step it hides the keyboard and closes the activity.
        if (currentState == STATE_TIP) {
            currentState = STATE_INPUT
            switchStep()
        } else {
            KeyboardUtils.hideSoftInput(mNameEt)
            finish()
        }
    }

    private fun bindViews() {
        mTitleTv = binding.layoutTitle.tvTitle
        mBackIv = binding.layoutTitle.ivBack
        mNameEt = binding.etName
        mCardEt = binding.etCard
        mNextBtn = binding.btnNext
        mTipLl = binding.llTip
        mInputCl = binding.clInput
        mCheckFaceBtn = binding.layoutFaceTip.btnCheckFace
    }

    private fun initViews() {
        mTitleTv.text = getString(R.string.upload_idcard_request)
        mNameEt.apply {
            // Focus and the soft keyboard are requested 200 ms after setup, posted on the name
            // field's message queue.
            postDelayed({
                mNameEt.requestFocus()
                KeyboardUtils.showSoftInput(this)
            }, 200)
        }
        mNameEt.addTextChangedListener(createNameWatcher())
        mCardEt.addTextChangedListener(createCardWatcher())
        // Applies the initial input state, so the tip panel starts hidden.
        switchStep()
    }

    private fun switchStep() {
        if (currentState == STATE_INPUT) {
            mTipLl.visibility = View.GONE
            mInputCl.visibility = View.VISIBLE
        } else {
            mTipLl.visibility = View.VISIBLE
            mInputCl.visibility = View.GONE
            KeyboardUtils.hideSoftInput(mNameEt)
        }
    }

    private fun createNameWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currentName = s.toString()
                refreshNextButton()
            }
        }
    }

    private fun createCardWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currentCardNo = s.toString()
                refreshNextButton()
            }
        }
    }

    private fun refreshNextButton() {
        // All four checks must pass: for example a two-character Chinese name and an 18-character
        // number that passes checkIdCard enable the button, but a 17-character number disables it
        // before the regex runs, and a one-character name always disables it.
        mNextBtn.isEnabled =
            currentName.length > 1 &&
                RegexUtils.checkChineseName(currentName) &&
                (currentCardNo.length == 15 || currentCardNo.length == 18) &&
                RegexUtils.checkIdCard(currentCardNo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including a cancel or an unrelated request code, first resets the screen
        // to the input form.
        currentState = STATE_INPUT
        switchStep()
        when (requestCode) {
            // 2004 is the same request code that openFaceLive passes to the liveness screen.
            2004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { intent ->
                        faceImageData = intent.getStringExtra("face_best_image_data")
                        L.d(LOG_TAG, "fileBase64Data length: ${faceImageData?.length ?: 0}")
                        // A missing or empty image shows a toast and returns, so nothing is
                        // submitted.
                        if (TextUtils.isEmpty(faceImageData)) {
                            BossToastUtils.showShort(R.string.biz_real_name_offline_live_picture_not_found)
                            return
                        }
                        // Submission needs the non-empty copies taken in openFaceLive, not the
                        // live field text.
                        if (inputName.isNotEmpty() && inputCardNo.isNotEmpty()) {
                            // 请求人脸注册
                            Handler().postDelayed(
                                {
                                    submitFaceVerify()
                                },
                                100
                            )
                        }
                    }
                }
            }
        }
    }

    private fun submitFaceVerify() {
        if (!TextUtils.isEmpty(applyId)) {
            // The isEmpty check above guarantees applyId is non-null here, so the !! does not
            // throw.
            mvpPresenter?.reverifyFace(applyId!!, inputName, inputCardNo, faceImageData)
        } else {
            mvpPresenter?.verifyIdentity(inputName, inputCardNo, faceImageData)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.btn_next -> {
                // Next only switches to the tip panel; nothing is sent until a face image comes
                // back.
                currentState = STATE_TIP
                switchStep()
            }

            R.id.btn_check_face -> {
                // openFaceLive runs only from onGrant; no callback is given here for a denied
                // permission.
                requestWithPermissionCheck(
                    permissionsType = "CAMERA",
                    permissionCheckCallBack = object : PermissionHelper.PermissionCheckCallBack {
                        override fun onGrant() {
                            openFaceLive()
                        }
                    }
                )
            }
        }
    }

    override fun onAccountUpdated() {
        // Presenter callback: opens the completed screen with from_type 3 and the apply_id, then
        // closes this activity.
        routeToCompleted()
        finish()
    }

    private fun openFaceLive() {
        // The trimmed values are captured here, so edits made after the liveness screen opens do
        // not affect what is submitted.
        inputName = mNameEt.text?.trim().toString()
        inputCardNo = mCardEt.text?.trim().toString()
        ARHelper.routerTo("/base_face/face/live/activity", 2004, this)
    }

    private fun routeToCompleted() {
        val params = HashMap<String, Any>(2)
        params["from_type"] = 3
        // A missing applyId is sent as an empty string, so the map never holds a null value.
        params["apply_id"] = applyId ?: ""
        ARHelper.routerTo(
            params,
            "/real_name/completed/activity"
        )
    }

    companion object {
        const val LOG_TAG = "Face"
        const val STATE_INPUT = "input"
        const val STATE_TIP = "tip"
    }
}
