/*
 * Lets the user pick an app environment config from the list AppConfigHelper supplies, and saves
 * the choice only after a confirm dialog. onCreate loads the list, then builds the labels and the
 * RecyclerView adapter from it, and selectedConfig marks the current choice. Tapping a non-local
 * row marks it selected in memory, while tapping a local row opens the local address page with
 * request code 4097. onActivityResult then selects a matching local config or reloads everything.
 * Submit confirms, then hands selectedConfig to HideService for storage and to BossService as a
 * change notice.
 */
package com.quanorio.biz_hide.hide

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.biz_hide.R

class HideFunctionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both services are looked up by router path when the activity is built and may be null; every
     * call on them uses ?., so a missing service makes that step a silent no-op.
     */
    private var hideService: HideService? = ARHelper.getService("/hide/app_config/service") as HideService?
    private var bossService: BossService? = ARHelper.getService("/boss/boss/service") as BossService?
    private var dialog: BossAlterDialog? = null
    /**
     * Assigned only in loadAppConfigs, so loadAppConfigs must run before setAppConfig or
     * selectConfig reads it.
     */
    private lateinit var mAppConfigList: ArrayList<AppConfig>
    private var mAdapter: BaseCommonAdapter<AppConfig>? = null
    /**
     * Holds the row the submit button will apply; while it is null, submit does nothing.
     */
    private var selectedConfig: AppConfig? = null

    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.tv_current)
    lateinit var mCurrentConfigTv: TextView

    @BindView(R.id.rv_config)
    lateinit var mConfigListRv: RecyclerView

    @BindView(R.id.tv_replace_original)
    lateinit var mReplaceOriginalTv: TextView

    @BindView(R.id.tv_replace_target)
    lateinit var mReplaceTargetTv: TextView

    override fun contentView() = R.layout.biz_hide_activity_hide_function

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        setTitle()
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
    }

    private fun initData() {
        loadAppConfigs()
        setAppConfig()
    }

    private fun setTitle() {
        mTitleTv.text = getString(R.string.switch_config)
    }

    /**
     * With an empty list this returns before any label or adapter is set, so the RecyclerView
     * stays without an adapter.
     */
    private fun setAppConfig() {
        if (mAppConfigList.isEmpty()) {
            return
        }
        mCurrentConfigTv.text = getString(R.string.default_config)
        L.d(TAG, "上一次缓存在本地到环境配置: ${hideService?.getAppConfig()}")
        // No break: if several entries have isSelected true, the last one wins.
        for (config in mAppConfigList) {
            if (config.isSelected == true) {
                selectedConfig = config
            }
        }
        // The original and target labels both start as the current config; selectConfig later
        // changes only the target.
        selectedConfig?.let {
            mCurrentConfigTv.text = it.CONFIG_NAME
            mReplaceOriginalTv.text = it.CONFIG_NAME
            mReplaceTargetTv.text = it.CONFIG_NAME
        }

        mConfigListRv.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseCommonAdapter<AppConfig>(
            this,
            R.layout.biz_hide_adapter_app_config_list,
            mAppConfigList
        ) {
            override fun convert(holder: ViewHolder, o: AppConfig, i: Int) {
                bindItem(holder, o, i)
            }

            private fun bindItem(holder: ViewHolder, appConfig: AppConfig, i: Int) {
                val container = holder.getView<ConstraintLayout>(R.id.content_layout)
                val nameView = holder.getView<TextView>(R.id.tv_name)
                val checkbox = holder.getView<ImageView>(R.id.iv_checkbox)
                val arrow = holder.getView<ImageView>(R.id.iv_arrow)
                val divider = holder.getView<View>(R.id.divider)

                nameView.text = appConfig.CONFIG_NAME
                val isLocal = "local" == appConfig.PROPERTY_TYPE
                arrow.visibility = if (isLocal) View.VISIBLE else View.GONE
                // Hides the divider under the last row only, judged by the size of the list in use
                // when the row is bound.
                divider.visibility = if (i == mAppConfigList.size - 1) View.GONE else View.VISIBLE
                checkbox.isSelected = appConfig.isSelected!!

                container.setOnClickListener { handleItemClick(appConfig, this@HideFunctionActivity, it) }
            }

            private fun handleItemClick(appConfig: AppConfig, activity: HideFunctionActivity, view: View) {
                if ("local" == appConfig.PROPERTY_TYPE) {
                    // Local entries open the local address page, prefilled with the current local url
                    var baseUrl: String? = ""
                    // The local page is prefilled only when the current selection is itself local;
                    // otherwise it gets an empty url.
                    selectedConfig?.let {
                        if ("local" == it.PROPERTY_TYPE) {
                            baseUrl = it.BASE_URL
                        }
                    }
                    val map = HashMap<String, String?>()
                    map["url"] = baseUrl!!
                    ARHelper.routerToWithJson(map, "/hide/local/activity", 4097, activity)
                } else {
                    activity.selectConfig(appConfig)
                }
            }
        }
        mConfigListRv.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The local page's result needs a non-null Intent; a result without data is ignored.
        if (requestCode == 4097 && data != null) {
            val localUrl = data.getStringExtra(EXTRA_LOCAL_URL)
            val isDelete = data.getBooleanExtra(EXTRA_LOCAL_URL_IS_DELETE, false)
            L.d(TAG, "localUrl:$localUrl")
            L.d(TAG, "localUrIslDelete:$isDelete")
            if (!TextUtils.isEmpty(localUrl)) {
                val list = hideService?.getAppConfigLocalList()
                if (list != null) {
                    // Matches by prefix and keeps the last hit: with localUrl "x", a BASE_URL of
                    // "x/api" matches. With no match, selectedConfig keeps its earlier value and
                    // is selected again.
                    for (config in list) {
                        if (config.BASE_URL?.startsWith(localUrl!!) == true) {
                            selectedConfig = config
                        }
                    }
                }
                // selectConfig matches by PROPERTY_TYPE, so the entry from the local list need not
                // be the same object as the one in mAppConfigList.
                selectedConfig?.let { selectConfig(it) }
            } else if (isDelete) {
                // With no url but a delete flag, the list is reloaded, the selection is read again
                // from the isSelected flags and the adapter is rebuilt.
                selectedConfig = null
                loadAppConfigs()
                setAppConfig()
            }
        }
    }

    /**
     * Every entry whose PROPERTY_TYPE equals the argument's is flagged selected and all others are
     * cleared, so two entries of the same type would both show checked. Nothing is saved here;
     * applyConfig does that after the user confirms.
     */
    private fun selectConfig(appConfig: AppConfig) {
        for (config in mAppConfigList) {
            if (config.PROPERTY_TYPE == appConfig.PROPERTY_TYPE) {
                config.isSelected = true
                // Stores the argument itself rather than the list item, so applyConfig sends
                // exactly the object the caller passed.
                selectedConfig = appConfig
                mReplaceTargetTv.text = config.CONFIG_NAME
            } else {
                config.isSelected = false
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.btn_submit -> {
                if (selectedConfig != null) {
                    showConfirmDialog()
                }
            }
        }
    }

    /**
     * Stores the config first, then notifies BossService, so the listener can read the newly
     * stored value.
     */
    private fun applyConfig() {
        hideService?.setAppConfig(selectedConfig)
        bossService?.onAppConfigChanged(selectedConfig)
    }


    private fun showConfirmDialog() {
        // One dialog is reused. Its content and listener are set again on every call, after show,
        // so the newest listener replaces the previous one.
        if (dialog == null) {
            dialog = BossAlterDialog(this)
        }
        dialog!!.show()
        dialog!!.setContentGravity(Gravity.START)
        dialog!!.setContentText(getString(R.string.switch_config_tip))
        dialog!!.setConfirmTextRes(R.string.confirm)
        dialog!!.setListener(object : BossAlterDialog.Listener {
            // applyConfig runs only on confirm; cancel just closes the dialog and leaves the
            // selection in memory.
            override fun onConfirm() {
                dialog!!.dismiss()
                applyConfig()
            }

            override fun onCancel() {
                dialog!!.dismiss()
            }
        })
    }

    private fun loadAppConfigs() {
        // A fresh list is made on each load, so a reload followed by setAppConfig builds a new
        // adapter over new data rather than changing the old adapter's list.
        mAppConfigList = ArrayList()
        mAppConfigList.clear()
        mAppConfigList.addAll(AppConfigHelper.getAppConfigList())
        L.d(TAG, "所有环境数据$mAppConfigList")
    }

    companion object {
        const val TAG = "Hide"
        const val REQUEST_CODE = 10010
        const val EXTRA_LOCAL_URL = "local_url"
        const val EXTRA_LOCAL_URL_IS_DELETE = "local_url_is_delete"
    }
}
