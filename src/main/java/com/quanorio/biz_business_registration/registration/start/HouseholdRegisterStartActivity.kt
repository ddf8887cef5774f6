/*
 * This activity is the start screen of a registration flow, and its behaviour depends on an
 * integer source read from the router params: 10, 20 or 30. For source 10 the enter button first
 * switches between two panels and then routes to an upload screen. Sources 20 and 30 submit
 * through StartPresenter. For source 30 the steps chain through showRegistrationInfo and
 * showRegistrationDetail before an H5 page opens. The field isPopupPublishFeedLayout records which
 * source-10 panel is showing, and signInfo holds the signature result from the first source-30
 * step until routeToH5 serializes it.
 */
package com.quanorio.biz_business_registration.registration.start

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lordebex.util.GsonUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.individual.IndividualRegisterResult
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.SignResult
import com.quanorio.biz_business_registration.databinding.BizBusinessRegistrationActivityHouseholdRegisterStartBinding
import com.quanorio.biz_business_registration.registration.start.register.StartPresenter
import com.quanorio.biz_business_registration.registration.start.register.StartView

/**
 * @name 个体户注册首页
 * @desc source 渠道 10:上传APP截图  20:面部识别  30:税务登记
 */
class HouseholdRegisterStartActivity : MvpActivity<StartView, MvpPresenter<StartView>>(), View.OnClickListener, StartView {

    companion object {
        private val TAG = HouseholdRegisterStartActivity::class.java.simpleName
    }

    /**
     * Every access uses safe calls, so any touch before onCreate inflates the binding does
     * nothing.
     */
    private var binding: BizBusinessRegistrationActivityHouseholdRegisterStartBinding? = null

    /**
     * 团队id
     */
    private var teamId: String? = null

    /**
     * 签章信息
     */
    private var signInfo: SignResult? = null

    /**
     * 截图说明视图是否显示
     */
    private var isPopupPublishFeedLayout = false

    /**
     * 渠道 10:上传APP截图  20:面部识别  30:税务登记
     */
    private var source = 30

    /**
     * The map is replaced in readIntentParams and later sent on to the upload screen, so the
     * incoming keys travel with the added Screenshots flag.
     */
    private var params: HashMap<String, Any> = hashMapOf()
    
    /**
     * This is the enter and exit animation pair passed to each route that expects a result.
     */
    private val animResIds = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)

    override fun createPresenter(): MvpPresenter<StartView> {
        return buildPresenter()
    }

    protected fun buildPresenter(): StartPresenter {
        return StartPresenter(this)
    }

    /**
     * The layout comes from the view binding in onCreate, not from this resource id.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBusinessRegistrationActivityHouseholdRegisterStartBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding?.root)

        // This must run first, because the title, button text and panel visibility all branch on
        // source; a finish() inside it does not stop the rest of onCreate.
        readIntentParams()
        bindTitle()
        bindViews()
        updateLayoutVisibility()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                // The title bar back button matches onBackPressed: while the screenshot panel is
                // open it returns to the first panel instead of closing.
                if (isPopupPublishFeedLayout) {
                    isPopupPublishFeedLayout = false
                    // 切换视图
                    resetScreenshotPanel()
                } else {
                    finish()
                }
            }
            R.id.tv_screenshot_instruction -> {
                val title = getString(R.string.business_app_instruction)
                val mParams =
                    buildWebParams("https://www.registration.example/static/business.html", title)
                ARHelper.routerToWithJson(mParams, "/agreement/agreement/activity")
            }
            R.id.btn_enter -> {
                // Source 10 takes two taps: the first shows the mengda panel and relabels the
                // button as next, and the second routes to upload with request code 1001.
                if (source == 10) {
                    if (isPopupPublishFeedLayout) {
                        //跳转到上传界面
                        params["Screenshots"] = 1
                        ARHelper.routerTo(params, "/tax/upload/activity",1001,this,animResIds)
                    } else {
                        isPopupPublishFeedLayout = true
                        binding?.mengdaLayout?.rootView?.visibility = View.VISIBLE
                        binding?.bodoLayout?.rootView?.visibility = View.GONE
                        binding?.enterButton?.text = getString(R.string.next)
                    }
                } else {
                    // The tracking event depends on the source: 30 sends the tax event, and any
                    // other source here (20) sends the individual-register event.
                    if (30 == source) {
                        BossTrackHelper.trackTouchEvent("EVENT_TAX_REGISTRATION_ZJ")
                    } else {
                        BossTrackHelper.trackTouchEvent("EVENT_INDIVIDUAL_REGISTER_BD")
                    }

                    submitRegistration()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (isPopupPublishFeedLayout) {
            resetScreenshotPanel()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This restores the first source-10 state, so the next enter tap shows the panel again instead
     * of uploading.
     */
    private fun resetScreenshotPanel() {
        isPopupPublishFeedLayout = false
        binding?.mengdaLayout?.rootView?.visibility = View.GONE
        binding?.bodoLayout?.rootView?.visibility = View.VISIBLE
        binding?.enterButton?.text = getString(R.string.upload_app_screenshot_img)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 1002 for request 1001 means the upload succeeded.
        if(1001 == requestCode && 1002 == resultCode){
            //上传成功直接退出首页
            finish()
        }
        // Result 2003 closes the screen whatever the request code was, so it also covers the H5
        // route started with 2001.
        if (2003 == resultCode) {
            finish()
        }
    }

    private fun readIntentParams() {
        params = ARHelper.getParamsMap(intent)
        source = ARHelper.getIntFromParamsMap(params, "source")
        teamId = ARHelper.getStrFromParamsMap(params, "team_id")
        // A missing or empty team id, or a source of 0, closes the screen, and later teamId!!
        // calls rely on this check.
        if (teamId.isNullOrEmpty() || source == 0) {
            finish()
        }
    }

    private fun bindTitle() {
        binding?.titleBar?.tvTitle?.setText(
            if (30 == source)
                R.string.biz_business_registration_tax_registration
            else
                R.string.household_register
        )
    }

    private fun bindViews() {
        // For example, source 10 shows the upload label, 30 shows the to-deal label, and 20 or any
        // other value shows face recognition.
        binding?.enterButton?.text = when (source) {
            10 -> getString(R.string.upload_app_screenshot_img)
            30 -> getString(R.string.biz_business_registration_to_deal)
            else -> {
                getString(R.string.base_resources_enter_face_recognition)
            }
        }
        binding?.enterButton?.apply {
            setOnClickListener(this@HouseholdRegisterStartActivity)
        }
        binding?.mengdaLayout?.apply {
            // Clicks on tvAction reach onClick, which matches them by view id.
            tvAction.setOnClickListener(this@HouseholdRegisterStartActivity)
        }
        binding?.titleBar?.ivBack?.setOnClickListener(
            this
        )
    }

    /**
     * Each of the sources 10, 20 and 30 shows exactly one panel, and any other value shows none;
     * for source 10 the mengda panel appears later, from the enter tap.
     */
    private fun updateLayoutVisibility() {
        binding?.bodoLayout?.rootView?.visibility =
            if (10 == source) View.VISIBLE else View.GONE
        binding?.mengdaLayout?.rootView?.visibility =
            if (20 == source) View.VISIBLE else View.GONE
        binding?.mengdaLayout?.tvAction?.apply {
            // Assigning the flags replaces the paint's existing flags with the underline flag
            // alone.
            this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        binding?.zhongJianLayout?.rootView?.visibility =
            if (30 == source) View.VISIBLE else View.GONE
    }

    /**
     * Sources 10 and 20 register in one call. Source 30 starts the chain loadRegistrationInfo →
     * showRegistrationInfo → loadRegistrationDetail → showRegistrationDetail. Any other source
     * does nothing here.
     */
    private fun submitRegistration() {
        (mvpPresenter as StartPresenter?)?.apply {
            if (source == 10 || source == 20) {
                startRegistration(teamId!!, source)
            } else if (source == 30) {
                loadRegistrationInfo(teamId!!, source)
            }
        }
    }

    private fun buildWebParams(url: String, title: String): HashMap<String, Any> {
        val mParams = hashMapOf<String, Any>()
        mParams["url"] = url
        mParams["title"] = title
        return mParams
    }

    /**
     * 跳转注册H5页面
     */
    private fun routeToH5(authenticationResult: AuthenticationResult) {
        val mParams: HashMap<String, Any> = hashMapOf()
        mParams["source"] = source
        mParams["team_id"] = teamId!!
        // If no signature info is stored, an empty string is serialized instead.
        mParams["sign_result"] = GsonUtils.toJson(signInfo ?: "")
        mParams["url"] = authenticationResult.taxUrl ?: ""
        // The H5 page returns under request code 2001, and its result code 2003 is handled in
        // onActivityResult.
        ARHelper.routerTo(mParams, "/business_registration/zh/h5/activity", 2001, this,animResIds)
    }

    override fun showRegisterPage() {
        finish()
    }

    override fun showRegistrationInfo(signResult: SignResult?) {
        // All five page fields must be non-empty to continue; otherwise loading is hidden, a toast
        // shows, and the chain stops before the detail request.
        if (signResult != null
            && !signResult.userAuthority.isNullOrEmpty()
            && !signResult.faceIdentity.isNullOrEmpty()
            && !signResult.bindBankCardPage.isNullOrEmpty()
            && !signResult.realAuthorizedPage.isNullOrEmpty()
            && !signResult.realPeopleCodePage.isNullOrEmpty()
        ) {
            signInfo = signResult
        } else {
            hideLoadingView()
            BossToastUtils.showShort(R.string.biz_business_registration_sign_is_empty)
            return
        }
        (mvpPresenter as StartPresenter?)?.loadRegistrationDetail(teamId!!, source)
    }

    override fun showRegistrationDetail(authenticationResult: AuthenticationResult?) {
        if (authenticationResult == null) {
            BossToastUtils.showShort(R.string.biz_business_registration_zj_info_is_empty)
            return
        } else if (10 == authenticationResult.state) {
            finish()
        } else {
            if (authenticationResult.taxUrl.isNullOrEmpty()) {
                BossToastUtils.showShort(R.string.biz_business_registration_zj_url_is_empty)
                return
            }
            routeToH5(authenticationResult)
        }
    }

    override fun showRegisterResult(result: IndividualRegisterResult) {
        // On another channel, state 100 shows the first tip and states 10 or -100 show the second,
        // and the screen closes in every case. On this channel, only state 1 or -100 with an empty
        // registerUrl keeps the screen open; for example, state 1 with a URL still reaches
        // finish().
        if (result.otherChannel) {
            if (100 == result.state) {
                BossToastUtils.showShort(R.string.biz_business_registration_orther_registered_tips1)
            }
            if (10 == result.state || -100 == result.state) {
                BossToastUtils.showShort(R.string.biz_business_registration_orther_registered_tips2)
            }
        } else {
            // 缺少注册地址时提示并停留在当前页
            if (1 == result.state || -100 == result.state) {
                if (result.registerUrl.isNullOrEmpty()) {
                    BossToastUtils.showShort(R.string.base_resources_register_url_request_failure)
                    return
                }
            }
        }
        finish()
    }

}
