/*
 * A dialog with a title, content text, a scrolling list of team names and cancel/confirm buttons,
 * built on BaseDialog with the layout that contentView returns. Construction finds the views first
 * and then builds the list, because the adapter setup needs the RecyclerView reference. The list
 * is backed by a single ArrayList that setTeamNameList clears and refills; the height is then
 * capped for long lists and the EmptyWrapper around the adapter is notified. Button taps dismiss
 * the dialog before calling the optional Listener.
 */
package com.quanorio.biz_cost_agent.sign

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.DensityUtils
import com.quanorio.base_component.base.BaseDialog
import com.quanorio.biz_cost_agent.R

/**
 * Dialog showing a list of team names.
 */
class TeamListDialog(activity: Activity) : BaseDialog(activity), View.OnClickListener {

    private var callback: TeamListDialog.Listener? = null

    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView

    /**
     * Created once in initRecyclerView and handed to the adapter; later updates change its
     * contents instead of replacing it.
     */
    private var teamNames: ArrayList<String>? = null
    private var adapter: BaseCommonAdapter<String>? = null
    private var emptyWrapper: EmptyWrapper? = null

    init {
        initViews()
        initRecyclerView()
    }

    override fun contentView(): Int {
        return R.layout.biz_cost_agent_dialog_bank_card_change_success
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        mRecyclerView = findViewById(R.id.rl_list)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        teamNames = arrayListOf()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = object : BaseCommonAdapter<String>(activity, R.layout.biz_cost_agent_item_team_name, teamNames) {

            // Only writes the name into tv_team_name; position is unused.
            override fun convert(holder: ViewHolder, teamName: String, position: Int) {
                holder.getView<TextView>(R.id.tv_team_name).text = teamName
            }
        }
        initEmptyView()
        // The wrapper, not the plain adapter, is attached, so the empty view set on it takes part
        // in the list.
        mRecyclerView.adapter = emptyWrapper
    }

    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)

        // Inflated against mRecyclerView without attaching, so its layout params are built for the
        // list's parent type.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.base_resources_layout_empty, mRecyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(activity.getString(R.string.no_team))
        emptyWrapper!!.setEmptyView(emptyView)
    }

    /**
     * The names are copied into teamNames; passing an empty list clears every row before the
     * wrapper is notified.
     */
    fun setTeamNameList(teamNameList: List<String>) {
        teamNames?.clear()
        teamNames?.addAll(teamNameList)
        updateListHeight()
        emptyWrapper?.notifyDataSetChanged()
    }

    /**
     * Only more than six names changes the height, which becomes six 30 dp rows plus 20 dp; for
     * example 8 names give 200 dp converted to pixels, while six or fewer leave the layout params
     * untouched.
     */
    private fun updateListHeight() {
        if (!teamNames.isNullOrEmpty()) {
            if (teamNames!!.size > 6) {
                var layoutParams = mRecyclerView.layoutParams
                layoutParams.height = DensityUtils.dip2px(30.0f) * 6 + DensityUtils.dip2px(20.0f)
                mRecyclerView.layoutParams = layoutParams
            }
        }
    }

    fun setTitleRes(@StringRes textRes: Int) {
        tvTitle.setText(textRes)
    }

    fun setTitleText(text: String) {
        tvTitle.setText(text)
    }

    fun setContent(@StringRes textRes: Int) {
        tvContent.setText(textRes)
    }


    fun setContentText(text: String) {
        tvContent.setText(text)
    }


    fun hideCancel() {
        tvCancel.visibility = View.GONE
    }

    fun hideTitle() {
        tvTitle.visibility = View.GONE
    }

    fun hideContent() {
        tvContent.visibility = View.GONE
    }

    fun hideConfirm() {
        tvConfirm.visibility = View.GONE
    }


    fun setConfirmText(text: String) {
        tvConfirm.text = text
    }

    fun setConfirmTextRes(@StringRes textRes: Int) {
        tvConfirm.setText(textRes)
    }

    fun setCancelText(text: String) {
        tvCancel.text = text
    }

    fun setCancelTextRes(@StringRes textRes: Int) {
        tvCancel.setText(textRes)
    }

    fun setDismissOnBack(dismissOnBack: Boolean) {
        // The back-press choice is mapped directly onto setCancelable.
        setCancelable(dismissOnBack)
    }

    fun setCallback(callback: TeamListDialog.Listener) {
        this.callback = callback
    }

    /**
     * The dialog is dismissed before the callback runs, and with no callback set a tap just closes
     * it.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.tv_cancel -> {
                dismiss()
                callback?.onCancel()
            }
            R.id.tv_confirm -> {
                dismiss()
                callback?.onConfirm()
            }
        }
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

}
