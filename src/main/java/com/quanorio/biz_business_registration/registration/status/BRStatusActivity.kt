/*
 * A status-query page that reads team_id from the routed intent and asks StatusPresenter for the
 * individual state. That request starts after the title view has been posted to. The page then
 * routes to the start, result or detail page according to the returned state and closes itself.
 * The presenter calls back through StatusView: showStatus with the result, or close after a failed
 * request.
 */
package com.quanorio.biz_business_registration.registration.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.databinding.BizBusinessRegistrationActivityStatusBinding
import com.quanorio.biz_business_registration.registration.status.state.StatusPresenter
import com.quanorio.biz_business_registration.registration.status.state.StatusView

class BRStatusActivity : MvpActivity<StatusView, StatusPresenter>(), View.OnClickListener, StatusView {

    /**
     * Inflated in onCreate and set as the content view, so later accesses go through safe calls on
     * this nullable field.
     */
    private var binding: BizBusinessRegistrationActivityStatusBinding? = null

    /**
     * Holds whatever map ARHelper extracts from the intent; only team_id is read from it.
     */
    private var params: HashMap<String, Any> = hashMapOf()
    private var teamId: String? = null

    companion object {
        private val TAG = BRStatusActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBusinessRegistrationActivityStatusBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        // initParams must run before postStatusQuery, because requestStatus dereferences teamId
        // with !!.
        initParams()
        initViews()
        postStatusQuery()
    }

    override fun contentView() = 0

    override fun createPresenter() = StatusPresenter(this)

    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    /**
     * 装载参数
     */
    private fun initParams() {
        params = ARHelper.getParamsMap(intent)
        teamId = ARHelper.getStrFromParamsMap(params, "team_id")
        if (teamId.isNullOrEmpty()) finish()
    }

    private fun initViews() {
        binding?.titleBar?.tvTitle?.text = getString(R.string.base_resources_status_search)
        setBackButton()
    }

    private fun postStatusQuery() {
        // Posting to the title view queues requestStatus on that view's message queue, so the
        // network call starts after onCreate has returned.
        binding?.titleBar?.tvTitle?.post { requestStatus(this) }
    }

    private fun requestStatus(activity: BRStatusActivity) {
        // The !! relies on initParams having found a non-empty team_id.
        activity.mvpPresenter?.queryStatus(activity.teamId!!)
    }

    private fun handleStatusResult(result: IndividualStateResult) {
        L.d(TAG, "initData status result:$result")
        // The same enter/exit animation pair is passed to every routerTo call below.
        val anims = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
        // Each state picks a route; e.g. state 1 with source 10 opens the start page with team_id
        // and 10, while state 100 opens the detail page.
        when (result.state) {
            1 -> {
                val map = HashMap<String, Any>()
                map["team_id"] = teamId!!
                map["source"] = result.source
                ARHelper.routerTo(map,
                        "/business_registration/start/activity", this, anims)
            }
            -100 -> {
                // Source 10 combined with otherChannel only shows a toast; any other -100 result
                // opens the result page with the whole result serialized to JSON plus team_id.
                if (10 == result.source && result.otherChannel) {
                    BossToastUtils.showShort(R.string.biz_business_registration_orther_registered_tips2)
                } else {
                    val map = HashMap<String, Any>()
                    map["result"] = GsonUtils.toJson(result)
                    map["team_id"] = teamId!!
                    ARHelper.routerTo(map,
                            "/business_registration/result/activity", this, anims)
                }
            }
            // The detail page receives the JSON result and source but no team_id.
            100 -> {
                val map = HashMap<String, Any>()
                map["result"] = GsonUtils.toJson(result)
                map["source"] = result.source
                ARHelper.routerTo(map,
                        "/business_registration/detail/activity", this, anims)
            }
            // State 10 never routes anywhere; it shows the toast only under the same
            // source-10/otherChannel condition as -100.
            10 -> {
                if (10 == result.source && result.otherChannel) {
                    BossToastUtils.showShort(R.string.biz_business_registration_orther_registered_tips2)
                }
            }
            else ->{
                finish()
            }
        }
        // every outcome closes this page
        finish()
    }

    override fun showStatus(result: IndividualStateResult?) {
        if (result == null) {
            ToastUtils.showShort(R.string.base_resources_loading_failure)
            finish()
        }
        handleStatusResult(result!!)
    }

    /**
     * StatusPresenter calls this after showing the error toast for a failed query.
     */
    override fun close() {
        finish()
    }

}
