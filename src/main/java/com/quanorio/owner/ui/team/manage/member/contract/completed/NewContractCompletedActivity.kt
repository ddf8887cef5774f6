/*
 * Shows a confirmation page after a contract request succeeds. onCreate sets the success title and
 * hides the back arrow, and the completed button closes the activity.
 */
package com.quanorio.owner.ui.team.manage.member.contract.completed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.quanorio.owner.R
import com.quanorio.owner.base.BaseActivity

class NewContractCompletedActivity : BaseActivity() {

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.iv_back)
    lateinit var mBackIv: ImageView

    override fun getLayoutId(): Int {
        return R.layout.activity_new_contract_completed
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSuccessTitle()
    }

    /**
     * Only delegates to BaseActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    @OnClick(R.id.btn_completed)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_completed -> {
                finish()
            }
        }
    }

    private fun showSuccessTitle() {
        mTitleTv.text = getString(R.string.new_contract_success)
        // With the back arrow gone, btn_completed is the way out on the screen itself.
        mBackIv.visibility = View.GONE
    }
}
