/*
 * Shows a short list of verification steps (user authentication, real-name authentication, data
 * sync) up to the step named in the launch params, then asks the presenter to request signing for
 * the team and source after a one-second delay. Earlier steps are shown as done and the current
 * one as loading. The presenter answers through showAuthResult or onRequestFailed. A usable result
 * is handed back with result code 1002 and the activity finishes. A failure marks the current row
 * failed and offers a reload that repeats the request. The hardware back key is ignored, and the
 * title-bar back icon stays disabled until an answer arrives; it then cancels with code 1003.
 */
package com.quanorio.biz_business_registration.registration.zhongjian.status

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.ZJStepModule
import com.quanorio.biz_business_registration.databinding.BizBusinessRegistrationActivityZjStatusBinding
import com.quanorio.biz_business_registration.registration.zhongjian.presenter.BRH5Presenter
import com.quanorio.biz_business_registration.registration.zhongjian.presenter.BRH5View
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Serves both as the click listener for the title-bar back icon and as the BRH5View the presenter
 * reports to; the presenter is built as BRH5Presenter and cast back to that type wherever a
 * request is made.
 */
class ZJStatusActivity : MvpActivity<BRH5View, MvpPresenter<BRH5View>>(), View.OnClickListener,
    BRH5View {

    private var binding: BizBusinessRegistrationActivityZjStatusBinding? = null
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    private var adapter: BaseCommonAdapter<ZJStepModule>? = null
    /**
     * Read from the "team_id" param; requestStatus sends no request once the activity is
     * finishing, and readIntentParams makes it finish when this is null or empty.
     */
    private var teamId: String? = null
    /**
     * A single shared animator; startRotation replaces it and onDestroy cancels it.
     */
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Handed to the adapter by reference: populateSteps fills it before the adapter is built, and
     * setStepState changes its items in place before calling notifyDataSetChanged.
     */
    private val stepModules: ArrayList<ZJStepModule> = ArrayList()
    /**
     * 业务来源，随认证请求一并提交
     */
    private var source = 30
    /**
     * 当前进行中的步骤，1:用户认证，2:实名认证，3:数据同步
     */
    private var step = 1

    /**
     * Raw launch params from ARHelper; only team_id, source and step are read from it.
     */
    private var paramsMap = HashMap<String, Any>()

    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<BRH5View> {
        return buildPresenter()
    }

    protected fun buildPresenter(): BRH5Presenter {
        return BRH5Presenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBusinessRegistrationActivityZjStatusBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding?.root)
        // Order matters: params must be read before populateSteps chooses rows by step, and the
        // views must be bound before initRecyclerAdapter configures them. If readIntentParams
        // calls finish, the remaining setup still runs, but the delayed request is then skipped.
        readIntentParams()
        bindViews()
        initListeners()
        populateSteps() // 初始化数据并渲染步骤列表
        initRecyclerAdapter()
    }

    override fun onBackPressed() {
        // 拦截返回键，不能返回
    }

    override fun onDestroy() {
        // Stops the infinite rotation along with the activity.
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            cancelAndExit()
        }
    }

    /**
     * Builds the rows for the current step, where the first number is the step and the second its
     * status. Every earlier step is done (2) and the current one is loading (1); for example, step
     * 3 gives (1,2), (2,2), (3,1). Any other step value leaves the list empty.
     */
    private fun populateSteps() {
        binding?.titleBar?.ivBack?.isEnabled = false
        stepModules.clear()
        when (step) {
            1 -> {
                // 渲染步骤1 用户认证进行中
                stepModules.add(ZJStepModule(1, 1))
            }
            2 -> {
                // 步骤1 用户认证已完成
                stepModules.add(ZJStepModule(1, 2))
                // 渲染步骤2 实名认证进行中
                stepModules.add(ZJStepModule(2, 1))
            }
            3 -> {
                // 步骤1 用户认证、步骤2 实名认证已完成
                stepModules.add(ZJStepModule(1, 2))
                stepModules.add(ZJStepModule(2, 2))
                // 渲染步骤3 数据同步中
                stepModules.add(ZJStepModule(3, 1))
            }
        }

        // 延迟获取认证结果
        Handler().postDelayed({
            requestStatus()
        }, 1000)
    }

    private fun requestStatus() {
        // 参数缺失时页面已关闭，不再发起请求
        if (isFinishing) return
        (mvpPresenter as BRH5Presenter?)?.requestSign(teamId!!, source)
    }

    private fun readIntentParams() {
        paramsMap = ARHelper.getParamsMap(intent)
        teamId = ARHelper.getStrFromParamsMap(paramsMap, "team_id")
        source = ARHelper.getIntFromParamsMap(paramsMap, "source")
        step = ARHelper.getIntFromParamsMap(paramsMap, "step")

        // 发起者没有将必要参数传递过来，在这里执行保护措施
        if (teamId.isNullOrEmpty() || step == 0 || source == 0) {
            finish()
        }
    }

    private fun bindViews() {
        // Both views come from the included recycler layout, and the !! makes a missing view fail
        // here at startup.
        recyclerView = binding?.recyclerLayout?.recyclerView!!
        refreshLayout = binding?.recyclerLayout?.refreshLayout!!
    }

    private fun initListeners() {
        setBackButton()
        binding?.titleBar?.ivBack?.setOnClickListener(this)
    }

    private fun initRecyclerAdapter() {
        // Refresh and load-more are switched off, so the layout only hosts the fixed step list.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = object : BaseCommonAdapter<ZJStepModule>(
            activity,
            R.layout.biz_business_registration_item_zj_status,
            stepModules
        ) {
            override fun convert(holder: ViewHolder?, t: ZJStepModule?, position: Int) {
                bindItem(holder!!, t!!, position)
            }

            protected fun bindItem(
                holder: ViewHolder,
                item: ZJStepModule,
                position: Int
            ) {
                val bgLayout = holder.getView<ConstraintLayout>(R.id.content_layout)
                val statusText = holder.getView<TextView>(R.id.tv_status)
                val errorMsgText = holder.getView<TextView>(R.id.tv_error_msg)
                val successIv = holder.getView<ImageView>(R.id.iv_success)
                val loadingIv = holder.getView<ImageView>(R.id.iv_loading)
                val reloadBtn = holder.getView<Button>(R.id.btn_reload)

                // Each row gets the title of its step; a step outside 1–3 gets no title and is not
                // rendered.
                when (item.step) {
                    1 -> {
                        statusText.text = getString(R.string.biz_business_registration_user_authentication)
                        renderStep(bgLayout, errorMsgText, successIv, loadingIv, reloadBtn, item)
                    }
                    2 -> {
                        statusText.text = getString(R.string.biz_business_registration_real_name_authentication)
                        renderStep(bgLayout, errorMsgText, successIv, loadingIv, reloadBtn, item)
                    }
                    3 -> {
                        statusText.text = getString(R.string.biz_business_registration_synchronous_data)
                        renderStep(bgLayout, errorMsgText, successIv, loadingIv, reloadBtn, item)
                    }
                }

                // Reload marks the current step as loading again, so its row shows the spinner,
                // and resends the same request at once without the one-second delay.
                reloadBtn.setOnClickListener { v ->
                    // 设置为加载中状态
                    setStepState(1)
                    // 重新请求认证接口
                    (mvpPresenter as BRH5Presenter?)?.requestSign(teamId!!, source)
                }
            }
        }

        recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun renderStep(
        bgLayout: ConstraintLayout,
        errorMsgText: TextView,
        successIv: ImageView,
        loadingIv: ImageView,
        reloadBtn: Button,
        item: ZJStepModule
    ) {
        // Maps loadStatus to how the row looks: 1 shows the spinner, 2 the success icon, 3 the
        // error text and reload button; any other value leaves the row as it was.
        when (item.loadStatus) {
            1 -> {
                // 正在认证中
                bgLayout.setBackgroundResource(R.mipmap.biz_business_registration_ic_zj_loading)
                errorMsgText.visibility = View.GONE
                successIv.visibility = View.GONE
                loadingIv.visibility = View.VISIBLE
                reloadBtn.visibility = View.GONE
                // Every bind of a loading row cancels the previous rotation and starts a new
                // infinite one-second rotation, kept in rotateAnimator.
                startRotation(loadingIv)
            }
            2 -> {
                // 认证通过
                bgLayout.setBackgroundResource(R.mipmap.biz_business_registration_ic_zj_success)
                errorMsgText.visibility = View.GONE
                successIv.visibility = View.VISIBLE
                loadingIv.visibility = View.GONE
                reloadBtn.visibility = View.GONE
            }
            3 -> {
                // 认证未通过
                bgLayout.setBackgroundResource(R.mipmap.biz_business_registration_ic_zj_failure)
                errorMsgText.visibility = View.VISIBLE
                successIv.visibility = View.GONE
                loadingIv.visibility = View.GONE
                reloadBtn.visibility = View.VISIBLE

                // Only steps 1 and 3 have a failure message; a failed step 2 shows an empty
                // message line.
                when (item.step) {
                    1 -> errorMsgText.text = getString(R.string.base_resources_authorization_failure)
                    3 -> errorMsgText.text = getString(R.string.base_resources_synchronous_failure)
                    else -> errorMsgText.text = ""
                }
            }
        }
    }

    /**
     * Rotates from 0 to 360 degrees every second and repeats with linear timing, so each turn runs
     * at an even speed.
     */
    private fun startRotation(view: ImageView) {
        view.visibility = View.VISIBLE
        rotateAnimator?.cancel()
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.duration = 1000
        rotateAnimator?.start()
    }

    private fun stopRotation(view: ImageView) {
        rotateAnimator?.cancel() ?: return
        rotateAnimator = null
        view.visibility = View.GONE
        view.clearAnimation()
    }

    /**
     * @param state    1:认证中，2:认证完成，3:认证失败
     */
    private fun setStepState(state: Int) {
        // Only the row whose step equals the current step changes. For example, with step 2 and
        // state 3, row 2 turns to failure and row 1 stays done.
        for (item in stepModules) {
            if (step == item.step) {
                item.loadStatus = state
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun finishWithResult(result: AuthenticationResult) {
        val resultIntent = Intent()
        // Result code 1002 carries url and state to the caller; finish is posted 100 ms later
        // rather than called at once.
        resultIntent.putExtra("url", result.taxUrl)
        resultIntent.putExtra("state", result.state)
        // 设置返回结果码和数据
        setResult(1002, resultIntent)
        Handler().postDelayed({ this@ZJStatusActivity.finish() }, 100)
    }

    private fun cancelAndExit() {
        // Code 1003 with no data tells the caller the user left without a result.
        setResult(1003)
        this@ZJStatusActivity.finish()
    }

    override fun showAuthResult(result: AuthenticationResult?) {
        // The back icon is enabled on any answer, so the user can cancel after a failure.
        binding?.titleBar?.ivBack?.isEnabled = true
        if (result == null) {
            setStepState(3)
            return
        }
        // State 1 with no url counts as a failure and shows the reload row. Any other non-null
        // result, such as state 2 with a null url, is returned to the caller unchanged.
        if (result.state == 1 && result.taxUrl.isNullOrEmpty()) {
            setStepState(3)
        } else {
            finishWithResult(result)
        }
    }

    override fun onRequestFailed() {
        // A failed request looks the same as a failed result: the current row is marked failed and
        // offers a reload.
        binding?.titleBar?.ivBack?.isEnabled = true
        setStepState(3)
    }

    companion object {
        private val TAG = ZJStatusActivity::class.java.simpleName
    }

}
