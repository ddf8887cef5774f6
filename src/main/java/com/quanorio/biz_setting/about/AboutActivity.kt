/*
 * Shows the about screen. onCreate inflates the view binding, then sets the title, the version
 * text and the logo, then wires the click handlers. Every helper reaches views through the
 * nullable binding with safe calls, so they must run after onCreate assigns it; before that they
 * do nothing. The back button finishes the activity, and tapping the logo writes a debug log line
 * with the current hideCount.
 */
package com.quanorio.biz_setting.about

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.databinding.BizSettingActivityAboutBinding

class AboutActivity : BaseActivity(), View.OnClickListener {
    private var binding: BizSettingActivityAboutBinding? = null
    private var hideCount = 0
    private var handler: Handler? = null
    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from view binding, not from contentView(); setContentView gets the
        // binding's root.
        binding = BizSettingActivityAboutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        bindTitle()
        bindVersionAndLogo()
        bindClickListeners()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun bindTitle() {
        binding?.layoutTitle?.tvTitle?.text = getString(R.string.base_resources_about)
    }

    /**
     * If neither app check matches, logoRes stays 0 and that is what gets passed to
     * setImageResource.
     */
    private fun bindVersionAndLogo() {
        binding?.tvVersion?.text =
            String.format(getString(R.string.base_resources_version_no), "9.23.3")
        // 两个判断都会执行，后一个命中时覆盖前一个
        var logoRes = 0
        if (AppConfigHelper.isBossApp()) {
            logoRes = R.mipmap.biz_setting_ic_boss_welcome_logo
        }
        if (AppConfigHelper.isOwnerApp()) {
            logoRes = R.mipmap.biz_setting_ic_owner_welcome_logo
        }
        binding?.ivApp?.setImageResource(logoRes)
    }

    fun bindClickListeners() {
        binding?.layoutTitle?.ivBack?.setOnClickListener(this)
        // Each logo tap only logs; it does not change hideCount.
        binding?.ivApp?.setOnClickListener {
            logHideCount()
        }
    }

    private fun logHideCount() {
        Log.d("TEST", "executeHideFunction  hideCount=$hideCount")
    }

    // 计数达到 5 次时跳转隐藏页面，之后重置计数
    private fun routeToHideActivity() {
        // hideCount is reset to 0 whether or not the route fires: at 3 it only resets, at 5 or
        // more it routes first and then resets.
        if (hideCount >= 5) {
            ARHelper.routerTo("/hide/hide/activity")
        }
        hideCount = 0
    }

}
