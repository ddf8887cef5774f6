/*
 * Shows one coach suggestion, received as a parcelable under the "data" extra, on a read-only
 * screen. onCreate closes the activity when the extra is missing; otherwise bindSuggest fills the
 * title, an avatar letter, the creator's name, the formatted creation time and the advice text.
 * The back button finishes the activity.
 */
package com.quanorio.owner.ui.personaleducation

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.R
import com.quanorio.owner.base.BaseActivity

class PersonalEducationDetailsActivity : BaseActivity() {
    private var coachSuggest: CoachSuggest? = null
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.tv_avatar)
    lateinit var tvAvatar: TextView
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView
    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coachSuggest = intent?.getParcelableExtra("data")
        // bindSuggest runs only when a suggestion was received; without one the screen closes
        // without binding anything.
        if(coachSuggest == null) finish() else bindSuggest()
    }

    private fun bindSuggest() {
        tvTitle.text = "指导建议"
        var avatar = ""
        var name = TextHelper.getDefaultEmptyText(coachSuggest?.creatorInfo?.name)
        // The avatar is the last character of the name, so a two-character name "AB" gives "B";
        // the empty check keeps substring from being called with index -1.
        if (name.isNotEmpty()) {
            avatar = name.substring(name.length-1)
        }
        tvAvatar.text = avatar
        tvName.text = name
        tvTime.text = BossDateUtils.formatNoticeDate(coachSuggest?.createdAt)
        tvContent.text = coachSuggest?.advise
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_education_details
    }

    override fun initData() {

    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            //返回
            R.id.iv_back -> finish()
            else -> {
            }
        }
    }
}
