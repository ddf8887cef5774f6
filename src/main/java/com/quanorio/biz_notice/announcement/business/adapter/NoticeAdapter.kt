/*
 * Renders notices of type 60 as review-result cards in a multi-type list. isForViewType selects
 * matching items, and convert hands each one to bindItem. bindItem fills every text field and
 * first hides the optional rows. It then reveals those rows and colours the status according to
 * extraData.individualState. Card taps reach the OnNoticeClickListener only for failed reviews
 * (state -100). Any other tap is dropped.
 */
package com.quanorio.biz_notice.announcement.business.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.lordebex.util.Utils
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.bean.notice.Notice

class NoticeAdapter(
    private val listener: OnNoticeClickListener, private val notices: List<Notice>?
) :
    ItemViewDelegate<Notice> {

    /**
     * Set in init: it holds the listener when the listener is an Activity, and null otherwise.
     */
    private val activity: Activity?
    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_notice_item_register_list
    }

    override fun isForViewType(item: Notice, position: Int): Boolean {
        return isForNotice(item, position)
    }

    override fun convert(holder: ViewHolder, item: Notice, position: Int) {
        bindItem(holder, item, position)
    }

    /**
     * Only the item's type field decides; position is not consulted, so a Notice whose type is 60
     * always goes to this delegate.
     */
    fun isForNotice(item: Notice, position: Int): Boolean {
        return item.type == 60
    }

    fun bindItem(holder: ViewHolder, notice: Notice, position: Int) {
        val cardView = holder.getView<CardView>(R.id.card_view)
        val iv_dot = holder.getView<ImageView>(R.id.iv_dot)
        val tvDate = holder.getView<TextView>(R.id.tv_msg_date)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvSummary = holder.getView<TextView>(R.id.tv_summary) //消息内容
        val tvFailureReason = holder.getView<TextView>(R.id.tv_failure_reason) //审核失败原因
        val tvSubmitDate = holder.getView<TextView>(R.id.tv_submit_date)
        val tvReviewDate = holder.getView<TextView>(R.id.tv_review_date)
        val tvDetail = holder.getView<TextView>(R.id.tv_detail)
        val viewLine = holder.getView<View>(R.id.view_line)
        // The unread dot shows only while the notice is unread.
        iv_dot.visibility = if (notice.isRead) View.GONE else View.VISIBLE
        tvDate.text = BossDateUtils.formatNoticeDate(notice.messageSummaryInfo?.createdAt)
        tvStatus.text = notice.messageSummaryInfo?.title
        tvSummary.text = notice.messageSummaryInfo?.content
        // The submit, review and failure texts are all filled on every bind. Only visibility
        // decides which of them the user sees.
        tvSubmitDate.text =
            String.format(Utils.getApp().getString(R.string.base_resources_submit_time), notice.extraData?.submitAt)
        tvReviewDate.text =
            String.format(Utils.getApp().getString(R.string.base_resources_review_time), notice.extraData?.checkTime)

        tvFailureReason.text = String.format(
            Utils.getApp().getString(R.string.base_resources_failure_reason),
            notice.extraData?.reason
        )


        // Rows are reused across notices, so these four views are hidden on every bind before the
        // state branch shows them again. Without this reset, a row last used for a failed notice
        // would keep its reason and detail lines for a notice in another state.
        tvSubmitDate.visibility = View.GONE
        tvFailureReason.visibility = View.GONE
        viewLine.visibility = View.GONE
        tvDetail.visibility = View.GONE

        // 100: review passed, -100: review failed
        when (notice.extraData?.individualState) {
            // For any state other than 100 or -100, including a null extraData, none of the
            // branches run and the four views stay hidden.
            100 -> {
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp(),
                        R.color.text_main_complete
                    )
                )
                // The !! makes a non-null otherChannel a precondition here; if it is null, binding
                // throws. The submit date shows only when otherChannel is false.
                tvSubmitDate.visibility = if (notice.extraData?.otherChannel!!) View.GONE else View.VISIBLE
            }
            -100 -> {
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp(),
                        R.color.text_failure
                    )
                )
                tvSubmitDate.visibility = if (notice.extraData?.otherChannel!!) View.GONE else View.VISIBLE
                // With otherChannel false, a failed review shows both the submit date and the
                // reason. With it true, both stay hidden, but the divider and detail row still
                // show.
                tvFailureReason.visibility = if (!notice.extraData?.otherChannel!!) View.VISIBLE else View.GONE
                viewLine.visibility = View.VISIBLE
                tvDetail.visibility = View.VISIBLE
            }
        }

        // Each bind replaces the previous click handler, so the lambda always captures the notice
        // currently bound to this row.
        cardView.setOnClickListener { v -> onCardClick(notice, v) }
    }

    private fun onCardClick(notice: Notice, v: View) {
        // Only failed reviews reach the listener. For example, a card with state 100 returns here
        // and nothing happens.
        if (notice.extraData?.individualState != -100)
            return
        listener.onNoticeClick(notice)
    }


    interface OnNoticeClickListener {
        fun onNoticeClick(notice: Notice)
    }

    init {
        activity = listener as? Activity
    }
}
