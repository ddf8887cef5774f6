/*
 * Shows the bank card upload prompt screen and routes onward depending on the from_type parameter
 * it was opened with. onCreate inflates the view binding, then reads the parameter, binds views,
 * attaches this activity as click listener and adjusts the title bar. That order matters because
 * updateViews needs both fromType and the bound views. When fromType is 3, the back icon is hidden
 * and a right-hand text is shown instead.
 */
package com.quanorio.biz_bank_card.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_bank_card.R
import com.quanorio.biz_bank_card.databinding.BizBankCardActivityUploadBankcardRequestBinding

class UploadBankCardRequestActivity : BaseActivity(), View.OnClickListener {

    private var binding: BizBankCardActivityUploadBankcardRequestBinding? = null
    private var backIcon: ImageView? = null
    private var titleText: TextView? = null
    private var rightText: TextView? = null
    private var submitButton: Button? = null
    /**
     * Starts at 3, but readParams replaces it with the value read from the intent's params map.
     */
    private var fromType: Int = 3

    override fun contentView(): Int {
        // The layout comes from the binding set in onCreate, not from this id.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBankCardActivityUploadBankcardRequestBinding
            .inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        readParams()
        bindViews()
        bindListeners()
        updateViews()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_right -> {
                // Only when fromType is 3 does the right-hand text open the team selection list,
                // passing from_type 3 along. In every case the screen then closes.
                if (3 == fromType) {
                    val params = HashMap<String, Any?>(4)
                    params["from_type"] = 3
                    ARHelper.routerTo(params, "/team/selected/list/activity")
                }
                finish()
            }
            R.id.btn_submit -> {
                val params = HashMap<String, Any?>()
                params["from_type"] = fromType
                params["state"] = ""
                // Forwards the current fromType together with a state entry to the upload screen,
                // then finishes this activity.
                ARHelper.routerTo(params, "/bank_card/upload/activity")
                finish()
            }
            else -> {}
        }
    }

    private fun readParams() {
        val paramsMap = ARHelper.getParamsMap(intent)
        fromType = ARHelper.getIntFromParamsMap(paramsMap, "from_type")
    }

    private fun bindViews() {
        titleText = binding?.layoutTitle?.tvTitle
        backIcon = binding?.layoutTitle?.ivBack
        rightText = binding?.layoutTitle?.tvRight
        submitButton = binding?.btnSubmit
    }

    private fun bindListeners() {
        backIcon?.setOnClickListener(this)
        rightText?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
    }

    private fun updateViews() {
        backIcon?.visibility =
            if (3 == fromType) View.GONE else View.VISIBLE
        titleText?.text = getString(R.string.upload_bankcard_request)

        rightText?.text = getString(R.string.pass)
        rightText?.visibility =
            if (3 == fromType) View.VISIBLE else View.GONE
    }
}
