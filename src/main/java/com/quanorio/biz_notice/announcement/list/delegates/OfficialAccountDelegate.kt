/*
 * Renders notices of type 80 as cards in the same multi-type adapter. The adapter picks this
 * delegate through isForViewType, and convert casts the item to Notice and passes it to bind. bind
 * shows a red dot while the notice is unread, and fills in the formatted date, the title, the
 * content and the first media image. Card clicks go to the listener, which, when it is an
 * Activity, is also the context for image loading.
 */
package com.quanorio.biz_notice.announcement.list.delegates

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.bean.notice.Notice

/**
 * 官方账号消息
 */
class OfficialAccountDelegate(
    listener: OfficialAccountListener,
    private val notices: MutableList<Notice>?
) :
    ItemViewDelegate<Any> {
    /**
     * This is null unless the listener is an Activity, and then bind skips image loading.
     */
    private val activity = listener as? Activity
    private var listener: OfficialAccountListener? = listener
    override fun isForViewType(item: Any, position: Int): Boolean {
        return isOfficialAccountType(item as Notice, position)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_notice_item_message_official_accounts
    }

    /**
     * The position is ignored, and only type 80 matches.
     */
    fun isOfficialAccountType(item: Notice, position: Int): Boolean {
        return item.type == 80
    }

    override fun convert(holder: ViewHolder, item: Any, position: Int) {
        bind(holder, (item as Notice), position)
    }

    fun bind(holder: ViewHolder, item: Notice, position: Int) {
        val cvContent = holder.getView<CardView>(R.id.cv_content)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val dividerSpace = holder.getView<View>(R.id.divider_space)
        val ivRedDot = holder.getView<View>(R.id.iv_dot)


        val isRead = item.isRead
        // The dot is visible only while the notice is unread.
        ivRedDot.visibility = if (isRead) View.GONE else View.VISIBLE

        tvTime.text = BossDateUtils.formatNoticeDate(item.messageSummaryInfo?.createdAt)
        tvTitle.text = item.messageSummaryInfo?.title
        val messageSummaryContent = item.messageSummaryInfo?.content
        // Null or empty content hides the text view, so no blank line takes up space.
        if (messageSummaryContent.isNullOrEmpty()) {
            tvContent.visibility = View.GONE

        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = messageSummaryContent
        }

        val mediaInfoList = item.mediaInfoList
        // Only the first media entry is loaded, using its URL directly rather than a thumbnail.
        if (mediaInfoList != null && mediaInfoList.isNotEmpty()) {
            if (activity != null) {
                ivImg.visibility = View.VISIBLE
                Glide.with(activity)
                    .load(mediaInfoList[0].url)
                    .placeholder(R.mipmap.base_resources_ic_place_holder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivImg)
            }
        } else {
            ivImg.visibility = View.GONE
        }
        // The click handler is set again on each bind, so a recycled card reports its current
        // item.
        cvContent.setOnClickListener {
            notifyItemClick( this, item,it)
        }
        // The divider is shown only under the last row. With 3 notices, that is position 2.
        dividerSpace.visibility = if (position == notices!!.size - 1) View.VISIBLE else View.GONE
    }

    private fun notifyItemClick(delegate: OfficialAccountDelegate, item: Notice, it: View?) {
        delegate.listener?.onOfficialAccountClick(item)
    }


    interface OfficialAccountListener {

        fun onOfficialAccountClick(item: Notice)
    }
}
