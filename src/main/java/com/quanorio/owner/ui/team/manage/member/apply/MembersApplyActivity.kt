/*
 * Hosts three MemberApplyFragment pages for one team in a ViewPager that stays in step with a
 * TabLayout. onCreate sets the title. Then initTabs reads the team id and team account map id from
 * the launching Intent. If the team id is empty it closes the screen; otherwise it creates one
 * fragment per state value, each with a matching tab. Tapping a tab moves the pager, and swiping a
 * page selects the tab.
 */
package com.quanorio.owner.ui.team.manage.member.apply

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.tabs.TabLayout
import com.jay.base_video.R
import com.quanorio.owner.base.BaseActivity
import com.quanorio.owner.ui.home.adapter.TabPagerAdapter

class MembersApplyActivity : BaseActivity() {

    private var teamId: String? = null
    private var teamAccountMapId: String? = null

    /**
     * The fragment at index i pairs with the i-th tab added in initTabs, so both orders must stay
     * aligned.
     */
    private val fragments: MutableList<MemberApplyFragment> = ArrayList()

    @BindView(com.quanorio.owner.R.id.tl_member)
    lateinit var tlMember: TabLayout

    @BindView(com.quanorio.owner.R.id.vp_member)
    lateinit var vpMember: ViewPager

    @BindView(R.id.tv_title)
    lateinit var mTitleTv:TextView

    companion object MembersApplyActivityCompanion{

        private const val KEY_TEAM_ID = "teamId"
        private const val KEY_TEAM_ACCOUNT_MAP_ID = "teamAccountMapID"
        private val TAG = MembersApplyActivity::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return com.quanorio.owner.R.layout.activity_members_apply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()
        initTabs()
    }

    private fun initTabs() {
        teamId = intent.getStringExtra(KEY_TEAM_ID)
        teamAccountMapId = intent.getStringExtra(KEY_TEAM_ACCOUNT_MAP_ID)
        // With no team id no page can load, so the activity closes before any fragment or tab is
        // created.
        if(TextUtils.isEmpty(teamId)){
            finish()
            return
        }
        // The state values 10, 100 and -50 go to the pending, agreed and rejected tabs in that
        // order; teamAccountMapId is asserted non-null here.
        fragments!!.add(MemberApplyFragment.newInstance(teamId!!, 10,teamAccountMapId!!))
        fragments!!.add(MemberApplyFragment.newInstance(teamId!!, 100,teamAccountMapId!!))
        fragments!!.add(MemberApplyFragment.newInstance(teamId!!, -50,teamAccountMapId!!))

        tlMember.addTab(
            tlMember.newTab().setText(
                com.quanorio.owner.R.string.pending
            )
        )
        tlMember.addTab(
            tlMember.newTab().setText(
                com.quanorio.owner.R.string.agreed
            )
        )
        tlMember.addTab(
            tlMember.newTab().setText(
                com.quanorio.owner.R.string.rejected
            )
        )

        val fm: FragmentManager = supportFragmentManager
        val adapter = TabPagerAdapter(fm, null, fragments)

        vpMember.setAdapter(adapter)
        // With the limit equal to the page count of 3, every page stays alive, so switching tabs
        // does not rebuild the fragments.
        vpMember.setOffscreenPageLimit(fragments!!.size)
        // The two listeners sync both ways: a swipe selects the matching tab, and a tab tap sets
        // the pager item.
        vpMember.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tlMember))
        tlMember.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(vpMember))
    }

    private fun initTitle() {
        mTitleTv.text = getString(com.quanorio.owner.R.string.members_apply)
    }

    /**
     * The back icon closes the screen; other view ids fall through the when and do nothing.
     */
    @OnClick(com.quanorio.owner.R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            com.quanorio.owner.R.id.iv_back-> {
                finish()
            }

        }
    }

    override fun initData() {
    }
}
