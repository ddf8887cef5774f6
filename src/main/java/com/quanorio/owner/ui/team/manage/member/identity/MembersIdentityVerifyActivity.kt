/*
 * Shows a team's identity-change applications in four tabs, each a MembersIdentityVerifyFragment
 * for one state code: 1, 50, 100 and -50, the same codes the details screen switches its buttons
 * on. The team id comes from the team_id query parameter when the intent has a data URI, otherwise
 * from the "map_params" extra. Without a team id the activity finishes before building any page.
 * Tabs and fragments are added in the same order, so tab index i shows fragment i.
 */
package com.quanorio.owner.ui.team.manage.member.identity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import com.quanorio.owner.R
import com.quanorio.owner.base.BaseActivity
import com.quanorio.owner.ui.home.adapter.TabPagerAdapter

class MembersIdentityVerifyActivity : BaseActivity() {

    companion object{
        private val TAG = MembersIdentityVerifyActivity::class.java.simpleName
    }

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.tl_member)
    lateinit var tlMember: TabLayout

    @BindView(R.id.vp_member)
    lateinit var vpMember: ViewPager

    private var params : HashMap<String,Any>? = null

    private var teamId : String? = null

    /**
     * Filled once in initFragments; its order must match the tab order in initTabs.
     */
    private var fragments = mutableListOf<MembersIdentityVerifyFragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_members_apply
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()
        initIntentParams()
        initViewPager()
    }

    private fun initIntentParams() {
        val uri = intent.data
        // A data URI takes priority; params stays null in that case and is not consulted.
        uri?.let {
            teamId = uri.getQueryParameter("team_id")
        }?:run{
            params = intent.getSerializableExtra("map_params") as? HashMap<String,Any>
            teamId = getTeamIdParam()
        }
    }

    private fun initViewPager(){
        // Returning here keeps the teamId!! calls in initFragments from running on a missing id.
        if (TextUtils.isEmpty(teamId)){
            finish()
            return
        }
        initFragments()
        initTabs()
        val adapter = TabPagerAdapter(supportFragmentManager,null,fragments)
        vpMember.adapter = adapter
        // Keeps all four fragments alive instead of recreating them when swiping between tabs.
        vpMember.offscreenPageLimit = fragments.size
        // These two listeners keep swipes and tab taps in step in both directions.
        vpMember.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tlMember))
        tlMember.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(vpMember))
        // Opens on the second page, whose fragment was built with state 50.
        vpMember.currentItem = 1
    }

    private fun initTabs() {
        tlMember.run {
            addTab(tlMember.newTab().setText(R.string.pending_2))
            addTab(tlMember.newTab().setText(R.string.pending_review))
            addTab(tlMember.newTab().setText(R.string.agreed))
            addTab(tlMember.newTab().setText(R.string.rejected_2))
        }
    }

    private fun initFragments() {
        fragments.run {
            add(MembersIdentityVerifyFragment.newInstance(teamId!!,1))
            add(MembersIdentityVerifyFragment.newInstance(teamId!!,50))
            add(MembersIdentityVerifyFragment.newInstance(teamId!!,100))
            add(MembersIdentityVerifyFragment.newInstance(teamId!!,-50))
        }
    }

    private fun initTitle(){
        val title = getString(R.string.review_identity_update)
        mTitleTv.text = title
    }

    private fun getTeamIdParam() : String {
        // Returns an empty string when params or the entry is missing, which initViewPager treats
        // as no team.
        return params?.get("team_id") as? String ?: ""
    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View){
        when (view.id){
            R.id.iv_back -> finish()
        }

    }

}
