/*
 * Runs the new-contract screen. onCreate reads a team id and an account id from the launching
 * intent, then sets the title and a notify bar. The submit button follows the selected state of
 * the start-date image. Submitting passes both ids and the app context to RevokeContractPresenter,
 * which reports back through RevokeContractView. On onRevokeSuccess the screen routes to the
 * completed screen and closes itself.
 */
package com.quanorio.owner.ui.team.manage.member.contract

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.manage.member.contract.a.RevokeContractPresenter
import com.quanorio.owner.ui.team.manage.member.contract.a.RevokeContractView
import com.quanorio.owner.view.richview.NotifyBarView

class NewContractActivity : MvpActivity<RevokeContractView, RevokeContractPresenter>(), RevokeContractView {
    companion object {
        const val EXTRA_TEAM_ID = "teamId"
        const val EXTRA_ACCOUNT_ID = "accountId"
    }

    /**
     * Both ids stay null if the intent lacks the matching extra, and revokeContract then sends an
     * empty string instead.
     */
    private var teamId: String? = null
    private var accountId: String? = null

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.iv_contract_start_date)
    lateinit var mStartDateIv: ImageView

    @BindView(R.id.btn_submit)
    lateinit var mConfimBtn: Button

    @BindView(R.id.notify)
    lateinit var mNotifyBarView: NotifyBarView

    override fun createPresenter(): RevokeContractPresenter {
        return RevokeContractPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_contract
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are read before any request can be made, and the view setup calls follow
        // super.onCreate because they touch the bound lateinit views.
        readIntentExtras()
        showTitle()
        setupNotifyBar()
    }

    @OnClick(R.id.btn_submit, R.id.iv_back, R.id.iv_contract_start_date)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit -> {
                revokeContract()
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_contract_start_date -> {
                toggleStartDate()
            }
        }
    }

    private fun revokeContract() {
        // The !! throws if appContext is null, and a null presenter skips the request without any
        // message.
        presenter?.revokeContract(teamId ?: "", accountId ?: "", appContext!!)
    }

    private fun readIntentExtras() {
        // Callers must put both extras under these names.
        teamId = intent.getStringExtra(EXTRA_TEAM_ID)
        accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID)
    }

    private fun showTitle() {
        mTitleTv.text = getString(R.string.new_contract)
    }

    private fun setupNotifyBar() {
        mNotifyBarView.setNotifyType(3)
        mNotifyBarView.setTitle(resources.getString(R.string.biz_real_name_change_identity_info_tip_title))
        mNotifyBarView.setSubTitle(resources.getString(R.string.new_contract_info_tip_subtitle))
        // Type, title and subtitle are all set before show(), so the bar appears already filled
        // in.
        mNotifyBarView.show()
    }

    private fun toggleStartDate() {
        // Example: the first tap selects the image and enables submit, and a second tap clears
        // both again.
        mStartDateIv.isSelected = !mStartDateIv.isSelected
        mConfimBtn.isEnabled = mStartDateIv.isSelected
    }

    override fun onRevokeSuccess() {
        OwnerRouter.navigateToContractCompleted()
        finish()
    }
}
