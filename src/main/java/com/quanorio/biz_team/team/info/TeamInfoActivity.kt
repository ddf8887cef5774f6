/*
 * Shows one team's details and lets the user go on to apply to join it. During onCreate the
 * activity inflates its view binding, reads a "map_params" map from the intent, sets up the submit
 * button, and then queues a detail request to the presenter. The presenter answers through
 * showTeamDetail, which stores the TeamDetail, fills the labels and enables the submit button. A
 * submit click passes the ids, source type and merchant name to the apply route. initViews must
 * run first, because the later steps touch the lateinit views, and parseIntent must run before the
 * fetch, which needs teamId.
 */
package com.quanorio.biz_team.team.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.helper.EnumHelper
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_team.R
import com.quanorio.biz_team.databinding.BizTeamActivityTeamInfoBinding
import com.quanorio.biz_team.team.info.presenter.TeamInfoPresenter
import com.quanorio.biz_team.team.info.presenter.TeamInfoView

class TeamInfoActivity : MvpActivity<TeamInfoView, MvpPresenter<TeamInfoView>>(), View.OnClickListener, TeamInfoView {

    companion object {
        private const val TAG = "TeamInfoActivity"

        /**
         * These keys name entries in the incoming intent map, and the same key strings are reused
         * in the map sent to the apply route.
         */
        private const val KEY_FROM_TYPE = "from_type"
        private const val KEY_TEAM_ID = "team_id"
        private const val KEY_TEAM_INVITATION_ID = "team_invitation_id"
        private const val KEY_INVITOR_ACCOUNT_ID = "invitor_account_id"
        private const val KEY_IS_VISIBLE = "isVisible"
    }
    private lateinit var binding: BizTeamActivityTeamInfoBinding

    lateinit var titleTv: TextView
    lateinit var merchantCodeImg: ImageView
    lateinit var teamNameTv: TextView
    lateinit var teamIdTv: TextView
    lateinit var merchantNameTv: TextView
    lateinit var merchantIdTv: TextView
    lateinit var industryTv: TextView
    lateinit var platformTv: TextView
    lateinit var supplierTv: TextView
    lateinit var cityTv: TextView
    lateinit var bizDistrictTv: TextView
    lateinit var busMainTv: TextView
    lateinit var submitBtn: Button

    /**
     * parseIntent fills these fields. teamDetail stays null until the presenter delivers a result.
     */
    private var invitationId: String? = null
    private var teamId: String? = null
    private var invitorAccountId: String? = null
    private var visible: Boolean? = null
    private var teamDetail: TeamDetail? = null
    private var fromType: Int? = null

    override fun createPresenter(): MvpPresenter<TeamInfoView> {
        return newPresenter()
    }

    protected fun newPresenter(): TeamInfoPresenter = TeamInfoPresenter(this)

    override fun contentView() = R.layout.biz_team_activity_team_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        initTitle()
        parseIntent()
        updateSubmitButton()

        fetchTeamInfoDelayed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.btn_submit -> {
                //申请加入团队点击埋点
                BossTrackHelper.trackTouchEvent("EVENT_APPLY_JOIN_TEAM")
                val mapParamsHM = HashMap<String, Any?>(6)
                // fromType cannot be null here, because parseIntent falls back to 4.
                mapParamsHM[KEY_FROM_TYPE] = fromType!!
                mapParamsHM[KEY_TEAM_ID] = teamId ?: ""
                mapParamsHM[KEY_TEAM_INVITATION_ID] = invitationId ?: ""
                mapParamsHM["team_invitor_account_id"] = invitorAccountId ?: ""
                // The button is disabled until bindTeamDetail enables it, so a click only gets
                // here once teamDetail has been set.
                mapParamsHM["merchant_name"] = teamDetail!!.merchantInfo?.mechantName ?: ""
                ARHelper.routerTo(mapParamsHM, "/team/apply/activity")

                if (fromType == 4) {
                    //来源类型为4时，申请后关闭当前页面
                    finish()
                }
            }
        }
    }

    private fun initViews() {

        binding = BizTeamActivityTeamInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        titleTv = binding.includeTitle.tvTitle
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        merchantCodeImg = binding.teamInfoMerchantCodeImg
        teamNameTv = binding.tvTeamName
        teamIdTv = binding.tvTeamId
        merchantNameTv = binding.tvMerchantName
        merchantIdTv = binding.tvMerchantId
        industryTv = binding.tvIndustry
        platformTv = binding.tvPlatform
        supplierTv = binding.tvSupplier
        cityTv = binding.tvCity
        bizDistrictTv = binding.tvBusinessDistrict
        busMainTv = binding.tvBusinessMain
        submitBtn = binding.btnSubmit

    }

    private fun initTitle() {
        titleTv.text = getString(R.string.team_info)
    }


    private fun updateSubmitButton() {
        // The button starts disabled and waits for loaded data. It is shown only when "is_show" is
        // exactly true, so a missing or non-Boolean value hides it.
        submitBtn.isEnabled = false
        submitBtn.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    private fun parseIntent() {
        val mapParams = intent.getSerializableExtra("map_params") as? HashMap<String, Any?>

        // The safe cast means a missing map, a missing key or a non-Int value gives 4. For
        // example, a Long 2 fails "as? Int" and becomes 4.
        fromType = mapParams?.get(KEY_FROM_TYPE) as? Int ?: 4

        teamId = mapParams?.get(KEY_TEAM_ID) as? String

        invitationId = mapParams?.get(KEY_TEAM_INVITATION_ID) as? String

        invitorAccountId = mapParams?.get("team_invitor_account_id") as? String

        visible = mapParams?.get("is_show") as? Boolean
    }

    private fun fetchTeamInfo(activity: TeamInfoActivity) {
        // A null presenter skips the load. A presenter of another type makes this cast throw, and
        // teamId!! throws if the intent carried no String "team_id".
        val presenter = activity.mvpPresenter as TeamInfoPresenter?
        presenter?.loadTeamDetail(activity.teamId!!)
    }

    private fun fetchTeamInfoDelayed() {
        val activity = this@TeamInfoActivity
        // post queues the load on the view's message queue, so it runs after onCreate returns
        // rather than inside it.
        titleTv.post {
            fetchTeamInfo(activity)
        }
    }

    private fun bindTeamDetail() {
        teamNameTv.text = teamDetail!!.teamName
        teamIdTv.text = teamDetail!!.teamID
        merchantNameTv.text = teamDetail!!.merchantInfo?.mechantName
        merchantIdTv.text = teamDetail!!.merchantInfo?.mechantID
        // The industry code is mapped to an enum name, and an unknown code shows an empty string.
        industryTv.text = EnumHelper.getIndustryCodesEnumByCode(teamDetail!!.industryCode)?.name ?: ""
        platformTv.text = teamDetail!!.platformName
        supplierTv.text = teamDetail!!.supplierName
        cityTv.text = teamDetail!!.cityName
        bizDistrictTv.text = teamDetail!!.bizDistrictName
        busMainTv.text = teamDetail?.thirdPartInfo?.name ?: ""
        // Enabling the button here is what allows onClick to dereference teamDetail.
        submitBtn.isEnabled = true
        // The merchant code picks a badge image. Any other code, or null, hides the image.
        when (teamDetail?.merchantInfo?.mechantCode) {
            "DaYiYuan" -> {
                merchantCodeImg.visibility = View.VISIBLE
                merchantCodeImg.setImageResource(R.mipmap.biz_team_ic_worke_dayiyuan)
            }
            "KeJiSi" -> {
                merchantCodeImg.visibility = View.VISIBLE
                merchantCodeImg.setImageResource(R.mipmap.biz_team_ic_woke_kejisi)
            }
            else -> {
                merchantCodeImg.visibility = View.GONE
            }
        }
    }

    override fun showTeamDetail(teamDetail: TeamDetail) {
        // The detail is kept in a field so that onClick can later read the merchant name from it.
        this.teamDetail = teamDetail
        bindTeamDetail()
    }

    /**
     * When there is no data the screen stays as it is, with empty labels and the submit button
     * still disabled.
     */
    override fun showNoData() {
    }

}
