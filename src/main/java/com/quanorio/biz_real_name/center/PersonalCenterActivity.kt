/*
 * Shows the logged-in user's completion state for identity card, bank card and work certificate,
 * plus notice bars for an identity application and an expiring health certificate, and routes taps
 * to the matching screens. onCreate inflates the binding, caches the views, fills them from the
 * account returned by the user service, and wires click listeners on the three rows. On each
 * resume the presenter refreshes the account and loads identity info for the cached account id.
 * Its callbacks redraw the rows and health bar (onAccountRefreshed) or update the application
 * fields (showIdentityInfo, onIdentityLoadFailed). Those fields decide both the notice bar and
 * where a tap on the identity row goes, and buildRouteParams copies them into route parameters.
 */
package com.quanorio.biz_real_name.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_widget.view.richview.NotifyBarView
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.center.mvp.RealNamePresenter
import com.quanorio.biz_real_name.center.mvp.RealNameView
import com.quanorio.biz_real_name.databinding.BizRealNameActivityPersonalCenterBinding
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class PersonalCenterActivity : MvpActivity<RealNameView, RealNamePresenter>(), View.OnClickListener, RealNameView {
    private lateinit var binding: BizRealNameActivityPersonalCenterBinding

    /**
     * View references are cached from the binding in initViews, which must run before any method
     * that writes to them.
     */
    lateinit var titleView: TextView
    lateinit var nameView: TextView
    lateinit var idCardHintView: TextView
    lateinit var idCardView: TextView
    lateinit var bankCardView: TextView
    lateinit var workCertView: TextView
    lateinit var notifyBarView: NotifyBarView
    lateinit var healthBarView: NotifyBarView

    /**
     * Set only when refreshAccountInfo finds an account; onResume passes it to the identity
     * lookup, or an empty string if it is still null.
     */
    private var accountId: String? = null
    /**
     * Services are looked up by router path when the activity is constructed and may be null;
     * every use goes through a safe call, so a missing service leaves the views untouched.
     */
    private val bossService: BossService? = ARHelper.getService("/boss/boss/service") as BossService?
    private val userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    private var applyType: Int? = null
    /**
     * Identity application state as reported by showIdentityInfo; the values 1, 50, 100 and -50
     * select notices in updateNotifyBar, and 1, 50 and -50 redirect the identity-row tap.
     */
    private var applyState: Int? = null
    /**
     * Read only for application type 30: it picks the expiry wording and is passed on as
     * card_effect_days.
     */
    private var cardEffectDays: Int? = null
    /**
     * A non-empty id is required before onClick redirects the identity row to the modify screen.
     */
    private var applyId: String? = null
    private val archiveService: ArchiveService? = ARHelper.getService("/user/archive/service") as ArchiveService?

    companion object {
        private const val TAG = "PersonalCenterActivity"
        // Passed as the state parameter when the bank card status is neither 0 nor 1.
        private const val STATE_OTHER = "is_state_other"
    }

    /**
     * Returns 0 because the layout is set through view binding in onCreate rather than from a
     * layout id.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): RealNamePresenter {
        return newPresenter()
    }

    protected fun newPresenter(): RealNamePresenter {
        return RealNamePresenter(this)
    }

    /**
     * The order matters: views must be cached before the title and account data are written, and
     * accountId is filled here before the first onResume uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizRealNameActivityPersonalCenterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
        setupTitle()
        setBackButton()
        refreshAccountInfo()
        updateHealthNotify()
        bindClickListeners()
    }

    private fun initViews() {
        titleView = binding.layoutTitle.tvTitle
        nameView = binding.tvName
        idCardHintView = binding.tvIdcardHint
        idCardView = binding.tvIdcard
        bankCardView = binding.tvBankCard
        workCertView = binding.tvWorkCertificate
        notifyBarView = binding.notify
        healthBarView = binding.healthNotify
    }

    private fun setupTitle() {
        titleView.text = getString(R.string.personal_center)
    }

    private fun refreshAccountInfo() {
        // The archive service is told to release its archive info before the account is read again
        // on each refresh.
        archiveService?.releaseArchiveInfo()
        // Without a logged-in account the method returns early and the rows keep their previous
        // text.
        val account = userService?.getAccountLogin() ?: return
        accountId = account.accountId
        nameView.text = account.name

        // For both cards a status of 0 counts as completed; any other value shows as uncompleted.
        val idCardDone = account.isIdentityCardCompleted() == 0
        val bankCardDone = account.isBankCardCompleted() == 0

        setCompletionState(idCardView, idCardDone)
        setCompletionState(bankCardView, bankCardDone)
        setWorkCertState(workCertView)

        // A temporary card appends the temporary label to the identity-card hint; the format call
        // only joins the two strings.
        idCardHintView.text = if (account.isTemporaryIdCard()) {
            String.format("%s", getString(R.string.idcard_info) + getString(R.string.temporary))
        } else {
            getString(R.string.idcard_info)
        }

        // The owner app hides the work-certificate row, although its state is still computed just
        // above.
        if (AppConfigHelper.isOwnerApp()) {
            binding.rlWorkCertificate.visibility = View.GONE
        }
    }

    /**
     * Text and colour follow the same flag, so a row reads either completed in the complete colour
     * or uncompleted in the uncomplete colour.
     */
    fun setCompletionState(textView: TextView, completed: Boolean) {
        textView.text = if (completed) getString(R.string.completed) else getString(R.string.uncompleted)
        textView.setTextColor(ContextCompat.getColor(this,
            if (completed) R.color.text_main_complete else R.color.text_main_uncomplete))
    }

    /**
     * Unlike the card rows, this reads the account itself; a completed but expired certificate
     * shows the update prompt while keeping the complete colour.
     */
    fun setWorkCertState(textView: TextView) {
        val account = userService?.getAccountLogin() ?: return
        val completed = account.isWorkCertificateInfoCompleted()
        textView.text = if (completed) {
            if (account.isWorkCertificateExpired()) getString(R.string.goto_update)
            else getString(R.string.completed)
        } else {
            getString(R.string.uncompleted)
        }
        textView.setTextColor(ContextCompat.getColor(this,
            if (completed) R.color.text_main_complete else R.color.text_main_uncomplete))
    }

    private fun bindClickListeners() {
        binding.rlIdcardInfo.setOnClickListener(this)
        binding.rlBankCardInfo.setOnClickListener(this)
        binding.rlWorkCertificate.setOnClickListener(this)
    }

    /**
     * Runs on every return to the screen, so the rows and notices are rebuilt by the presenter
     * callbacks after the user edits data in another screen.
     */
    override fun onResume() {
        super.onResume()
        mvpPresenter?.refreshAccountLogin()
        mvpPresenter?.loadIdentityInfo(accountId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_idcard_info -> {
                // An open application in state 1, 50 or -50 with a known id sends the user to the
                // modify screen with the full application parameters; otherwise the choice depends
                // only on whether the account's identity card is completed (0 goes to the photo
                // screen).
                val account = userService?.getAccountLogin() ?: return
                if (!applyId.isNullOrEmpty()) {
                    if (applyState == 1) {
                        ARHelper.routerTo(buildRouteParams(), "/real_name/modify/activity")
                        return
                    } else if (applyState == 50) {
                        ARHelper.routerTo(buildRouteParams(), "/real_name/modify/activity")
                        return
                    } else if (applyState == -50) {
                        ARHelper.routerTo(buildRouteParams(), "/real_name/modify/activity")
                        return
                    }
                }
                if (account.isIdentityCardCompleted() == 0) {
                    val params = HashMap<String, Any>(3)
                    params["from_type"] = 8
                    ARHelper.routerTo(params, "/real_name/photo/activity")
                } else {
                    val params = HashMap<String, Any>()
                    params["from_type"] = 8
                    ARHelper.routerTo(params, "/real_name/register/activity")
                }
            }

            R.id.rl_bank_card_info -> {
                BossTrackHelper.trackTouchEvent("EVENT_BANK_CARD")
                val account = userService?.getAccountLogin() ?: return
                // Bank card status picks the screen: 0 opens the card info, 1 the request screen,
                // and any other value the upload screen marked with STATE_OTHER.
                when (account.isBankCardCompleted()) {
                    0 -> {
                        val params = HashMap<String, Any>()
                        params["from_type"] = 8
                        ARHelper.routerTo(params, "/bank_card/info/activity")
                    }
                    1 -> {
                        val params = HashMap<String, Any>()
                        params["from_type"] = 8
                        ARHelper.routerTo(params, "/bank_card/request/activity")
                    }
                    else -> {
                        val params = HashMap<String, Any>()
                        params["from_type"] = 8
                        params["state"] = STATE_OTHER
                        ARHelper.routerTo(params, "/bank_card/upload/activity")
                    }
                }
            }

            R.id.rl_work_certificate -> {
                BossTrackHelper.trackTouchEvent("EVENT_WORK_CARD")
                val params = HashMap<String, Any>()
                params["from_type"] = 8
                ARHelper.routerTo(params, "/work/work/activity")
            }
        }
    }

    /**
     * The owner app never shows the health bar; otherwise it appears only for a valid certificate
     * with a known day count of 30 or fewer.
     */
    private fun updateHealthNotify() {
        if (AppConfigHelper.isOwnerApp()) return
        val account = userService?.getAccountLogin() ?: return

        if (account.healthCertificateIsOk && account.healthCertificateEffectDays != null) {
            val days = account.healthCertificateEffectDays!!
            // For example, 12 days shows the reminder filled with 12, 0 or a negative count shows
            // the expired message, and 45 hides the bar.
            if (days <= 30) {
                healthBarView.setNotifyType(2)
                val message = if (days <= 0) {
                    resources.getString(R.string.health_certificate_expired)
                } else {
                    String.format(resources.getString(R.string.health_certificate_expriation_reminder),
                        account.healthCertificateEffectDays)
                }
                healthBarView.setTitle(message)
                healthBarView.setTitleClickListener(HealthCertificateClickListener())
                healthBarView.showContainer()
            } else {
                healthBarView.hideContainer()
            }
        } else {
            healthBarView.hideContainer()
        }
    }

    /**
     * Presenter callback after the account is reloaded; it repeats the onCreate steps that depend
     * on account data.
     */
    override fun onAccountRefreshed() {
        refreshAccountInfo()
        updateHealthNotify()
    }

    /**
     * A null identityInfo clears all four fields, which hides the notice bar because no type
     * branch then matches.
     */
    override fun showIdentityInfo(identityInfo: IdentityInfo?) {
        applyType = identityInfo?.type
        applyState = identityInfo?.state
        cardEffectDays = identityInfo?.idcardEffectDays
        applyId = identityInfo?.id
        updateNotifyBar()
    }

    /**
     * Only the type and state are cleared; applyId and cardEffectDays keep their last values, but
     * the cleared state alone stops onClick from redirecting to the modify screen.
     */
    override fun onIdentityLoadFailed() {
        notifyBarView.hideContainer()
        applyType = null
        applyState = null
    }

    // Shows the notice that matches the type and state of the current identity application.
    private fun updateNotifyBar() {
        // Hidden first so that a type or state with no matching branch leaves the bar hidden
        // rather than showing the previous notice.
        notifyBarView.hideContainer()
        // Built once here, so each listener holds the application values as they were when this
        // notice was drawn.
        val params = buildRouteParams()
        when (applyType) {
            10 -> {
                when (applyState) {
                    1 -> {
                        notifyBarView.setNotifyType(2)
                        notifyBarView.setTitle(resources.getString(R.string.name_need_change))
                        notifyBarView.setTitleClickListener(NameNeedChangeClickListener(params))
                    }
                    50 -> {
                        notifyBarView.setNotifyType(1)
                        notifyBarView.setTitle(resources.getString(R.string.name_approve_pending))
                        notifyBarView.setTitleClickListener(null)
                    }
                    100 -> {
                        notifyBarView.setNotifyType(2)
                        notifyBarView.setTitle(resources.getString(R.string.identity_info_modify_approved))
                        notifyBarView.setTitleClickListener(null)
                    }
                    -50 -> {
                        notifyBarView.setNotifyType(3)
                        notifyBarView.setTitle(resources.getString(R.string.name_apply_reject_need_change))
                        notifyBarView.setTitleClickListener(NameApplyRejectClickListener(params))
                    }
                    else -> {}
                }
                // For types 10 and 20 the container is shown after the inner when for every state,
                // including states with no matching branch; types 30, 40 and 25 show it only
                // inside their state-1 branch.
                notifyBarView.showContainer()
            }

            20 -> {
                when (applyState) {
                    1 -> {
                        notifyBarView.setNotifyType(2)
                        notifyBarView.setTitle(resources.getString(R.string.id_card_need_change))
                        notifyBarView.setTitleClickListener(IdCardNeedChangeClickListener(params))
                    }
                    50 -> {
                        notifyBarView.setNotifyType(1)
                        notifyBarView.setTitle(resources.getString(R.string.id_card_approve_pending))
                        notifyBarView.setTitleClickListener(null)
                    }
                    100 -> {
                        notifyBarView.setNotifyType(2)
                        notifyBarView.setTitle(resources.getString(R.string.identity_info_modify_approved))
                        notifyBarView.setTitleClickListener(null)
                    }
                    -50 -> {
                        notifyBarView.setNotifyType(3)
                        notifyBarView.setTitle(resources.getString(R.string.id_card_apply_reject_need_change))
                        notifyBarView.setTitleClickListener(IdCardApplyRejectClickListener(params))
                    }
                    else -> {}
                }
                notifyBarView.showContainer()
            }

            30 -> {
                when (applyState) {
                    1 -> {
                        notifyBarView.setNotifyType(2)
                        // A day count above 1 uses the expire wording and 1 or less uses the
                        // expired wording, so 5 reads expire and 0 reads expired; an unknown count
                        // falls back to expire.
                        val daysText = if (cardEffectDays != null) {
                            if (cardEffectDays!! > 1) getString(R.string.expire)
                            else getString(R.string.expired)
                        } else {
                            getString(R.string.expire)
                        }
                        val title = String.format(
                            Locale.getDefault(),
                            getString(R.string.id_card_expired_need_change),
                            daysText
                        )
                        notifyBarView.setTitle(title)
                        notifyBarView.setTitleClickListener(IdCardExpiredClickListener(params))
                        notifyBarView.showContainer()
                    }
                    100 -> {
                        notifyBarView.hideContainer()
                    }
                    else -> {}
                }
            }

            40 -> {
                when (applyState) {
                    1 -> {
                        notifyBarView.setNotifyType(2)
                        notifyBarView.setTitle(resources.getString(R.string.id_card_temporary))
                        notifyBarView.setTitleClickListener(TemporaryIdCardClickListener(params))
                        notifyBarView.showContainer()
                    }
                    100 -> {
                        notifyBarView.hideContainer()
                    }
                    else -> {}
                }
            }

            25 -> {
                when (applyState) {
                    1 -> {
                        notifyBarView.setNotifyType(2)
                        // This notice uses a fixed literal title instead of a string resource.
                        notifyBarView.setTitle("您的姓名或者身份证号码有变更，重新实名认证 >>")
                        // Unlike the other listeners, this one reads applyId when tapped, so it
                        // uses the current id rather than the one present when the notice was
                        // drawn.
                        notifyBarView.setTitleClickListener(object : NotifyBarView.OnTitleClickListener {
                            override fun onClick(v: View) {
                                val params = HashMap<String, Any>(1)
                                params["apply_id"] = applyId ?: ""
                                ARHelper.routerTo(params, "/real_name/face/input/activity")
                            }
                        })
                        notifyBarView.showContainer()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Null fields become defaults (empty id, type and state 0), and from_type is always 8. For
     * example, type 30 with state 1 and no day count gives apply_type 30, apply_state 1 and
     * card_effect_days Int.MAX_VALUE.
     */
    private fun buildRouteParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>(3)
        params["apply_id"] = applyId ?: ""
        params["apply_type"] = applyType ?: 0
        params["apply_state"] = applyState ?: 0
        // Only expiry applications carry the day count, so the modify screen receives
        // card_effect_days just for type 30.
        if (applyType == 30) {
            params["card_effect_days"] = cardEffectDays ?: Int.MAX_VALUE
        }
        params["from_type"] = 8
        return params
    }

    /**
     * The notice-bar listeners up to TemporaryIdCardClickListener all open the modify screen with
     * the parameters captured when the notice was built.
     */
    class NameNeedChangeClickListener(private val params: HashMap<String, Any>) :
        NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            ARHelper.routerTo(params, "/real_name/modify/activity")
        }
    }

    class NameApplyRejectClickListener(private val params: HashMap<String, Any>) :
        NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            ARHelper.routerTo(params, "/real_name/modify/activity")
        }
    }

    class IdCardNeedChangeClickListener(private val params: HashMap<String, Any>) :
        NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            ARHelper.routerTo(params, "/real_name/modify/activity")
        }
    }

    class IdCardApplyRejectClickListener(private val params: HashMap<String, Any>) :
        NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            ARHelper.routerTo(params, "/real_name/modify/activity")
        }
    }

    class IdCardExpiredClickListener(private val params: HashMap<String, Any>) :
        NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            ARHelper.routerTo(params, "/real_name/modify/activity")
        }
    }

    class TemporaryIdCardClickListener(private val params: HashMap<String, Any>) :
        NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            ARHelper.routerTo(params, "/real_name/modify/activity")
        }
    }

    /**
     * Needs no application state: it opens the health-certificate screen with only from_type 8.
     */
    class HealthCertificateClickListener : NotifyBarView.OnTitleClickListener {
        override fun onClick(v: View) {
            val params = HashMap<String, Any>()
            params["from_type"] = 8
            ARHelper.routerTo(params, "/work/health/activity")
        }
    }
}
