/*
 * Shows an archive's base info in a details screen backed by a custom-id presenter. onCreate
 * inflates the binding and caches its text views, sets the title, and reads the team account map
 * id from the intent params. It then fills the fields from the archive service's info. The
 * platform id field is filled later by a posted task, which either asks the presenter to load the
 * custom id (returned through showCustomIdInfo) or writes default text when no id is present. The
 * cached views and mTeamAccountMapId are shared state, so initViews and loadParams must run before
 * fillArchiveInfo.
 */
package com.quanorio.biz_archive.archive.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_archive.R
import com.quanorio.biz_archive.archive.details.customid.CustomIdPresenter
import com.quanorio.biz_archive.archive.details.customid.CustomIdView
import com.quanorio.biz_archive.databinding.BizArchiveActivityArchiveDetailsBinding

class ArchiveDetailsActivity : MvpActivity<CustomIdView, MvpPresenter<CustomIdView>>(), View.OnClickListener, CustomIdView {
    override fun createPresenter(): MvpPresenter<CustomIdView> {
        return createDetailsPresenter()
    }

    lateinit var mTitleTv: TextView
    lateinit var mName: TextView
    lateinit var mMobileNo: TextView
    lateinit var mAreaTv: TextView
    lateinit var mPhoneTv: TextView
    lateinit var mEducationTv: TextView
    lateinit var mInternalRecomTv: TextView
    lateinit var mPlatformIDEt: TextView
    lateinit var mCooperationDateTv: TextView
    lateinit var mEffectiveDateTv: TextView

    private var mBinding: BizArchiveActivityArchiveDetailsBinding? = null

    private var mTeamAccountMapId: String? = null
    /**
     * Both services are looked up by route path when the activity is constructed, and each stays
     * null if the lookup yields nothing.
     */
    private val mUserService: UserService? = ARHelper.getService("/user/login/service") as UserService?
    private val mArchiveService: ArchiveService? = ARHelper.getService("/user/archive/service") as ArchiveService?

    private val binding: BizArchiveActivityArchiveDetailsBinding
        get() = mBinding!!

    override fun contentView(): Int {
        return R.layout.biz_archive_activity_archive_details
    }

    protected fun createDetailsPresenter(): CustomIdPresenter {
        return CustomIdPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: later steps read the lateinit views and mTeamAccountMapId, and reading an
        // uninitialised lateinit view would throw.
        initViews()
        initTitle()
        loadParams()
        fillArchiveInfo()
    }

    private fun initViews() {
        mBinding = BizArchiveActivityArchiveDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Each non-null assertion throws if the inflated layout lacks that view.
        mTitleTv = binding.includeTitle!!.tvTitle!!
        binding.includeTitle!!.ivBack!!.setOnClickListener(this)
        mName = binding.tvName!!
        mMobileNo = binding.tvMobileNo!!
        mAreaTv = binding.tvArea!!
        mPhoneTv = binding.tvInstancyPhone!!
        mEducationTv = binding.tvEducation!!
        mInternalRecomTv = binding.tvRecommendation!!
        mPlatformIDEt = binding.tvTripartitePlatformId!!
        mCooperationDateTv = binding.tvCooperationDate!!
        mEffectiveDateTv = binding.tvContractEffectiveDate!!
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.archive_base_info)
    }

    private fun loadParams() {
        val params = ARHelper.getParamsMap(intent)
        mTeamAccountMapId = ARHelper.getStrFromParamsMap(params, "team_account_map_iD")
    }

    private fun fillArchiveInfo() {
        // Without the service or its archive info the method returns early, so every field stays
        // blank and the platform id is never loaded.
        val archiveInfo = mArchiveService?.getArchiveInfo() ?: return
        this.mName.text = archiveInfo.staffInfo?.name
        this.mMobileNo.text = archiveInfo.staffInfo?.phone
        this.mAreaTv.text = archiveInfo.staffInfo?.oftenAddress
        this.mPhoneTv.text = archiveInfo.staffInfo?.emergencyContactPhone
        this.mEducationTv.text = archiveInfo.staffInfo?.education
        // For example, channel id 5002 becomes the personal recommendations string, while null or
        // an unrecognised id gives an empty string.
        this.mInternalRecomTv.text = recruitmentChannelName(archiveInfo.staffInfo?.recruitmentChannelId)
        this.mCooperationDateTv.text = archiveInfo.staffInfo?.entryDate
        this.mEffectiveDateTv.text = archiveInfo.staffInfo?.signedDate
        // Posting defers the lookup until the title view's queued task runs on the UI thread,
        // after onCreate has returned.
        mTitleTv.post { loadDetailsOrDefault(this@ArchiveDetailsActivity) }
    }

    companion object {

        private val TEAM_ACCOUNT_MAP_ID = "teamAccountMapID"

        // Loads the custom id when a team account map id is present, else shows the default text
        private fun loadDetailsOrDefault(activity: ArchiveDetailsActivity) {
            if (!activity.mTeamAccountMapId.isNullOrEmpty()) {
                // The cast matches what createPresenter returns, and the non-null assertion on the
                // id cannot fail because the check above rejected null and empty values.
                val presenter = activity.mvpPresenter as CustomIdPresenter?
                presenter?.loadCustomId(activity.mTeamAccountMapId!!)
            } else {
                // This branch is reached with a null or empty id, which is passed to
                // getDefaultText as is.
                activity.mPlatformIDEt.text = TextHelper.getDefaultText(activity.mTeamAccountMapId)
            }
        }
    }

    private fun recruitmentChannelName(channelId: Int?): String {
        return when (channelId) {
            5001 -> getString(R.string.the_third_party)
            5002 -> getString(R.string.personal_recommendations)
            5003 -> getString(R.string.other)
            5004 -> getString(R.string.go_to_sign)
            5005 -> getString(R.string.internal_recommendation)
            5006 -> getString(R.string.three_party_promotion_platform)
            else -> ""
        }
    }

    /**
     * Presenter callback; a null result passes a null id info to getCustomIdText.
     */
    override fun showCustomIdInfo(customIdInfo: CustomIdInfo?) {
        mPlatformIDEt.text = TextHelper.getCustomIdText(customIdInfo?.idInfo)
    }
}
