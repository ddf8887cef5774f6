/*
 * Shows the finished state after applying to join a team. It reads a from_type value from the
 * launching intent, sets the title and hides back navigation. The completed button routes to the
 * selected team list with that value and then finishes this screen.
 */
package com.quanorio.biz_team.team.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_team.R
import com.quanorio.biz_team.databinding.BizTeamActivitySelectedTeamListCompletedBinding
import java.util.HashMap

class ApplyTeamCompletedActivity : BaseActivity(), View.OnClickListener {

    private var _binding: BizTeamActivitySelectedTeamListCompletedBinding? = null
    /**
     * Non-null accessor, valid only after initViews has inflated the binding.
     */
    private val binding get() = _binding!!
    lateinit var backIv: ImageView
    lateinit var titleTv: TextView

    private var fromType: Int? = null

    override fun contentView(): Int {
        return R.layout.biz_team_activity_selected_team_list_completed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run first because it assigns the lateinit titleTv and backIv that
        // setupTitleBar uses.
        initViews()
        readFromType()
        setupTitleBar()
        // 关闭侧滑返回
        setSwipeBackEnable(false)
    }

    private fun initViews() {
        _binding = BizTeamActivitySelectedTeamListCompletedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        titleTv = binding.includeTitle.tvTitle
        backIv = binding.includeTitle.ivBack

        binding.includeTitle.ivBack.setOnClickListener(this)

        binding.btnCompleted.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()

            R.id.btn_completed -> {
                val params = HashMap<String, Any?>(4)
                // fromType is never null here because readFromType always assigns a value, falling
                // back to 4.
                params[FROM_TYPE_KEY] = fromType!!
                ARHelper.routerTo(params, "/team/selected/list/activity")
                finish()
            }
        }
    }

    private fun setupTitleBar() {
        titleTv.text = getString(R.string.apply_join_team)
        // Hiding the back icon, together with the disabled swipe back, leaves the completed button
        // as the on-screen exit.
        backIv.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    private fun readFromType() {
        // Reads the HashMap stored under map_params. For example, {from_type=2} gives 2, while a
        // missing extra, a non-map extra or a non-Int value gives 4.
        fromType = (intent.getSerializableExtra("map_params") as? HashMap<String, Any?>)?.let {
            it[FROM_TYPE_KEY] as? Int
        } ?: 4
    }

    companion object {
        private const val TAG = "ApplyTeamCompletedActivity"
        private const val FROM_TYPE_KEY = "from_type"
    }
}
