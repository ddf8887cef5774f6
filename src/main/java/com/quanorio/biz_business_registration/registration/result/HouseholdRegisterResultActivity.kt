/*
 * Shows the rejected outcome of a household registration, with the failure reason, a button that
 * just closes the screen and a button that restarts the registration. onCreate reads the route
 * parameters first; a missing result JSON or team_id, or a result that does not parse, closes the
 * screen. The restart path reuses the stored team_id and the source from the parsed result to
 * route back to the start page, then finishes.
 */
package com.quanorio.biz_business_registration.registration.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lordebex.util.GsonUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.databinding.BizBusinessRegistrationActivityHouseholdRegisterResultBinding
import java.util.HashMap

/**
 * 个体户备案流程状态 审核不通过
 */
class HouseholdRegisterResultActivity : BaseActivity(), View.OnClickListener {

    private var binding: BizBusinessRegistrationActivityHouseholdRegisterResultBinding? = null

    /**
     * Read from the route parameters and needed only to restart the registration.
     */
    private var teamId: String? = null
    // 路由传参
    private var params: HashMap<String, Any> = HashMap()
    // 接口返回参数
    private var result: IndividualStateResult? = null

    /**
     * Returns 0 because the layout comes from the binding set in onCreate, not from a layout id.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBusinessRegistrationActivityHouseholdRegisterResultBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        readIntentParams()
        initTitleBar()
        setButtonListeners()
        // [失败原因]内容信息
        showFailureReason()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_complete -> finish()
            R.id.btn_restart -> {
                restartRegistration()
                // Closes this screen after routing so the start page replaces it.
                finish()
            }
        }
    }

    private fun readIntentParams() {
        params = ARHelper.getParamsMap(intent)
        val resultJson = ARHelper.getStrFromParamsMap(params, "result")
        teamId = ARHelper.getStrFromParamsMap(params, "team_id")

        // finish() only schedules closing; parsing and the remaining onCreate steps still run.
        if (resultJson.isNullOrEmpty() || teamId.isNullOrEmpty()) finish()

        // 解析接口返回参数
        result = GsonUtils.fromJson(resultJson, IndividualStateResult::class.java)
        if (result == null) finish()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // 审核不通过
        binding?.titleBar?.tvTitle?.text = getString(R.string.base_resources_failure_audit)

        setBackButton()
    }

    private fun setButtonListeners() {
        // 完成
        binding?.completeButton?.setOnClickListener(this)
        // 重新备案
        binding?.restartButton?.setOnClickListener(this)
    }

    private fun showFailureReason() {
        val failureReason = result?.reason
        // A null, empty or whitespace-only reason hides the reason view rather than showing a
        // formatted empty reason.
        if (failureReason.isNullOrBlank()) {
            binding?.failedReason?.visibility = View.GONE
            return
        }
        // The reason is inserted into the formatted resource string; the non-null assertion holds
        // because the blank check above has already returned on null.
        val reason = String.format(
            getString(R.string.biz_business_registration_failure_reason),
            result!!.reason
        )
        binding?.failedReason?.text = reason
    }

    /**
     * 跳转到备案开始页面，重新备案
     */
    private fun restartRegistration() {
        val jsonParams = HashMap<String, Any>()
        // Relies on readIntentParams having found a non-empty team_id; otherwise the screen was
        // already finishing.
        jsonParams["team_id"] = teamId!!
        // 【必填】服务类型（营业执照、个体营业执照、临时营业执照）
        jsonParams["source"] = result!!.source
        ARHelper.routerTo(jsonParams, "/business_registration/start/activity")
    }

}
