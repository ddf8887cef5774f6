/*
 * Lets the user choose between two verification types and routes to the matching next screen. A
 * click on either type image calls selectType, which records the choice, marks only that image as
 * selected and enables the confirm button. initTitle preselects type 10 at startup. On confirm,
 * type 20 leads to the face input route and any other value leads to the ID-card request route
 * with from_type 3. initViews fills the lateinit view fields, so it must run before initTitle and
 * initListeners.
 */
package com.quanorio.biz_real_name.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityCertificationTypeSelectBinding

/**
 * 实名认证-认证方式选择页面
 */
class CertificationTypeSelectActivity : BaseActivity(), View.OnClickListener {
    private var _binding: BizRealNameActivityCertificationTypeSelectBinding? = null
    private val mBinding: BizRealNameActivityCertificationTypeSelectBinding
        get() = _binding!!

    // 10: 身份证认证, 20: 人脸认证
    private var selectedType = 10
    lateinit var mTitleTv: TextView
    lateinit var mBackIv: ImageView
    lateinit var mTypeCardIv: ImageView
    lateinit var mTypeFaceIv: ImageView
    lateinit var mConfimBtn: Button
    /**
     * Null when the route lookup fails. A back press then runs only the default handling.
     */
    private var bossService: BossService? =
        ARHelper.getService("/boss/boss/service") as BossService?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding =
            BizRealNameActivityCertificationTypeSelectBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()
        initTitle()
        initListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        bossService?.exitLoginActivity()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.iv_type_card -> selectType(10)
            R.id.iv_type_face -> selectType(20)
            R.id.btn_submit -> {
                // Any type other than 20 falls through to the ID-card request, so the default of
                // 10 leads there.
                if (selectedType == 20) {
                    navigateToFaceInput()
                } else {
                    navigateToRequest()
                }
            }
        }
    }

    private fun initViews() {
        mTitleTv = mBinding.layoutTitle.tvTitle
        mBackIv = mBinding.layoutTitle.ivBack
        mTypeCardIv = mBinding.ivTypeCard
        mTypeFaceIv = mBinding.ivTypeFace
        mConfimBtn = mBinding.btnSubmit
    }

    private fun initTitle() {
        // Preselects 10, which also marks its image and enables the confirm button before any
        // click.
        selectType(10)
        mTitleTv.text = getString(R.string.upload_idcard_request)
    }

    private fun initListeners() {
        mBackIv.setOnClickListener(this)
        mTypeCardIv.setOnClickListener(this)
        mTypeFaceIv.setOnClickListener(this)
        mConfimBtn.setOnClickListener(this)
    }

    private fun selectType(type: Int) {
        selectedType = type
        // Both images are cleared first, so exactly one ends up selected for 10 or 20, and any
        // other value leaves none selected.
        mTypeCardIv.isSelected = false
        mTypeFaceIv.isSelected = false
        when (type) {
            10 -> mTypeCardIv.isSelected = true
            20 -> mTypeFaceIv.isSelected = true
        }
        mConfimBtn.isEnabled = true
    }

    private fun navigateToRequest() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["from_type"] = 3
        ARHelper.routerTo(paramsMap, "/real_name/request/activity")
    }

    private fun navigateToFaceInput() {
        ARHelper.routerTo("/real_name/face/input/activity")
    }

    /**
     * The layout is set in onCreate from the view binding, not from this value.
     */
    override fun contentView(): Int {
        return 0
    }
}
