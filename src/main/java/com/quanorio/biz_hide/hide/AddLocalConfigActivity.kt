/*
 * Screen for editing the app config entry whose property type is "local". It fills the address and
 * key fields from that entry. On submit it validates the input, writes it into the entry and
 * stores it in the local config list through a hide service looked up by route. After storing, it
 * closes through onBackPressed, which also hides the soft keyboard.
 */
package com.quanorio.biz_hide.hide

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.lordebex.util.KeyboardUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.RegexUtils
import com.quanorio.biz_hide.R

class AddLocalConfigActivity : BaseActivity(), View.OnClickListener {
    @BindView(2107)
    lateinit var mTitleTv: TextView

    @BindView(1874)
    lateinit var etServerAddress: TextView

    @BindView(1875)
    lateinit var etServerAK: TextView

    @BindView(1876)
    lateinit var etServerSK: TextView

    /**
     * Fetched once, when the activity object is constructed.
     */
    private val appConfigList: List<AppConfig> = AppConfigHelper.getAppConfigList()
    /**
     * Looked up by route path and may be null; then submit still edits the entry and closes the
     * screen, but stores nothing.
     */
    private var hideService: HideService? =
        ARHelper.getService("/hide/app_config/service") as HideService?

    override fun contentView() = R.layout.biz_hide_activity_add_local_config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        applyTitle()
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
        // If several entries are "local", the fields end up showing the last one.
        for (appConfig in appConfigList) {
            if (appConfig.PROPERTY_TYPE == "local") {
                etServerAK.text = appConfig.ACCESS_KEY
                etServerSK.text = appConfig.SECRET_KEY
                etServerAddress.text = appConfig.BASE_URL
            }
        }
    }

    private fun applyTitle() {
        mTitleTv.text = getString(R.string.new_add_local_config)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.btn_submit -> submit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtils.hideSoftInput(this)
    }

    private fun submit() {
        val ak = etServerAK.text.toString().trim()
        val sk = etServerSK.text.toString().trim()
        val address = etServerAddress.text.toString().trim()
        // Parsed before any check; its host and port feed the second check, and a null URI passes
        // null to both.
        val addressURI = RegexUtils.getAddressURI(address)
        // Checks run in order: scheme, host and port, access key, secret key. The first failure
        // shows its tip and stops, so an address without a valid port shows the address tip even
        // when both keys are empty.
        if (!RegexUtils.checkScheme(address)) {
            BossToastUtils.showShort(getString(R.string.tips_check_local_address))
            return
        }
        if (!RegexUtils.checkIPAddress(addressURI?.host) || !RegexUtils.checkPort(
                addressURI?.port?.toString()
            )
        ) {
            BossToastUtils.showShort(getString(R.string.tips_check_local_address))
            return
        }
        if (TextUtils.isEmpty(ak)) {
            BossToastUtils.showShort(getString(R.string.tips_check_access_key))
            return
        }
        if (TextUtils.isEmpty(sk)) {
            BossToastUtils.showShort(getString(R.string.tips_check_secret_key))
            return
        }
        // As in setupViews, the last "local" entry wins; if none exists, submit does nothing and
        // the screen stays open.
        var appConfig: AppConfig? = null
        for (config in appConfigList) {
            if (config.PROPERTY_TYPE == "local") {
                etServerAK.text = config.ACCESS_KEY
                etServerSK.text = config.SECRET_KEY
                etServerAddress.text = config.BASE_URL
                appConfig = config
            }
        }
        if (appConfig != null) {
            // Edits the entry object held in appConfigList in place.
            appConfig.BASE_URL = address
            appConfig.ACCESS_KEY = ak
            appConfig.SECRET_KEY = sk
            val appConfigLocalList =
                hideService?.getAppConfigLocalList() ?: mutableListOf()
            // Membership uses AppConfig equality. On a match, every stored entry whose BASE_URL
            // equals the new address gets the new keys; otherwise the entry is appended.
            if (appConfigLocalList.contains(appConfig)) {
                // Update the keys of the stored entry with the same address
                for (config in appConfigLocalList) {
                    // Each stored entry must have a non-null BASE_URL here.
                    if (config.BASE_URL!!.contentEquals(appConfig.BASE_URL.toString())) {
                        config.ACCESS_KEY = appConfig.ACCESS_KEY
                        config.SECRET_KEY = appConfig.SECRET_KEY
                    }
                }
            } else {
                appConfigLocalList.add(appConfig)
            }
            // The whole list is written back in one call before the screen closes.
            hideService?.setAppConfigLocalList(appConfigLocalList)
            onBackPressed()
        }
    }

}
