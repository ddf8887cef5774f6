/*
 * Shows the locally stored app configs as a single-choice list, lets the user delete entries or
 * open the add screen, and returns the chosen BASE_URL to the caller. HideService is the only
 * store: refreshList copies its local list into configList, and the adapter renders configList.
 * Deletions are written back through the service, and the mutated configList is redrawn. Selection
 * is tracked by BASE_URL in selectedConfig, so it survives each reload from storage. The result
 * Intent carries either the chosen URL on submit, or a flag on back when the URL passed in was
 * deleted.
 */
package com.quanorio.biz_hide.hide

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.DensityUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.biz_hide.R

class LocalConfigActivity : BaseActivity(), View.OnClickListener {
    @BindView(1985)
    lateinit var mConfigRv: RecyclerView

    @BindView(2107)
    lateinit var mTitleTv: TextView

    @BindView(1829)
    lateinit var mSubmitBtn: Button

    /**
     * Created once by refreshList and then only cleared and refilled, so the adapter built over
     * this same list sees every change.
     */
    private var configList: MutableList<AppConfig>? = null
    private var adapter: BaseCommonAdapter<AppConfig>? = null

    private val hideService: HideService? = ARHelper.getService("/hide/app_config/service") as HideService?

    private var selectedConfig: AppConfig? = null
    /**
     * The "url" passed in the launch Intent; onBackPressed compares deletions against it.
     */
    private var currentUrl: String? = null
    /**
     * Once set it stays true, even if other entries are deleted afterwards.
     */
    private var urlDeleted = false

    override fun contentView(): Int {
        return R.layout.biz_hide_activity_local_config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        initTitle()

        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_add).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.local_config)
    }

    /**
     * Order matters: the selection must be known before refreshList marks items, and refreshList
     * must create configList before the adapter is built on it. The adapter is still null during
     * this first refresh, so its notify call is skipped.
     */
    private fun initData() {
        loadSelectedConfig()
        refreshList()
        setLocalConfigList()
    }

    /**
     * Matching is by prefix and the loop does not stop early, so the last match wins: for url "ab"
     * and stored "abc", "abd", the selection is "abd".
     */
    private fun loadSelectedConfig() {
        val paramsMap = ARHelper.getParamsMapFromIntentByJson(intent)
        val url = ARHelper.getStrFromParamsMap(paramsMap, "url")
        if (!TextUtils.isEmpty(url)) {
            currentUrl = url
            hideService?.getAppConfigLocalList()?.forEach {
                if (it.BASE_URL?.startsWith(url) == true) {
                    selectedConfig = it
                }
            }
        } else {
            selectedConfig = null
        }
    }

    /**
     * The active config is read once here, so an entry that becomes active later still shows its
     * delete icon until the adapter is rebuilt.
     */
    private fun setLocalConfigList() {
        val currentAppConfig: AppConfig? = hideService?.getAppConfig()
        mConfigRv.layoutManager = LinearLayoutManager(this)
        adapter = object :
            BaseCommonAdapter<AppConfig>(this, R.layout.biz_hide_adapter_app_config_list, configList) {
            override fun convert(holder: ViewHolder, appConfig: AppConfig, position: Int) {
                bindItem(holder, appConfig, position)
            }

            private fun bindItem(holder: ViewHolder, appConfig: AppConfig, position: Int) {
                val container: ConstraintLayout = holder.getView(R.id.content_layout)
                val tvName: TextView = holder.getView(R.id.tv_name)
                val ivCheckbox: ImageView = holder.getView(R.id.iv_checkbox)
                val ivArrow: ImageView = holder.getView(R.id.iv_arrow)
                val divider: View = holder.getView(R.id.divider)

                tvName.text = appConfig.BASE_URL

                ivArrow.visibility = View.VISIBLE
                ivArrow.layoutParams.width = DensityUtils.dip2px(16f)
                ivArrow.layoutParams.height = DensityUtils.dip2px(16f)
                ivArrow.setImageResource(R.mipmap.base_resources_ic_delete)
                // The last row has no divider below it.
                divider.visibility =
                    if (position == configList!!.size - 1) View.GONE else View.VISIBLE
                // The config currently in use gets no delete button
                ivArrow.visibility =
                    if (appConfig.BASE_URL == (currentAppConfig?.BASE_URL ?: "")) View.GONE else View.VISIBLE
                // Throws if isSelected is null; refreshList sets it on every item before the list
                // is shown.
                ivCheckbox.isSelected = appConfig.isSelected!!
                container.setOnClickListener { toggleSelection(appConfig) }
                ivArrow.setOnClickListener { deleteConfig(appConfig) }
            }
        }
        mConfigRv.adapter = adapter
    }

    /**
     * The stored list is cleared and refilled from configList, not edited item by item. If the
     * service has no stored list yet, nothing is persisted.
     */
    private fun deleteConfig(config: AppConfig) {
        urlDeleted = urlDeleted || currentUrl == config.BASE_URL
        configList?.remove(config)

        val appConfigLocalList: MutableList<AppConfig>? = hideService?.getAppConfigLocalList()
        appConfigLocalList?.clear()
        appConfigLocalList?.addAll(configList!!)
        hideService?.setAppConfigLocalList(appConfigLocalList)

        adapter?.notifyDataSetChanged()

        refreshList()
    }

    /**
     * Tapping the selected row clears it and disables submit. Tapping another row selects it and
     * deselects all the rest, so at most one row is selected.
     */
    private fun toggleSelection(config: AppConfig) {
        configList?.forEach {
            if (it.BASE_URL == config.BASE_URL) {
                it.isSelected = !config.isSelected!!
                selectedConfig = if (it.isSelected!!) it else null
            } else {
                it.isSelected = false
            }
        }

        adapter?.notifyDataSetChanged()
        mSubmitBtn.isEnabled = config.isSelected!!
    }

    /**
     * Reloads the list, so entries added on the add screen appear on return.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }

    /**
     * An empty or missing stored list leaves configList as it was and only disables submit.
     * Otherwise items are re-marked by BASE_URL, because the stored objects are fresh instances
     * each time.
     */
    private fun refreshList() {
        if (configList == null) {
            configList = ArrayList()
        }
        val appConfigLocalList: MutableList<AppConfig>? = hideService?.getAppConfigLocalList()
        var isShowSubmit = false
        if (appConfigLocalList == null || appConfigLocalList.isEmpty()) {
            mSubmitBtn.isEnabled = isShowSubmit
        } else {
            configList?.clear()
            configList?.addAll(appConfigLocalList)
            configList?.forEach {
                if (it.BASE_URL == selectedConfig?.BASE_URL) {
                    isShowSubmit = true
                    it.isSelected = true
                } else {
                    it.isSelected = false
                }
            }
            mSubmitBtn.isEnabled = isShowSubmit
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * With no deletion of the passed-in URL, no result is set, so the caller gets the default
     * cancelled result.
     */
    override fun onBackPressed() {
        if (urlDeleted) {
            val intent = Intent()
            intent.putExtra("local_url_is_delete", urlDeleted)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.tv_add -> {
                ARHelper.routerTo("/hide/add/activity")
            }
            // When nothing is selected the screen still closes, but without setting a result.
            R.id.btn_submit -> {
                if (selectedConfig != null) {
                    val intent = Intent()
                    intent.putExtra("local_url", selectedConfig!!.BASE_URL)
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
        }
    }
}
