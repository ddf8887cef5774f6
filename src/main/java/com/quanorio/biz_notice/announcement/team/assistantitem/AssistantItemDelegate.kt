/*
 * Binds one row of a notice list for notices of type 60. The adapter asks isForViewType whether a
 * row belongs here, inflates the returned layout, then calls convert, which fills the row from the
 * Notice's summary info and extra data. A tap on the card passes the whole Notice to the
 * OnNoticeClickListener given at construction.
 */
package com.quanorio.biz_notice.announcement.team.assistantitem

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
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.bean.notice.Notice

/**
 * 团队小助手消息条目
 */
class AssistantItemDelegate(listener: OnNoticeClickListener, notices: List<Notice>?) : ItemViewDelegate<Any> {
    private var listener: OnNoticeClickListener?
    private var activity: Activity?
    private var notices: List<Notice>?

    init {
        // If the listener is also an Activity it is kept here as well; otherwise activity stays
        // null.
        activity = listener as? Activity
        this.listener = listener
        this.notices = notices
    }

    /**
     * The adapter must pass only Notice objects here and to isForViewType; any other item makes
     * the cast throw ClassCastException.
     */
    override fun convert(holder: ViewHolder, o: Any, i: Int) {
        bindItem(holder, o as Notice, i)
    }

    override fun isForViewType(o: Any, i: Int): Boolean {
        return isAssistantItem(o as Notice, i)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_notice_item_team_assistent_list
    }

    /**
     * Only type 60 matches; the position argument plays no part.
     */
    fun isAssistantItem(item: Notice, i: Int): Boolean {
        return item.type == 60
    }

    fun bindItem(holder: ViewHolder, notice: Notice, i: Int) {
        val cardView = holder.getView<CardView>(R.id.card_view)
        val ivDot = holder.getView<ImageView>(R.id.iv_dot)
        val tvMsgDate = holder.getView<TextView>(R.id.tv_msg_date)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvTeamName = holder.getView<TextView>(R.id.tv_team_name)
        val tvSummary = holder.getView<TextView>(R.id.tv_summary)
        val tvDetail = holder.getView<TextView>(R.id.tv_detail)
        val viewLine = holder.getView<View>(R.id.view_line)
        ivDot.visibility = if (notice.isRead) View.GONE else View.VISIBLE
        tvMsgDate.text = BossDateUtils.formatNoticeDate(notice.messageSummaryInfo?.createdAt)
        tvStatus.text = notice.messageSummaryInfo?.title
        tvSummary.text = notice.messageSummaryInfo?.content
        // The team name is put into the format string resource; TextHelper supplies its default
        // text when extraData or teamName is null.
        tvTeamName.text = String.format(Utils.getApp().getString(R.string.base_resources_team_name),
            TextHelper.getDefaultUnkonwText(notice.extraData?.teamName))
        tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_start))
        viewLine.visibility = View.VISIBLE
        tvDetail.visibility = View.VISIBLE
        // Each bind replaces the card's click listener, so a recycled view always reports the
        // notice it was last bound to.
        cardView.setOnClickListener(View.OnClickListener { v ->
            if (null != listener) {
                listener!!.onNoticeClick(notice)
            }
        })
    }

    interface OnNoticeClickListener {
        fun onNoticeClick(notice: Notice?)
    }
}
