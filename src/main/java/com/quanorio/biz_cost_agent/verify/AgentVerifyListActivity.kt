/*
 * Shows the agent verify list as three tabs, each backed by an AgentVerifyListFragment built with
 * a status value and the team, business district and stuff IDs read from the intent's JSON params.
 * onCreate inflates the binding, sets the title and reads the params. It then finishes if any ID
 * is missing, and builds the pages only otherwise. Listeners tie the TabLayout and the ViewPager
 * in both directions, so swiping a page and tapping a tab stay in step. The back icon closes the
 * screen.
 */
package com.quanorio.biz_cost_agent.verify

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_cost_agent.R
import com.quanorio.biz_cost_agent.databinding.BizCostAgentActivityAgentVerifyListBinding
import com.quanorio.biz_cost_agent.verify.adapter.VerifyTabPagerAdapter

/**
 *@ClassName AgentVerifyListActivity
 *@Description 代理商审核列表
 *  参数：团队id、商圈id、员工id
 *  审核页tab包含：待审核（状态50），已通过(状态100)，已拒绝（状态20）
 */
class AgentVerifyListActivity : BaseActivity() ,View.OnClickListener{
    companion object {
        private val TAG = AgentVerifyListActivity::class.java.simpleName
    }

    /**
     * Set in onCreate; getBinding throws if it is called before then.
     */
    private var binding: BizCostAgentActivityAgentVerifyListBinding? = null
    private fun getBinding() = binding!!

    //团队id
    private var teamId: String? = null

    //商圈id
    private var bizDistrictId: String? = null

    //员工id
    private var stuffId: String? = null

    private val fragments: MutableList<AgentVerifyListFragment> = ArrayList()
    /**
     * Returns 0 because the layout is set from the view binding in onCreate.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizCostAgentActivityAgentVerifyListBinding.inflate(LayoutInflater.from(this))
        setContentView(getBinding().root)
        setupTitle()
        checkRequiredParams()
        // finish() does not stop onCreate, so this check skips setupViews, whose !! on the IDs
        // would throw when a param is missing.
        if (isFinishing) {
            return
        }
        setupViews()
    }

    private fun checkRequiredParams() {
        val paramsMapFromIntentByJson = ARHelper.getParamsMapFromIntentByJson(intent)
            stuffId=ARHelper.getStrFromParamsMap(paramsMapFromIntentByJson,"stuff_id")
            bizDistrictId = ARHelper.getStrFromParamsMap(paramsMapFromIntentByJson , "biz_district_id")
            teamId = ARHelper.getStrFromParamsMap(paramsMapFromIntentByJson , "team_id")
        // Any one of the three IDs being null or empty is enough to close the screen.
        if (teamId.isNullOrEmpty() || bizDistrictId.isNullOrEmpty() || stuffId.isNullOrEmpty()){
            finish()
        }
    }

    private fun setupViews() {
        getBinding().titleBar.ivBack.setOnClickListener(this)
        if (TextUtils.isEmpty(teamId)){
            finish()
        }

        //初始化ViewPager的三个页面
        fragments.add(AgentVerifyListFragment.newInstance(50,teamId!! ,bizDistrictId!! ,stuffId!!))
        fragments.add(AgentVerifyListFragment.newInstance(100,teamId!! ,bizDistrictId!! ,stuffId!!))
        fragments.add(AgentVerifyListFragment.newInstance(20,teamId!! ,bizDistrictId!! ,stuffId!!))
        getBinding().memberTabs.addTab(getBinding().memberTabs.newTab().setText(R.string.pending))
        getBinding().memberTabs.addTab(getBinding().memberTabs.newTab().setText(R.string.agreed))
        getBinding().memberTabs.addTab(getBinding().memberTabs.newTab().setText(R.string.rejected_2))

        val adapter = VerifyTabPagerAdapter(supportFragmentManager, null, fragments)
        getBinding().memberPager.adapter = adapter
        // With three pages and a limit of 3, every page stays alive, so each list keeps its state
        // when the user switches tabs.
        getBinding().memberPager.offscreenPageLimit = fragments.size
        // Swiping the pager selects the matching tab, and the next line makes a tab tap move the
        // pager.
        getBinding().memberPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(getBinding().memberTabs))
        getBinding().memberTabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(getBinding().memberPager))
    }

    private fun setupTitle() {
        getBinding().titleBar.tvTitle.text = getString(R.string.biz_cost_agent_info_verify)
    }

    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view.
        when(v!!.id){
            R.id.iv_back->{
                finish()
            }
        }
    }
}
