/*
 * Hosts the four-tab home screen, routes push notifications to pages, and keeps the MQTT push
 * session alive with a repeating heartbeat. onCreate registers for EventBus events and starts
 * daily and notification checks. It then builds or restores the four fragments, wires the tabs to
 * the ViewPager, and asks the presenter for identity info. The presenter reports back through the
 * MainView callbacks, which show the team-error and ID-card dialogs or store the access token.
 * Push session setup runs on every onResume and on PushText events: it may first fetch a token,
 * then connect MQTT and upload the device session, and onDeviceSessionAdded starts the mHandler
 * heartbeat loop that onDestroy cancels.
 */
package com.quanorio.owner.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.lordebex.util.BossDateUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.lordebex.util.NotificationUtils
import com.lordebex.util.SPUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.bean.auth.UmsToken
import com.quanorio.base_component.bean.bean.SaveDateDialogInfo
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_mqtt.manager.MqttManager
import com.quanorio.base_push_aliyun.utils.DeviceTokenStore
import com.quanorio.base_push_aliyun.message.PushMessageEnvelope
import com.quanorio.base_push_aliyun.message.PushMessageInfo
import com.quanorio.base_push_aliyun.message.PushText
import com.quanorio.base_widget.view.dialog.BaseAlterDialog
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.AttestMessageNotice
import com.quanorio.owner.bean.AttestNoticeInfo
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.NotificationDialogManager
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.home.adapter.TabPagerAdapter
import com.quanorio.owner.ui.home.news.MainPresenter
import com.quanorio.owner.ui.home.news.MainView
import com.quanorio.owner.ui.home.fragment.AddressBookFragment
import com.quanorio.owner.ui.home.fragment.MineFragment
import com.quanorio.owner.ui.home.fragment.NewsFragment
import com.quanorio.owner.ui.home.fragment.WorkbenchFragment
import com.quanorio.owner.view.dialog.BossAlterDialog
import com.zalnotec.lib.data.BaseHolder
import com.zalnotec.lib.patch.VersionManagerService
import kotlinx.android.synthetic.main.activity_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * 首页
 */
class HomeActivity : MvpActivity<MainView, MainPresenter>(), MainView {
    /**
     * Filled by the router lookup in onCreate, so any value given through setTokenService before
     * then is replaced; used only by saveUmsToken.
     */
    private var tokenService: TokenService? = null
    private var hideService: HideService? = null

    companion object {
        /**
         * These live in the companion, so every HomeActivity instance shares them;
         * initTabResources reassigns both on each onCreate, and reading them before that throws
         * because they are lateinit.
         */
        private lateinit var TAB_TITLES: IntArray
        private lateinit var TAB_IMAGES: IntArray

        /**
         * Message codes for mHandler; scheduleHeartbeat clears all pending messages, so the two
         * codes cannot both stay queued.
         */
        private const val MSG_HEARTBEAT = 100

        private const val MSG_NOTIFICATION_REMIND = 101
        private val TAG = HomeActivity::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    /**
     * Each fragment is either restored from the saved state in initData or created new, and is
     * stored under its own key in onSaveInstanceState; the save and restore keys must stay equal
     * or restored fragments would be duplicated.
     */
    private var newsFragment: NewsFragment? = null
    private var addressBookFragment: AddressBookFragment? = null
    private var workbenchFragment: WorkbenchFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Holds the fragments in tab order (news, address book, workbench, mine); the order must match
     * TAB_TITLES and TAB_IMAGES, because tab i and page i are linked by index.
     */
    private var fragments: MutableList<Fragment>? = null
    private var tabPagerAdapter: TabPagerAdapter? = null

    // 团队错误通知
    private var attestMessageNotices: List<AttestMessageNotice>? = null

    /**
     * Kept after it is shown so showIdentityInfo can see that it is still on screen and avoid
     * stacking the ID-card dialog on top of it.
     */
    private var teamNoticeDialog: BossAlterDialog? = null

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }


    fun setTokenService(service: TokenService?) {
        tokenService = service
    }

    fun getTokenService(): TokenService? {
        return tokenService
    }


    override fun initData() {}
    /**
     * The steps depend on order: initData must fill the fragment list before initViewPager builds
     * the adapter, and initTabResources must run before initTabs and initViewPager read the
     * lateinit arrays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both services come from the router by path, and either may be null, so later uses go
        // through safe calls.
        tokenService = ARHelper.getService("/user/service/token")
        hideService = ARHelper.getService("/hide/app_config/service")
        // Registered before handleIntent and the presenter requests, so Push and BaseHolder events
        // posted during startup already reach this activity.
        EventBus.getDefault().register(this)
        checkDailyRequest()

        handleIntent()

        initData(savedInstanceState)
        initTabResources()
        initTabs()
        initViewPager()
        checkNotificationReminder()

        loadData()

    }

    /**
     * Runs the push session setup on every return to the foreground; addPushSession only uploads a
     * session when the presenter says the app is not ready yet.
     */
    override fun onResume() {
        super.onResume()
        addPushSession()
    }
    private fun handleIntent() {
        handleIntent(intent)
    }

    /**
     * checkAppVersion sets an app-level flag, so the version check starts at most once while that
     * flag stays true, even though onStart runs often.
     */
    override fun onStart() {
        super.onStart()
        checkAppVersion()
    }

    /**
     * Saves only the fragments that are attached; initData looks them up with the same keys and
     * falls back to newInstance for any key that was not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (newsFragment!!.isAdded) {
            supportFragmentManager.putFragment(outState, NewsFragment.key(), newsFragment!!)
        }
        if (addressBookFragment!!.isAdded) {
            supportFragmentManager.putFragment(
                    outState,
                    AddressBookFragment.tag,
                    addressBookFragment!!
            )
        }
        if (workbenchFragment!!.isAdded) {
            supportFragmentManager.putFragment(
                    outState,
                    "WorkbenchFragment",
                    workbenchFragment!!
            )
        }
        if (mineFragment!!.isAdded) {
            supportFragmentManager.putFragment(outState, MineFragment.getTagName(), mineFragment!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing all handler messages stops the heartbeat chain, because MSG_HEARTBEAT
        // reschedules itself only when it is handled.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        NotificationDialogManager.clearNotificationDialog()
    }

    private fun loadData() {
        presenter?.loadIdentityInfo()


    }

    /**
     * The list is rebuilt from scratch on every call; on a fresh start every fragment comes from
     * newInstance, and after a restore only the fragments missing from the Bundle are created.
     */
    private fun initData(savedInstanceState: Bundle?) {
        fragments = ArrayList()
        if (savedInstanceState != null) {
            val fragmentManager = supportFragmentManager
            newsFragment = fragmentManager.getFragment(
                    savedInstanceState, NewsFragment.key()
            ) as? NewsFragment
            addressBookFragment = fragmentManager.getFragment(
                    savedInstanceState,
                    AddressBookFragment.tag
            ) as? AddressBookFragment
            workbenchFragment = fragmentManager.getFragment(
                    savedInstanceState, "WorkbenchFragment"
            ) as? WorkbenchFragment
            mineFragment = fragmentManager.getFragment(
                    savedInstanceState,
                    MineFragment.getTagName()
            ) as? MineFragment
        }

        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance()
        }
        if (addressBookFragment == null) {
            addressBookFragment = AddressBookFragment.newInstance()
        }
        if (workbenchFragment == null) {
            workbenchFragment = WorkbenchFragment.newInstance()
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance()
        }
        // Fixed insertion order sets the page index of each fragment: 0 news, 1 address book, 2
        // workbench, 3 mine, and the push routing relies on these indices.
        fragments!!.add(newsFragment!!)
        fragments!!.add(addressBookFragment!!)
        fragments!!.add(workbenchFragment!!)
        fragments!!.add(mineFragment!!)
    }

    private fun initTabResources() {
        TAB_TITLES = intArrayOf(
                R.string.news,
                R.string.address_book,
                R.string.workbench,
                R.string.mine
        )
        TAB_IMAGES = intArrayOf(
                R.drawable.tab_news_selector,
                R.drawable.tab_address_book_selector,
                R.drawable.tab_workbench_selector,
                R.drawable.tab_mine_selector
        )
    }

    /**
     * One custom tab view is inflated for each title. The R.id.ivDot inside tab 0's view is what
     * setDotVisible later toggles.
     */
    private fun initTabs() {
        for (i in TAB_TITLES.indices) {
            val tabView = tabLayout!!.newTab()
            val view =
                    layoutInflater.inflate(R.layout.layout_customer_tab, null)
            tabView.customView = view
            val tabText =
                    view.findViewById<TextView>(R.id.tvContent)
            tabText.setText(TAB_TITLES[i])
            val tabIcon =
                    view.findViewById<ImageView>(R.id.ivIcon)
            tabIcon.setImageResource(TAB_IMAGES[i])
            tabLayout!!.addTab(tabView)
        }
    }

    /**
     * The two listeners keep the tabs and the pager in step in both directions: a swipe selects
     * the tab, and a tab tap moves the pager.
     */
    private fun initViewPager() {
        val fragmentManager = supportFragmentManager
        tabPagerAdapter = TabPagerAdapter(fragmentManager, null, fragments!!)
        viewPager!!.adapter = tabPagerAdapter
        viewPager!!.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                        tabLayout
                )
        )
        tabLayout!!.addOnTabSelectedListener(
                TabLayout.ViewPagerOnTabSelectedListener(
                        viewPager
                )
        )
        viewPager!!.currentItem = 0
        // With the limit equal to the tab count of 4, every page stays in memory, so switching
        // tabs does not destroy and recreate the fragments.
        viewPager.offscreenPageLimit = TAB_TITLES.size
    }

    private fun showNotificationDialog() {
        NotificationDialogManager.showNotificationDialog(this)
    }

    // 通知权限未开启且提醒未被频繁拒绝时，延迟弹出通知权限提醒
    private fun checkNotificationReminder() {
        // The reminder is allowed only if it has been refused fewer than 4 times and, when a
        // refusal date is stored, the first element of the distance between now and that date is
        // at least 7.
        val rejectCount = OwnerApp.getInstance()?.getRefuseDialogCount()!!
        val oldTime = BossDateUtils.formatDate(
                BossDateUtils.getCurrentTime(),
                BossDateUtils.getFormat_12()
        )
        val refuseDialogDate = OwnerApp.getInstance()?.getRefuseDialogDate()
        val allowRemind: Boolean
        val result: LongArray
        // With no stored refusal date, allowRemind is false, so rejectLittleSeven is false and
        // only the refusal count limits the reminder.
        if (TextUtils.isEmpty(refuseDialogDate)) {
            result = BossDateUtils.getDistanceTimes(oldTime, "", BossDateUtils.getFormat_12())
            allowRemind = false
        } else {
            val refuseDialogDate = BossDateUtils.formatDate(
                    OwnerApp.getInstance()?.getRefuseDialogDate()!!.toLong(),
                    BossDateUtils.getFormat_12()
            )
            result = BossDateUtils.getDistanceTimes(
                    oldTime,
                    refuseDialogDate,
                    BossDateUtils.getFormat_12()
            )
            allowRemind = true
        }
        // Example: refusals 2 and distance 5 give rejectLittleSeven true and canGoNext false;
        // refusals 2 and distance 9 give canGoNext true; refusals 4 always give false.
        val rejectLittleSeven = allowRemind && result[0] < 7
        val lessThanMax = rejectCount < 4
        val canGoNext = lessThanMax && !rejectLittleSeven

        if (!NotificationUtils.checkNotificationEnabled(this) && canGoNext) {
            // The 500 ms delay lets the first screen finish before the notification dialog appears.
            mHandler.sendEmptyMessageDelayed(MSG_NOTIFICATION_REMIND, 500)
        }
    }

    // 处理心跳与通知提醒消息
    private val mHandler: Handler = object : Handler() {
        // The handler is created during activity construction, so it is bound to the main looper
        // and runs the dialog and the publish call on the UI thread.
        override fun handleMessage(message: Message?) {
            when (message?.what) {
                MSG_NOTIFICATION_REMIND -> {
                    showNotificationDialog()

                }

                // Each heartbeat schedules the next one, so one MSG_HEARTBEAT keeps a periodic
                // loop going, with period Constants.MQTT_SCHEDULE_TIME, until onDestroy clears the
                // queue.
                MSG_HEARTBEAT -> {
                    L.d(
                            "MqttManager",
                            "HomeActivity. handleMessage,publishHeartbeat()-发送心跳\uD83D\uDC93"
                    )
                    MqttManager.instance.publishHeartbeat()
                    scheduleHeartbeat()
                }
            }
        }
    }

    // 当天首次运行时请求团队信息监控接口，否则请求身份证接口
    private fun checkDailyRequest() {
        // Nothing is requested when no time is stored. The stored value is written only by
        // showAttestNoticeInfo, and only when the response lists at least one error team.
        val attestNoticeTime = OwnerApp.getInstance()?.getAttestNoticeTime()
        if (attestNoticeTime != null) {
            val currentDate =
                    BossDateUtils.formatDate(
                            BossDateUtils.getCurrentTime(),
                            BossDateUtils.getDateFormat_6()
                    )
            // The stored string and today's date use the same format, so one exact string
            // comparison decides whether the attest check already ran today.
            if (!TextUtils.equals(currentDate, attestNoticeTime)) {
                L.d(TAG, "监控接口")
                presenter?.loadAttestNoticeInfo()
            } else {
                L.d(TAG, "身份证接口")
                presenter?.loadGainUris()
            }
        }
    }

    /**
     * Only the news fragment receives results that come back to the activity; the other three
     * fragments never see them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (newsFragment != null) {
            newsFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds one line listing every error team, for example teams A with 3 and B with 5 give "A
     * 3位、B 5位" after the header. The final separator is dropped on the last iteration.
     */
    private fun showTeamErrorDialog() {
        teamNoticeDialog = BossAlterDialog(activity!!)
        teamNoticeDialog?.show()
        var sspannable = SpannableStringBuilder()
        sspannable.append("以下团队信息有误：\n")
        // The loop assumes attestMessageNotices is non-empty and that every entry has a teamName
        // and a teamNumber; showAttestNoticeInfo sets the list only after it checks the list is
        // not empty.
        var i = 0
        while (i < attestMessageNotices!!.size) {
            appendTeamInfo(
                    sspannable,
                    attestMessageNotices?.get(i)!!.teamName!!,
                    attestMessageNotices?.get(i)!!.teamNumber!!
            )

            // 删除末尾多余 “、”
            if (i == attestMessageNotices!!.size - 1) {
                // Removes the last character, which is the "、" that appendTeamInfo adds after
                // every team.
                sspannable.replace(sspannable.length - 1, sspannable.length, "")
            }
            i++
        }
        teamNoticeDialog?.setContentSpannable(sspannable)
        teamNoticeDialog?.setSubContentLineSpacing(2.0f, 1.2f)
        teamNoticeDialog?.setSubContentGravity(Gravity.LEFT)
        teamNoticeDialog?.setContent("团队成员信息监控通知")
        teamNoticeDialog?.setCancelVisibility(View.GONE)
        teamNoticeDialog?.setConfirmTextRes(R.string.confirm)
        teamNoticeDialog?.setSubContent("请您尽快前往PC端处理")
        teamNoticeDialog?.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                teamNoticeDialog!!.dismiss()
            }

            override fun onCancel() {}
        })
    }

    /**
     * Appends "name number位、" and colours only the number and "位".
     */
    private fun appendTeamInfo(sspannable: SpannableStringBuilder, teamName: String,
                               teamNumber: String) {
        sspannable.append(teamName).append(" ")

        // 设置字体颜色
        val start = sspannable.length
        val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.text_color_sub))
        sspannable.append(teamNumber).append("位、")
        // The span ends at length - 1, so the trailing "、" stays uncoloured, and the last-team
        // removal in showTeamErrorDialog only removes text outside the span.
        sspannable.setSpan(colorSpan, start, sspannable.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * Called by the presenter after loadAttestNoticeInfo. An empty list returns before the date is
     * saved, so the check runs again on the next launch that same day.
     */
    override fun showAttestNoticeInfo(attestNoticeInfo: AttestNoticeInfo) {
        // 没有错误团队信息时不弹框
        if (attestNoticeInfo.attestMessageNoticeData.isNullOrEmpty()) {
            return
        }
        // Stored in a field because showTeamErrorDialog reads the list directly instead of taking
        // a parameter.
        attestMessageNotices = attestNoticeInfo.attestMessageNoticeData
        // 保存请求时间
        OwnerApp.getInstance()?.setAttestNoticeTime(BossDateUtils.formatDate(
                BossDateUtils.getCurrentTime(),
                BossDateUtils.getDateFormat_6()
        ))
        // Shown after today's date is saved, so checkDailyRequest takes the loadGainUris branch on
        // later launches the same day.
        showTeamErrorDialog()
    }

    /**
     * Returns quietly if tab 0 or its custom view does not exist yet, for example when called
     * before initTabs.
     */
    fun setDotVisible(visible: Boolean) {
        val tab = tabLayout!!.getTabAt(0) ?: return
        val customView = tab.customView ?: return
        val view =
                customView.findViewById<View>(R.id.ivDot)!!
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called on each heartbeat and from onDeviceSessionAdded; the clear-then-send order keeps only
     * one heartbeat pending.
     */
    fun scheduleHeartbeat() {
        L.d("MqttManager", "HomeActivity. mHandler-sendEmptyMessageDelayed()")
        // Removing with a null token drops every pending message on this handler, including a
        // queued MSG_NOTIFICATION_REMIND, so at most one heartbeat is ever waiting.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, Constants.MQTT_SCHEDULE_TIME)
    }

    /**
     * The flag is set right after the check starts, so a later onStart skips the check even if the
     * first check did not finish.
     */
    private fun checkAppVersion() {
        val versionChecked = OwnerApp.getInstance()?.getVersionChecked()!!
        if (!versionChecked) {
            VersionManagerService.start(activity, false, 1000)
            OwnerApp.getInstance()?.setVersionChecked(true)
        }
    }


    /**
     * Called by the presenter after loadIdentityInfo. The ID-card reminder needs both a
     * remaining-days value and an old end date; otherwise nothing happens.
     */
    override fun showIdentityInfo(info: IdentityInfo) {
        Log.d(TAG, "response---${info}")
        // If the team error dialog is still visible, the ID-card reminder is skipped entirely
        // rather than deferred.
        if (teamNoticeDialog != null && teamNoticeDialog?.isShowing!!) return
        if (null != info?.idcardEffectDays && !TextUtils.isEmpty(info.oldIdcardEndDate)) {
            handleIdentityInfo(info)
        }
    }

    override fun showIdentityFailure() {

    }

    /**
     * The token is stored on the application and in the token service before addPushSession runs
     * again, so isTokenExpired now sees the new token and the setup goes on to connect.
     */
    override fun showAccessToken(umsAccessToken: UmsAccessToken) {
        OwnerApp.getInstance()?.setUmsAccessToken(umsAccessToken)
        saveUmsToken(umsAccessToken)
        addPushSession()
    }

    private fun saveUmsToken(token: UmsAccessToken) {
        val umsToken = UmsToken()
        umsToken.accessToken = token.accessToken
        umsToken.accessKey = token.accessKey
        umsToken.secretKey = token.secretKey
        umsToken.accountId = token.accountId
        tokenService?.setUmsToken(umsToken)
    }

    /**
     * Counts a missing token as expired, which makes addPushSession request a new token before
     * connecting.
     */
    private fun isTokenExpired(): Boolean {
        return OwnerApp.getInstance()?.getUmsAccessToken() == null ||
                OwnerApp.getInstance()?.getUmsAccessToken()?.isExpired!!
    }

    override fun showFailure(code: Int, errMsg: String?) {
        showToast(errMsg ?: "")
    }

    override fun onDeviceSessionAdded() {
        L.d("MqttManager", "HomeActivity. handleMessage,publishHeartbeat()-发送心跳\uD83D\uDC93")
        MqttManager.instance.publishHeartbeat()
        scheduleHeartbeat()
    }

    /**
     * Any BaseHolder posted on the EventBus closes this activity; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseHolder) {
        this.finish()
    }

    /**
     * Only intents with the "map_params" extra are treated as pushes, and the "result" entry of
     * that map is passed on as the JSON message.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.hasExtra("map_params")) {
            val params = ARHelper.getNullableParamsMap(intent)
            val str = ARHelper.getStrFromParamsMap(params, "result")
            L.d("BasePushApp", "Push: $str")

            handlePushMessage(str)
        }
    }

    /**
     * Fields missing from the JSON, or a message that fails to parse, become empty strings, and an
     * empty type stops all routing.
     */
    private fun handlePushMessage(msg: String?) {
        val pushMessageInfo = GsonUtils.fromJson(msg, PushMessageInfo::class.java)
        val type = pushMessageInfo?.pushMessageType ?: ""
        val noticeId = pushMessageInfo?.noticeId ?: ""
        val noticeName = pushMessageInfo?.noticeName ?: ""
        val teamId = pushMessageInfo?.teamId ?: ""
        val startUserId = pushMessageInfo?.startUserId ?: ""
        val month = pushMessageInfo?.month ?: ""
        val meetingId = pushMessageInfo?.meetingId ?: ""
        val proxyId = pushMessageInfo?.proxyId ?: ""
        if (type.isEmpty()) return
        when (type) {
            "1" -> {
                // Each branch first moves the pager to the tab its target belongs to and refreshes
                // the adapter, and only then opens the destination screen.
                if (viewPager?.currentItem != 0) {
                    viewPager?.currentItem = 0
                    tabPagerAdapter?.notifyDataSetChanged()
                }
                OwnerRouter.navigateToMaskManage()
                return
            }
            "2" -> { //通知公告

                // A notice push needs both an id and a name; with either one empty it can still
                // switch to tab 0 but opens no details screen.
                if (!TextUtils.isEmpty(noticeId)) {
                    if (viewPager?.currentItem != 0) {
                        viewPager?.currentItem = 0
                        tabPagerAdapter?.notifyDataSetChanged()
                    }
                    if (TextUtils.isEmpty(noticeId) || TextUtils.isEmpty(noticeName)) return
                    val params: HashMap<String, Any> = HashMap(4)
                    params["_id"] = noticeId
                    params["name"] = noticeName
                    ARHelper.routerTo(params, "/notice/details/activity")
                }
            }

            "3" -> { // 会议
                if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(meetingId)) {
                    val oAccountId: String? = OwnerApp.getInstance()?.getArchiveInfo()?.accountId
                    // is_enable is true only when the push's startUserId equals the logged-in
                    // account id, and false when either value is missing.
                    val hasPermission = TextUtils.equals(startUserId, oAccountId)
                    if (viewPager?.currentItem != 0) {
                        viewPager?.currentItem = 0
                        tabPagerAdapter?.notifyDataSetChanged()
                    }
                    val params: HashMap<String, Any> = HashMap(4)
                    params["team_id"] = teamId
                    params["meeting_id"] = meetingId
                    params["proxy_id"] = proxyId
                    params["is_enable"] = hasPermission // 发起人是否为当前账号
                    params["content_type"] = 3
                    ARHelper.routerTo(params, "/notice/meeting/create/activity")
                }
            }
            "4" -> { //身份验证

                // An identity push without a team id is dropped before the tab switch, unlike the
                // other branches.
                if (TextUtils.isEmpty(teamId)) return
                // Identity and member-join pushes go to page 2, the workbench tab; every other
                // type goes to page 0.
                if (viewPager?.currentItem != 2) {
                    viewPager?.currentItem = 2
                    tabPagerAdapter?.notifyDataSetChanged()
                }
                val params: HashMap<String, Any?> = HashMap(2)
                params["team_id"] = teamId
                OwnerRouter.navigateToPersonalIdentityVerify(params)

            }

            "5" -> { //成员加入
                // startUserId must be present for this branch to run, yet the member apply screen
                // is opened with an empty second argument.
                if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(startUserId)) {
                    if (viewPager?.currentItem != 2) {
                        viewPager?.currentItem = 2
                        tabPagerAdapter?.notifyDataSetChanged()
                    }
                    OwnerRouter.navigateToTeamMemberApply(teamId, "")
                }
            }
            "6" -> { //问卷调查
                if (viewPager?.currentItem != 0) {
                    viewPager?.currentItem = 0
                    tabPagerAdapter?.notifyDataSetChanged()
                }

                OwnerRouter.navigateToQuestionnaire()

            }

            "7" -> {
                if (viewPager?.currentItem != 0) {
                    viewPager?.currentItem = 0
                    tabPagerAdapter?.notifyDataSetChanged()
                }
            }
            "8" -> {
                if (viewPager?.currentItem != 0) {
                    viewPager?.currentItem = 0
                    tabPagerAdapter?.notifyDataSetChanged()
                }
            }
            else -> {
                if (viewPager?.currentItem != 0) {
                    viewPager?.currentItem = 0
                    tabPagerAdapter?.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Stores the phone and date as one JSON value under the given key, replacing any earlier
     * record for that key.
     */
    private fun saveRemindDate(phone: String, date: String, key: String) {
        val dialogInfo = SaveDateDialogInfo()
        dialogInfo.phone = phone
        dialogInfo.date = date
        SPUtils.put(this.application, key, GsonUtils.toJson(dialogInfo))
    }

    /**
     * Both checks always run, so shouldRemindIdcard stores today's record for this account even
     * when the card is not close to expiry.
     */
    private fun handleIdentityInfo(data: IdentityInfo?) {
        val expiringSoon = isIdcardExpiringSoon(data)
        val shouldRemind = shouldRemindIdcard()
        Log.d(TAG, "--- TAG1:$expiringSoon,TAG2:$shouldRemind")
        if (expiringSoon && shouldRemind) {
            showIdcardExpiredDialog(data)
        }
    }

    /**
     * Example: type 30 with 20 days left returns true; type 40 with 20 days left returns false;
     * either type with state 2 returns false.
     */
    private fun isIdcardExpiringSoon(data: IdentityInfo?): Boolean {
        if (null == data?.idcardEffectDays) return false
        if (1 == data?.state || -50 == data?.state) { // 仅状态 1 或 -50 时提醒
            // 正式身份证30天内、临时身份证15天内过期
            return 30 == data?.type && data?.idcardEffectDays!! <= 30
                    || 40 == data?.type && data?.idcardEffectDays!! <= 15
        }
        return false
    }

    // 需要弹窗？
    private fun shouldRemindIdcard(): Boolean {
        // An app timestamp of zero or less falls back to the device clock, so the daily limit uses
        // whichever clock is available.
        var currentTimeMillis = OwnerApp.getInstance()!!.getTimestamp()
        if (currentTimeMillis <= 0) {
            currentTimeMillis = System.currentTimeMillis()
        }
        val fixedFormat = BossDateUtils.formatDate(
                currentTimeMillis,
                BossDateUtils.getDateFormat_13()
        )
        // An empty stored string is parsed to a null record, so the first check for any account
        // returns true.
        val saveDate =
                SPUtils.get(this@HomeActivity.application, "id_card_remind_date", "") as String
        val d: SaveDateDialogInfo? = GsonUtils.fromJson(saveDate, SaveDateDialogInfo::class.java)
        // Without a logged-in phone number the reminder is never shown and nothing is saved.
        val currentAccount = OwnerApp.getInstance()!!.getAccountLogin()?.phone
                ?: return false
        // The reminder shows at most once per account per day: a different phone or a new day
        // passes, and that pair then becomes the stored record.
        if (d?.phone == currentAccount && d.date == fixedFormat) {
            // 同一账号同一天已提醒过, 不需要弹出
            return false
        }
        saveRemindDate(currentAccount, fixedFormat, "id_card_remind_date")
        return true
    }

    // 身份证到期提醒弹框
    private fun showIdcardExpiredDialog(data: IdentityInfo?) {
        // Repeats the guard from showIdentityInfo, so the date insertion below always has a
        // non-empty end date to work on.
        if (null == data?.idcardEffectDays || TextUtils.isEmpty(data.oldIdcardEndDate)) return
        val idCardDialog =
                BaseAlterDialog(activity!!)
        idCardDialog.show()
        idCardDialog.setContentGravity(Gravity.START)
        idCardDialog.setSubContentGravity(Gravity.START)
        val validityDate = StringBuffer(data.oldIdcardEndDate!!)
        // Dots are inserted only into strings longer than 7 characters: "abcdefgh" becomes
        // "abcd.ef.gh", and the second insert at index 7 counts the first dot.
        if (validityDate.toString().length > 7) {
            validityDate.insert(4, ".")
            validityDate.insert(7, ".")
        }
        var subContent = ""
        // Zero or fewer remaining days picks the expired text; otherwise the dotted date fills the
        // template. Types other than 30 and 40 leave the sub content empty.
        if (30 == data?.type) {
            subContent = if (data?.idcardEffectDays!! <= 0) {
                getString(R.string.formal_idcard_expired)
            } else {
                val contentTemplate =
                        getString(R.string.formal_idcard_unexpired)
                String.format(contentTemplate, validityDate)
            }
        }
        if (40 == data?.type) {
            subContent = if (data?.idcardEffectDays!! <= 0) {
                getString(R.string.temporary_idcard_expired)
            } else {
                val contentTemplate =
                        getString(R.string.temporary_idcard_unexpired)
                String.format(contentTemplate, validityDate)
            }
        }
        idCardDialog.setContentRes(R.string.id_card_expires)
        idCardDialog.content = subContent
        idCardDialog.setConfirmTextRes(R.string.base_resources_immediately_update)
        idCardDialog.setCancelTextRes(R.string.base_resources_temporarily_not_update)
        idCardDialog.setListener(object : BaseAlterDialog.Listener {
            override fun onConfirm() {
                idCardDialog.dismiss()
                val params = buildIdentityParamsMap(data)

                OwnerRouter.navigateToPersonalIdentity(params)

            }

            override fun onCancel() {
                idCardDialog.dismiss()
            }
        })
    }

    /**
     * Missing id, type or state become "" or 0. card_effect_days is added only for type 30, and a
     * null days value there becomes Int.MAX_VALUE.
     */
    private fun buildIdentityParamsMap(data: IdentityInfo?): HashMap<String, Any> {
        val addParams = HashMap<String, Any>(3)
        addParams["apply_id"] = data?.id ?: ""
        addParams["apply_type"] = data?.type ?: 0
        addParams["apply_state"] = data?.state ?: 0
        if (null != data && 30 == data?.type) addParams["card_effect_days"] =
                data?.idcardEffectDays ?: Int.MAX_VALUE
        addParams["from_type"] = 8
        return addParams
    }

    /**
     * A PushText event re-runs the push session setup, so a device token that arrives after
     * startup still gets its session uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PushText) {
        L.d(
                "BasePushApp",
                "HomeActivity-onEvent-PushDeviceGetEvent-deviceToke: ${event.text}"
        )
        addPushSession()
    }
    /**
     * A received push message only triggers the news list to refresh; routing to a screen happens
     * only when the push arrives through an intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PushMessageEnvelope) {
        L.d("BasePushApp", "HomeActivity-onEvent-PushMessageGetEvent-pushMessageInfo: ${event.info}")

        newsFragment?.autoRefreshFromPush()
    }
    /**
     * Three stages: a missing or expired token triggers a token request whose callback calls this
     * method again; then MQTT connects if needed; then the device session is uploaded once a
     * device token exists and the app is not yet ready.
     */
    fun addPushSession() {

        if (isTokenExpired()) {
            presenter?.loadUmsAccessToken()
            return
        }
        L.d("MqttManager", " addSession,createConnect")
        if (!MqttManager.instance.isConnected()) {
            MqttManager.instance.createConnect()
        }
        val aLiDeviceToken = DeviceTokenStore.getDeviceToken(OwnerApp.requireApplication())
        val isAddSession = presenter?.isAppReady(OwnerApp.requireApplication()) ?: false
        L.d("BasePushApp", "HomeActivity-addSession  aLiDeviceToken: $aLiDeviceToken")
        L.d("BasePushApp", "HomeActivity-addSession  isAddSession: $isAddSession")
        // A null or empty device token skips the upload; the PushText event that follows is what
        // runs this method again.
        if (!aLiDeviceToken.isNullOrEmpty() && !isAddSession) {
            presenter?.uploadDeviceSession()
        }
    }

    /**
     * Replacing the stored intent makes later getIntent calls return this push rather than the one
     * that first launched the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Index 0 is news and index 2 is workbench. No refresh happens when the index is already
     * selected, and an index at or beyond the pager's child view count is ignored.
     */
    fun selectTab(index: Int) {
        if (viewPager?.currentItem != index) {
            if (index < viewPager?.childCount!!) {
                viewPager?.currentItem = index
                tabPagerAdapter?.notifyDataSetChanged()
            }
        }
    }
}
