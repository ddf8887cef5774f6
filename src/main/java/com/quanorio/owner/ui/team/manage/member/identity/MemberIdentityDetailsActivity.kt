/*
 * Shows the details of one member's identity-change application and lets the owner approve, reject
 * or delete it. onCreate reads the "map_params" map from the intent, sets the title from its
 * apply_type and wires a RecyclerView whose adapter and two delegates all share the `items` list.
 * onResume asks the presenter to load the detail by apply_id, and showDetail refills that shared
 * list and picks the buttons from the returned state. Approve and delete confirm through one
 * reused BossAlterDialog before calling submitAudit, and onAuditSubmitted closes the screen.
 * Reject passes the ids to another screen instead.
 */
package com.quanorio.owner.ui.team.manage.member.identity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.adapter.MultiItemTypeAdapter
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.manage.member.identity.adapter.FormItem
import com.quanorio.owner.ui.team.manage.member.identity.adapter.FormItemDelegate
import com.quanorio.owner.ui.team.manage.member.identity.adapter.ImageItemDelegate
import com.quanorio.owner.ui.team.manage.member.identity.verify.IdentityDetailPresenter
import com.quanorio.owner.ui.team.manage.member.identity.verify.IdentityDetailView
import com.quanorio.owner.view.dialog.BossAlterDialog
import java.util.Locale

class MemberIdentityDetailsActivity : MvpActivity<IdentityDetailView, IdentityDetailPresenter>(), IdentityDetailView {

    companion object{
        private val TAG = MemberIdentityDetailsActivity::class.java.simpleName
    }

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv : TextView

    @BindView(R.id.rv_identity_list)
    lateinit var mIdentityInfoRv: RecyclerView

    @BindView(R.id.cl_apply)
    lateinit var mApplyCl : ConstraintLayout

    @BindView(R.id.btn_apply)
    lateinit var mApplyBtn : Button

    @BindView(R.id.btn_reject)
    lateinit var mRejectBtn : Button

    /**
     * Built once in initRecyclerView; showDetail only tells it to redraw after the shared list
     * changes.
     */
    private var adapter : MultiItemTypeAdapter<FormItem>? = null

    private var layoutManager : LinearLayoutManager? = null

    /**
     * The adapter and both delegates get this same list instance, so it must be changed in place;
     * assigning a new list would leave them showing the old rows.
     */
    private var items : ArrayList<FormItem>? = null

    private var params : HashMap<String,Any>? = null

    /**
     * Null until the first showDetail, so updateButtons matches no branch before data arrives.
     */
    private var state : Int? = null

    /**
     * One dialog is shared by the approve and delete flows; each flow resets its text and listener
     * every time it is shown.
     */
    private var dialog : BossAlterDialog? = null

    private var identityInfo : IdentityInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_identity_update_details
    }

    override fun initData() {

    }

    override fun createPresenter(): IdentityDetailPresenter {
        return IdentityDetailPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the title, the presenter's type and every id getter read from
        // params.
        initParams()
        initTitle()
        initRecyclerView()
    }

    private fun initRecyclerView(){
        if (items == null){
            items = arrayListOf()
        }
        layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mIdentityInfoRv.layoutManager = layoutManager
        adapter = MultiItemTypeAdapter(this,items)
        adapter!!.addItemViewDelegate(FormItemDelegate(this,items))
        adapter!!.addItemViewDelegate(ImageItemDelegate(this,items))
        mIdentityInfoRv.adapter = adapter
        // Passes 0 when the intent carries no Int apply_type.
        presenter?.setIdentityType(getApplyType())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only the first, so the list and buttons reflect the latest
        // server state.
        presenter?.loadDetail(getApplyIdParam())
    }

    override fun showDetail(list: ArrayList<FormItem>?,response: IdentityInfo) {
        identityInfo = response
        state = response.state
        // Clearing and refilling keeps the list instance the adapter holds; a null list throws
        // here.
        items!!.clear()
        items!!.addAll(list!!)
        adapter?.notifyDataSetChanged()
        updateButtons()
    }

    private fun updateButtons(){
        // Only states 50, 1, 100 and -50 change the bar; any other state leaves it as it was.
        // State 50 shows both buttons, 1 shows only the second one relabelled delete, and 100 or
        // -50 hide the bar.
        when (state){
            50 -> {
                mApplyCl.visibility = View.VISIBLE
                mApplyBtn.visibility = View.VISIBLE
                mRejectBtn.visibility = View.VISIBLE
                mRejectBtn.text = getString(R.string.reject)
            }
            100,-50 -> {
                mApplyCl.visibility = View.GONE
            }
            1 -> {
                mApplyCl.visibility = View.VISIBLE
                mApplyBtn.visibility = View.GONE
                mRejectBtn.visibility = View.VISIBLE
                mRejectBtn.text = getString(R.string.delete)
            }
        }
    }

    override fun onAuditSubmitted() {
        finish()
    }

    @OnClick(R.id.iv_back,R.id.btn_apply,R.id.btn_reject)
    fun onClick(view: View){
        when (view.id){
            R.id.iv_back -> finish()
            R.id.btn_apply -> showApplyDialog()
            R.id.btn_reject -> {
                // The same button means reject for every state except 1, where updateButtons
                // relabels it as delete.
                if (state != 1){
                    val map = HashMap<String,Any?>(2)
                    map["team_id"] = getTeamIdParam()
                    map["apply_id"] = getApplyIdParam()
                    map["apply_type"] = getApplyType()
                    // The next screen receives a state of -50 and this one closes right away, so
                    // it is not reloaded afterwards.
                    map["apply_state"] = -50
                    OwnerRouter.navigateToTeamMemberReject(map)
                    finish()
                }else{
                    showDeleteDialog()
                }
            }
        }

    }

    private fun showDeleteDialog(){
        if (dialog == null){
            dialog = BossAlterDialog(appContext!!)
        }
        dialog!!.show()
        // Content is set after show(), so each call overwrites whatever text the shared dialog
        // showed last.
        dialog!!.setContentGravity(Gravity.START)
        dialog!!.setContent(getString(R.string.delete_confirm_title))
        dialog!!.setSubContent(String.format(Locale.getDefault(),getString(R.string.delete_confirm_subtitle),getTypeDescription(getApplyType())))
        dialog!!.setConfirmTextRes(R.string.confirmed)
        dialog!!.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener{
            override fun onConfirm() {
                // Sends state -101 with an empty remark; the screen closes only when the presenter
                // reports back through onAuditSubmitted.
                presenter?.submitAudit(getApplyIdParam(),getTeamIdParam(), -101, "")
                dialog!!.dismiss()
            }

            override fun onCancel() {
                dialog!!.dismiss()
            }
        })
    }

    private fun showApplyDialog(){
        if (dialog == null){
            dialog = BossAlterDialog(appContext!!)
        }
        dialog!!.show()
        dialog!!.setContentGravity(Gravity.START)
        dialog!!.setContent(getString(R.string.apply_confirm_title))
        // Type 10 puts the applicant's name in the subtitle, and every other type puts the card
        // number. Either falls back to an empty string if the detail has not loaded yet.
        val subTitle = if (getApplyType() == 10){
            String.format(Locale.getDefault(),getString(R.string.apply_name_confirm_subtitle),identityInfo?.name?:"")
        }else{
            String.format(Locale.getDefault(),getString(R.string.apply_card_number_confirm_subtitle),identityInfo?.identityCardId?:"")
        }
        dialog!!.setSubContent(subTitle)
        dialog!!.setConfirmTextRes(R.string.confirmed)
        dialog!!.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener{
            override fun onConfirm() {
                // Approval sends state 100 with an empty remark.
                presenter?.submitAudit(getApplyIdParam(),getTeamIdParam(), 100, "")
                dialog!!.dismiss()
            }

            override fun onCancel() {
                dialog!!.dismiss()
            }
        })
    }

    /**
     * Used only for the delete subtitle; types without a branch here, such as 25, give an empty
     * string.
     */
    private fun getTypeDescription(type: Int) : String {
        return when(type){
            10 -> {
                getString(R.string.change_type_name)
            }
            20 -> {
                getString(R.string.change_type_id_card_number)
            }
            30 -> {
                getString(R.string.biz_real_name_change_type_id_card_expire_modify)
            }
            40 -> {
                getString(R.string.biz_real_name_change_type_id_card_change_to_normal)
            }
            else -> {
                ""
            }
        }
    }

    private fun initTitle(){
        // Type 25 has a title here but no branch in getTypeDescription. A missing type (0) leaves
        // the title blank.
        val title = when(getApplyType()){
            10 -> {
                getString(R.string.change_name_details)
            }
            20 -> {
                getString(R.string.change_card_number_details)
            }
            25 -> {
                getString(R.string.biz_real_name_chang_type_re_auth)
            }
            30 -> {
                getString(R.string.change_card_expire_details)
            }
            40 -> {
                getString(R.string.change_card_temporary_details)
            }
            else -> {
                ""
            }
        }
        mTitleTv.text = title
    }

     private fun initParams(){
         // A missing extra or one that is not a HashMap leaves params null, so each getter below
         // falls back to its default.
         params = intent.getSerializableExtra("map_params") as? HashMap<String,Any>
     }

    private fun getApplyIdParam() : String{
        return params?.get("apply_id") as? String ?: ""
    }

    private fun getTeamIdParam() : String {
        return params?.get("team_id") as? String ?: ""
    }

    private fun getApplyType(): Int{
        return params?.get("apply_type") as? Int ?: 0
    }

}
