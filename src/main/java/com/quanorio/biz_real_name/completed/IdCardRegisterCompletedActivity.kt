/*
 * Shows the completion screen after an ID card upload, reading an optional apply_id from the
 * map_params extra and using it to choose both the button label and the route the next button
 * takes. onCreate must set the binding and call parseApplyId before bindViews, because the label
 * depends on applyId. Back presses are swallowed, so the next button is the only way off this
 * screen.
 */
package com.quanorio.biz_real_name.completed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_resources.databinding.BaseResourcesLayoutCompletedBinding
import com.quanorio.biz_real_name.R

class IdCardRegisterCompletedActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: BaseResourcesLayoutCompletedBinding

    private var applyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseResourcesLayoutCompletedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        parseApplyId()
        bindViews()
        bindClickListeners()
    }

    private fun parseApplyId() {
        // Yields null when map_params is absent, isn't a HashMap, or its apply_id isn't a String;
        // later isEmpty checks treat an empty string the same as null.
        applyId = (intent.getSerializableExtra("map_params") as? HashMap<*, *>)
            ?.get("apply_id") as? String
    }

    override fun contentView(): Int = 0

    override fun onBackPressed() = Unit

    private fun bindViews() {
        binding.titleBar.tvTitle.text = getString(R.string.upload_idcard_request)
        binding.titleBar.ivBack.visibility = View.GONE
        binding.tvSummary.text = getString(R.string.biz_real_name_idcard_tips5)
        // For example an apply_id of "A1" gives "完成", while a missing or empty apply_id gives
        // "下一步", matching the two branches of routeNext.
        binding.btnNext.text = if (!TextUtils.isEmpty(applyId)) "完成" else "下一步"
    }

    private fun bindClickListeners() {
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                routeNext()
            }
        }
    }

    private fun routeNext() {
        // With an apply_id this goes to the real-name center and closes this screen.
        // Otherwise it opens the bank card request with from_type 3 and closes this screen.
        if (!TextUtils.isEmpty(applyId)) {
            ARHelper.routerTo("/real_name/center/activity")
            finish()
            return
        }
        val params = HashMap<String, Any>()
        // from_type is stored as an Int in a String-to-Any map, so the receiving screen gets an
        // Int value.
        params["from_type"] = 3
        ARHelper.routerTo(
            params,
            "/bank_card/request/activity"
        )
        finish()
    }
}
