/*
 * Shows one coach suggestion passed in through the router params map under "source". onCreate
 * reads it, inflates the view binding and caches the text views, then fills them with the
 * creator's name, an avatar letter, the formatted creation time and the advice text. The steps
 * must run in that order because showSuggest writes to views that bindViews assigns. The back
 * arrow in the included title bar closes the screen.
 */
package com.jay.biz_personal_education.personaleducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.jay.biz_personal_education.R
import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.jay.biz_personal_education.databinding.BizPersonalEducationActivityPersonalEducationDetailsBinding
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.util.TextHelper

class PersonalEducationDetailsActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: BizPersonalEducationActivityPersonalEducationDetailsBinding
    /**
     * Set only by readSuggestFromIntent; it is null when the "source" entry is missing or is not a
     * CoachSuggest.
     */
    private var suggest: CoachSuggest? = null

    lateinit var tvTitle:TextView
    lateinit var tvAvatar:TextView
    lateinit var tvName:TextView
    lateinit var tvTime:TextView
    lateinit var tvContent:TextView

    override fun contentView(): Int {
        return R.layout.biz_personal_education_activity_personal_education_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not stop onCreate, so with no suggestion bindViews and showSuggest still
        // run; showSuggest reads the suggestion only through safe calls.
        readSuggestFromIntent()
        bindViews()
        showSuggest()
    }

    private fun readSuggestFromIntent() {
        val paramsMap: Map<String, Any?> = ARHelper.getParamsMap(intent)
        suggest = paramsMap["source"] as? CoachSuggest
        if (suggest == null) {
            finish()
        }
    }

    private fun bindViews() {
        binding = BizPersonalEducationActivityPersonalEducationDetailsBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        setContentView(binding.root)
        tvTitle = binding.includeTitle.tvTitle
        tvAvatar = binding.tvAvatar
        tvName = binding.tvName
        tvTime = binding.tvTime
        tvContent = binding.tvContent
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    private fun showSuggest() {
        tvTitle.text = getString(R.string.biz_personal_education_advice)
        val name = TextHelper.getDefaultEmptyText(suggest?.creatorInfo?.name)
        // Avatar shows the last character of the creator's name
        val shortName = if (name.isNotEmpty()) name.substring(name.length - 1) else ""
        tvAvatar.text = shortName
        tvName.text = name
        tvTime.text = BossDateUtils.formatNoticeDate(suggest?.createdAt)
        tvContent.text = suggest?.advise
    }

    override fun onClick(view: View) {
        when(view.id){
            // The back arrow in the included title layout is the only view registered with this
            // listener.
            R.id.iv_back -> finish()
            else-> {

            }
        }
    }
}
