/*
 * Shows a screen asking the user to upload an ID card and, on submit, routes to the real-name
 * register screen. The from_type read from the launch parameters is passed on unchanged, or as 0
 * when it is absent. onCreate must set the binding before initTitle and initListeners run, because
 * binding throws until _binding is assigned.
 */
package com.quanorio.biz_real_name.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityUploadIdcardRequestBinding

class UploadIdCardRequestActivity : BaseActivity(), View.OnClickListener {

    private var _binding: BizRealNameActivityUploadIdcardRequestBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding: BizRealNameActivityUploadIdcardRequestBinding
        get() = _binding!!
    private var fromType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BizRealNameActivityUploadIdcardRequestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        readIntent()
        initTitle()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Clicks on the title bar's back arrow go through the same back handling as the system
            // back button.
            R.id.iv_back -> onBackPressed()
            R.id.btn_submit -> {
                BossTrackHelper.trackTouchEvent("EVENT_IDCARD_VERIFY")
                navigateToRegister()
            }
        }
    }

    private fun readIntent() {
        val paramsMap = ARHelper.getParamsMap(intent)
        fromType = ARHelper.getIntFromParamsMap(paramsMap, "from_type")
    }

    private fun initTitle() {
        binding.layoutTitle.tvTitle.text = getString(R.string.upload_id_card_request)
    }

    private fun initListeners() {
        binding.layoutTitle.ivBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    private fun navigateToRegister() {
        val paramsMap = HashMap<String, Any>()
        // Defaults to 0 when the launch parameters carried no from_type.
        paramsMap["from_type"] = fromType ?: 0
        ARHelper.routerTo(paramsMap, "/real_name/register/activity")
    }

    /**
     * The layout is set in onCreate from the view binding, not from this value.
     */
    override fun contentView(): Int {
        return 0
    }
}
