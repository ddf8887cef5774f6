/*
 * Shows the closing screen after a bank card has been bound, reading a from_type value from the
 * launch intent before any view work. onCreate runs readParams, bindViews, setListeners and
 * updateText in that order, because the listener and text steps use the view fields that bindViews
 * copies out of the inflated binding. The back arrow is hidden and the system back key is
 * swallowed, so the completed button is the normal way out. For from_type 3 that button also
 * routes to the team selection list.
 */
package com.quanorio.biz_bank_card.completed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_bank_card.R
import com.quanorio.biz_bank_card.databinding.BizBankCardActivityCompletedBinding

/**
 * 绑定银行卡完成界面
 */

class BankCardCompletedActivity : BaseActivity(), View.OnClickListener {


    private var binding: BizBankCardActivityCompletedBinding? = null
    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    private var btnCompleted: Button? = null
    private var fromType: Int? = null

    override fun contentView(): Int {
        return R.layout.biz_bank_card_activity_completed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBankCardActivityCompletedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        readParams()
        bindViews()
        setListeners()
        updateText()
    }


    override fun onDestroy() {
        super.onDestroy()
    }



    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.btn_completed) {
            // fromType stays null until readParams runs, and any value other than 3 (null
            // included) just closes this screen.
            if (fromType == 3) {
                navigateToTeamList(6)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * 读取参数
     */
    private fun readParams() {
        val params = ARHelper.getParamsMap(intent)
        fromType = ARHelper.getIntFromParamsMap(params, "from_type")
    }

    private fun bindViews() {
        tvTitle = binding?.titleBar?.tvTitle
        ivBack = binding?.titleBar?.ivBack
        btnCompleted = binding?.completedButton
    }

    private fun setListeners() {
        ivBack?.setOnClickListener(this)
        btnCompleted?.setOnClickListener(this)
    }

    private fun updateText() {
        tvTitle?.text = getString(R.string.complete_bankcard)
        ivBack?.visibility = View.GONE
    }


    /**
     * Opens the team selection list with the given type as its from_type. NEW_TASK and CLEAR_TOP
     * are combined with a bitwise or, so if that screen already runs in the task, the screens
     * above it are cleared.
     */
    fun navigateToTeamList(type: Int) {
        val params = HashMap<String, Any?>(4)
        params["from_type"] = type
        ARHelper.routerTo(
            params, "/team/selected/list/activity",
            this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    /**
     * Leaving out super keeps the system back key from finishing this screen, and updateText hides
     * the back arrow, so the completed button is the only way out.
     */
    override fun onBackPressed() {

    }
}
