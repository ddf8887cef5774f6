/*
 * Presents a dialog with a title, a message, a list of team names, and cancel and confirm buttons,
 * reporting the pressed button through DialogCallback. The init block inflates the binding, binds
 * views, attaches click listeners and sets up the list, so every later setter only updates views
 * that are already bound. Team names live in one ArrayList handed to TeamNameAdapter, which is
 * wrapped in an EmptyWrapper. The wrapper is the adapter attached to the RecyclerView and carries
 * a no-team empty view. setTeamNames refills that same list and refreshes the wrapper.
 */
package com.quanorio.biz_bank_card.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.DensityUtils
import com.quanorio.base_widget.view.dialog.ActivityDialog
import com.quanorio.biz_bank_card.R
import com.quanorio.biz_bank_card.databinding.BizBankCardDialogBankCardChangeSuccessBinding

class BankCardChangeSuccessDialog
    (activity: Activity) : ActivityDialog(activity), View.OnClickListener {
    private var binding: BizBankCardDialogBankCardChangeSuccessBinding? = null
    private var teamAdapter: BaseCommonAdapter<String>? = null
    // This is the same list instance given to TeamNameAdapter. setTeamNames fills it in place, and
    // it is never reassigned after initRecyclerView.
    private var teamNames: ArrayList<String>? = null
    private var emptyWrapper: EmptyWrapper? = null

    private var titleText: TextView? = null
    private var contentText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    // Optional; clicks still dismiss the dialog when no callback is set.
    private var callback: DialogCallback? = null

    interface DialogCallback {
        fun onCancel()
        fun onConfirm()
    }

    init {
        binding = BizBankCardDialogBankCardChangeSuccessBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding?.root!!)
        bindViews()
        bindListeners()
        initRecyclerView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.biz_bank_card_dialog_bank_card_change_success
    }

    private fun bindViews() {
        titleText = binding?.tvTitle
        contentText = binding?.tvContent
        recyclerView = binding?.rlList
        cancelButton = binding?.tvCancel
        confirmButton = binding?.tvConfirm
    }

    private fun bindListeners() {
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        teamNames = ArrayList()

        recyclerView?.layoutManager = LinearLayoutManager(getActivity())
        // teamNames must be created before this line so the adapter receives the non-null list
        // that setTeamNames later fills.
        teamAdapter = TeamNameAdapter(getActivity(), R.layout.biz_bank_card_item_team_name, teamNames)
        initEmptyView()
        // initEmptyView must run first because it creates emptyWrapper around teamAdapter. The
        // wrapper, not teamAdapter itself, is what gets attached.
        recyclerView?.adapter = emptyWrapper
    }

    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(teamAdapter)
        val emptyView = LayoutInflater.from(getActivity()).inflate(
            R.layout.base_resources_layout_empty, recyclerView, false
        )
        (emptyView.findViewById<View>(R.id.tv_empty) as TextView).text =
            getActivity().getString(R.string.no_team)
        emptyWrapper!!.setEmptyView(emptyView)
    }

    fun setTeamNames(teamNameList: List<String>) {
        teamNames?.clear()
        teamNames?.addAll(teamNameList)
        adjustListHeight()
        // Notifies the wrapper because it is the adapter the RecyclerView holds.
        emptyWrapper?.notifyDataSetChanged()
    }

    private fun adjustListHeight() {
        // A null or empty list leaves the list height as it is.
        if (teamNames?.isNotEmpty() != true) {
            return
        }
        // Six or fewer names leave layoutParams untouched. With seven or more, the height is fixed
        // to DensityUtils.dip2px(30F) times six plus DensityUtils.dip2px(20F); for example, 60 * 6
        // + 40 = 400 if those calls return 60 and 40. Further rows then scroll within that height.
        if (teamNames!!.size > 6) { // 超过6条时固定列表高度
            val lp: ViewGroup.LayoutParams? = recyclerView?.layoutParams
            lp?.height = DensityUtils.dip2px(30F) * 6 + DensityUtils.dip2px(20F)
            recyclerView?.layoutParams = lp
        }
    }

    fun setTitleResId(resId: Int) {
        // Each text and visibility setter below checks its view for null and does nothing when the
        // view is not bound.
        if (titleText != null) {
            titleText!!.setText(resId)
        }
    }

    fun setTitleText(title: String) {
        if (titleText != null) {
            titleText!!.text = title
        }
    }

    fun setContentResId(resId: Int) {
        if (contentText != null) {
            contentText!!.setText(resId)
        }
    }

    fun setContentText(title: String) {
        if (contentText != null) {
            contentText!!.text = title
        }
    }

    fun hideCancelButton() {
        if (cancelButton != null) {
            cancelButton!!.visibility = View.GONE
        }
    }

    fun hideTitle() {
        if (titleText != null) {
            titleText!!.visibility = View.GONE
        }
    }

    fun hideContent() {
        if (contentText != null) {
            contentText!!.visibility = View.GONE
        }
    }

    fun hideConfirmButton() {
        if (confirmButton != null) {
            confirmButton!!.visibility = View.GONE
        }
    }

    fun setConfirmText(title: String) {
        if (confirmButton != null) {
            confirmButton!!.text = title
        }
    }

    fun setConfirmResId(resId: Int) {
        if (confirmButton != null) {
            confirmButton!!.setText(resId)
        }
    }

    fun setCancelText(title: String) {
        if (cancelButton != null) {
            cancelButton!!.text = title
        }
    }

    fun setCancelResId(resId: Int) {
        if (cancelButton != null) {
            cancelButton!!.setText(resId)
        }
    }

    // 设置true 可使用取消键和点击空白问题内部dialog
    fun setDismissable(isDismissable: Boolean) {
        // 设置true 可使用取消键和点击空白问题内部dialog
        setCancelable(isDismissable)
    }

    fun setCallback(callback: DialogCallback) {
        this.callback = callback
    }

    // Both buttons dismiss the dialog before notifying the callback, so the callback runs with the
    // dialog already dismissed.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                dismiss()
                callback?.onCancel()
            }
            R.id.tv_confirm -> {
                dismiss()
                callback?.onConfirm()
            }
            else -> {

            }
        }
    }
}
