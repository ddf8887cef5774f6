/*
 * Shows a meeting web page inside a bridge web view, picking the page from optionType and building
 * its URL from the configured meeting base URL. Launch data comes either from the intent's data
 * URI, which always opens the detail page, or from router params. A missing teamId or an
 * optionType of 0 closes the screen. The overrides for full screen and rounded corners toggle the
 * status bar, the placeholder and the top corner radii. They also set the fullScreen and collapsed
 * flags that onBackPressed checks.
 */
package com.quanorio.biz_notice.announcement.meeting

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.DensityUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_web.web.bridge_web.BaseBridgeWebActivity
import com.quanorio.base_web.widget.js.BossBridgeWebView
import com.quanorio.base_widget.view.rcview.RCRelativeLayout
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.databinding.BizNoticeActivityMeetingWebBinding
import java.util.Locale

class MeetingWebActivity : BaseBridgeWebActivity() {

    override fun contentView(): Int {
        // This returns 0 because the layout is set from the view binding in
        // inflateBinding.
        return 0
    }
    
    /**
     * Backing field for mBinding, which throws if read before inflateBinding runs.
     */
    private var binding: BizNoticeActivityMeetingWebBinding? = null
    private val mBinding: BizNoticeActivityMeetingWebBinding
        get() = binding!!

    /**
     * The base class asks for the web view during super.onCreate, which works only because the
     * binding is inflated first.
     */
    override fun createBridgeWebView() = mBinding.webView

    lateinit var webView: BossBridgeWebView
    lateinit var viewStatusBar: View
    lateinit var rcrWebCorner: RCRelativeLayout
    lateinit var viewPlaceholder: View

    private var teamId: String? = null
    private var proxyId: String? = null
    private var meetingId: String? = null

    /**
     * Null until loadPage runs; the detail URL dereferences it with !!.
     */
    private var isCreator: Boolean? = null
    private var optionType = 0              //选项类型，-1 调试 1新建 2修改 3详情 4列表

    /**
     * True while rounded corners are off; on the create page this blocks the back button.
     */
    private var collapsed = false

    var userService: UserService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so that createBridgeWebView can reach the binding.
        inflateBinding()
        super.onCreate(savedInstanceState)
        loadPage()
    }

    private fun inflateBinding(){
        binding = BizNoticeActivityMeetingWebBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        viewStatusBar = mBinding.viewStatusBar
        rcrWebCorner = mBinding.rcrWebCorner
        viewPlaceholder = mBinding.viewPlaceholder
    }

    private fun loadPage() {
        // If the service is missing, the account comparison below runs against null, and
        // TextUtils.equals treats two nulls as equal.
        userService = ARHelper.getService("/user/login/service") as UserService?

        //get parameters
        val uri = intent.data
        if (uri != null) {
            val url = uri.toString()
            teamId = uri.getQueryParameter("team_id")
            meetingId = uri.getQueryParameter("meeting_id")
            proxyId = uri.getQueryParameter("proxy_id")
            val accountId: String? = uri.getQueryParameter("account_id")
            // A URI launch always opens the detail page, with the creator flag worked out locally
            // instead of being passed in.
            optionType = 3
            isCreator = TextUtils.equals(accountId, userService?.getAccountLogin()?.accountId)
        } else {
            readRouterParams()
        }

        // With no team or no option type there is no page to load, so the activity finishes.
        if (TextUtils.isEmpty(teamId) || optionType == 0) {
            finish()
            return
        }

        initRoundedCorner()
        mBridgeWebView.loadUrl(buildPageUrl())
    }
    private fun readRouterParams() {
        //read router parameters
        val arg = ARHelper.getParamsMap(intent)
        teamId = ARHelper.getStrFromParamsMap(arg, "team_id")
        proxyId = ARHelper.getStrFromParamsMap(arg, "proxy_id")
        meetingId = ARHelper.getStrFromParamsMap(arg, "meeting_id")
        // The creator flag is read from the is_enable key.
        isCreator = ARHelper.getBooleanFromParamsMap(arg, "is_enable")
        optionType = ARHelper.getIntFromParamsMap(arg, "content_type")

        Log.d("Robin", "teamId; $teamId")
        Log.d("Robin", "proxyId; $proxyId")
        Log.d("Robin", "meetingId; $meetingId")
        Log.d("Robin", "isCreator; $isCreator")
        Log.d("Robin", "optionType; $optionType")
    }

    private fun initRoundedCorner() {
        // Only the create page starts with rounded top corners; every other page starts flat.
        if (optionType == 1) {
            applyRoundedCorner(true)
        } else {
            applyRoundedCorner(false)
        }
    }

    /**
     * Returns an empty string for any optionType not handled in the when block.
     */
    private fun buildPageUrl(): String {
        var potionUrl = ""
        val zhBaseUrl = AppConfigHelper.getAppConfig()?.MEETING_BASE_URL

        when (optionType) {
            -1 -> { // 调试
                potionUrl = String.format(
                    Locale.getDefault(),
                    zhBaseUrl + "#/Debuger/Core"
                )
            }
            1 -> { // 新建
                potionUrl = String.format(
                    Locale.getDefault(),
                    zhBaseUrl + "#/Meeting/Create?teamId=%s&proxyId=%s",
                    teamId,
                    proxyId
                )
            }
            2 -> { // 修改
                potionUrl = String.format(
                    Locale.getDefault(),
                    zhBaseUrl + "#/Meeting/Update?teamId=%s&meetingId=%s",
                    teamId,
                    meetingId
                )
            }
            3 -> { // 详情
                // The creator flag is sent to the page as 1 or 0.
                val creatorFlag = if (isCreator!!) "1" else "0"
                potionUrl = String.format(
                    Locale.getDefault(),
                    zhBaseUrl + "#/Meeting/Detail?teamId=%s&meetingId=%s&isCreator=%s",
                    teamId,
                    meetingId,
                    creatorFlag
                )
            }
            4 -> { // 列表
                potionUrl = String.format(
                    Locale.getDefault(),
                    zhBaseUrl + "#/Meeting/List?teamId=%s",
                    teamId
                )
            }
        }

        return potionUrl
    }

    override fun applyFullScreen(on: Boolean) {
        // Kept in the base-class field so onBackPressed can ignore back presses while in full
        // screen.
        fullScreen = on

        if (on) { //全屏模式,隐藏所有
            ImmersionBar.with(this).apply {
                reset()
                transparentStatusBar()
                ImmersionBar.hideStatusBar(this@MeetingWebActivity.window)
                navigationBarEnable(true)
                init()
            }
            viewPlaceholder.visibility = View.GONE
            viewStatusBar.visibility = View.GONE

            // The create page loses its rounded top corners while in full screen.
            if (optionType == 1) {
                rcrWebCorner.setTopLeftRadius(0)
                rcrWebCorner.setTopRightRadius(0)
            }
        } else {        //非全屏模式,显示状态栏
            // On the create page, applyRoundedCorner(true) already resets the status bar and
            // views, so the plain status-bar setup below is skipped.
            if (optionType == 1) {
                applyRoundedCorner(true)
                return
            }

            ImmersionBar.with(this).apply {
                reset()
                statusBarColor(R.color.bg_appbar)
                ImmersionBar.showStatusBar(this@MeetingWebActivity.window)
                navigationBarEnable(true)
                init()
            }

            viewStatusBar.visibility = View.VISIBLE
        }
    }

    override fun applyRoundedCorner(on: Boolean) {
        // Set before the detail-page early return, so collapsed becomes false there even though no
        // corners are drawn.
        collapsed = !on
        if (on) {
            // The detail page never gets rounded corners, and its bars and views are left
            // unchanged.
            if (optionType == 3) {
                return
            }

            viewStatusBar.visibility = View.VISIBLE
            viewPlaceholder.visibility = View.VISIBLE
            // Rounds both top corners by 13dp, converted to pixels.
            rcrWebCorner.setTopLeftRadius(DensityUtils.dip2px(13F))
            rcrWebCorner.setTopRightRadius(DensityUtils.dip2px(13F))

            ImmersionBar.with(this).apply {
                reset()
                transparentStatusBar()
                ImmersionBar.showStatusBar(this@MeetingWebActivity.window)
                navigationBarEnable(true)
                init()
            }
        } else {
            viewPlaceholder.visibility = View.GONE
            viewStatusBar.visibility = View.VISIBLE
            rcrWebCorner.setTopLeftRadius(0)
            rcrWebCorner.setTopRightRadius(0)

            ImmersionBar.with(this).apply {
                reset()
                statusBarColor(R.color.bg_appbar)
                ImmersionBar.showStatusBar(this@MeetingWebActivity.window)
                navigationBarEnable(true)
                init()
            }
        }
    }

    override fun closePage() {
        // Only the create page reports RESULT_OK to the caller.
        if (optionType == 1) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onBackPressed() {
        // Back presses are ignored in full screen, and on the create page while its corners are
        // flattened.
        if (fullScreen || (collapsed && optionType == 1)) {
            return
        }

        // Steps back through the web view's history before closing the activity.
        if (mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        private val TAG = MeetingWebActivity::class.java.simpleName
    }
}
