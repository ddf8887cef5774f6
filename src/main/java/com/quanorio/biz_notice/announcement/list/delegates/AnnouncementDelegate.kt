/*
 * Renders notices of type 60 or 70 as cards in a multi-type list adapter. The adapter calls
 * isForViewType to choose this delegate, and convert casts the item and hands it to bind. bind
 * compares the sender id with the current account id from the token service to choose a layout. A
 * notice from someone else shows the sender on the left and a read or unread label. The user's own
 * notice puts the sender on the right and shows a read-progress bar with a count. The listener
 * receives card clicks and, when it is an Activity, also serves as the Glide context, while
 * notices decides which row gets the bottom divider.
 */
package com.quanorio.biz_notice.announcement.list.delegates

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.lordebex.util.MediaFileUtil
import com.lordebex.util.SpanUtils
import com.lordebex.util.Utils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.bean.notice.Notice

/**
 * 群发公告 和 会议通知
 */
class AnnouncementDelegate(
    listener: AnnouncementListener,
    private val notices: MutableList<Notice>?
) :
    ItemViewDelegate<Any> {
    /**
     * Looked up through the router when the delegate is built. If it is null, myUserId in bind is
     * null too.
     */
    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?
    private var listener: AnnouncementListener? = listener
    /**
     * This is non-null only when the listener is an Activity. Otherwise bind never loads the media
     * image.
     */
    private val activity = listener as? Activity
    override fun isForViewType(item: Any, position: Int): Boolean {
        // Assumes that every item given to the adapter is a Notice. Any other item makes this cast
        // throw.
        return isAnnouncementType(item as Notice, position)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_notice_item_recyclerview_announcement
    }

    /**
     * The position is ignored. Only the type decides, and 70 additionally shows the meeting label
     * in bind.
     */
    fun isAnnouncementType(item: Notice, position: Int): Boolean {
        return item.type == 60 || item.type == 70
    }

    override fun convert(holder: ViewHolder, item: Any, position: Int) {
        bind(holder, (item as Notice), position)
    }

    fun bind(holder: ViewHolder, item: Notice, position: Int) {
        val ivLeftAvatar = holder.getView<ImageView>(R.id.iv_left_avatar)
        val ivRightAvatar = holder.getView<ImageView>(R.id.iv_right_avatar)
        val tvLeftText = holder.getView<TextView>(R.id.tv_left_text)
        val tvRightText = holder.getView<TextView>(R.id.tv_right_text)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val progress = holder.getView<ProgressBar>(R.id.progress)
        val tvBottom = holder.getView<TextView>(R.id.tv_bottom)
        val cardView = holder.getView<CardView>(R.id.cv)
        val dividerSpace = holder.getView<View>(R.id.divider_space)
        val llMeetingLabel = holder.getView<LinearLayout>(R.id.ll_meeting_label)
        // This is null when the service, the token or the account id is missing. TextUtils.equals
        // then counts the notice as the user's own only if the sender id is also null.
        val myUserId = tokenService?.getUmsToken()?.accountId

        ivLeftAvatar.visibility = View.INVISIBLE
        ivRightAvatar.visibility = View.INVISIBLE
        // This branch handles notices sent by other users. The else branch handles the user's own
        // notices and swaps the sides of name and date.
        if (!TextUtils.equals(item.senderInfo?.id, myUserId)) {
            ivLeftAvatar.visibility = View.VISIBLE
            ivRightAvatar.visibility = View.INVISIBLE
            tvLeftText.text = item.senderInfo?.nickName
            tvLeftText.setTextColor(
                    ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.text_color_title_60
                    )
            )
            tvRightText.text = BossDateUtils.formatNoticeDate(item.messageSummaryInfo?.createdAt)
            tvRightText.setTextColor(
                    ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.text_color_content_40
                    )
            )
            // Other users' notices have no progress bar. The bottom line only tells whether the
            // current user has read the notice.
            progress.visibility = View.GONE
            tvBottom.text = if (item.isRead) "已读" else "未读"
            tvBottom.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.black_20))
        } else {
            ivLeftAvatar.visibility = View.INVISIBLE
            ivRightAvatar.visibility = View.VISIBLE
            tvRightText.text = item.senderInfo?.nickName
            tvRightText.setTextColor(
                    ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.text_color_title_60
                    )
            )

            tvLeftText.text = BossDateUtils.formatNoticeDate(item.messageSummaryInfo?.createdAt)
            tvLeftText.setTextColor(
                    ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.text_color_content_40
                    )
            )
            // Missing counter info counts as zero, so the row shows an empty bar and "0/0".
            val readCount = item.messageCounterInfo?.readCounter ?: 0
            val totalCount = item.messageCounterInfo?.totalCounter ?: 0
            progress.visibility = View.VISIBLE
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. On a recycled row with an old max of 5, setting 7 of 10 in the other
            // order would stick at 5.
            progress.max = totalCount
            progress.progress = readCount
            // For example, 3 read out of 10 fills 30% of the bar and shows "3/10".
            tvBottom.text = buildSpanText(readCount, totalCount)
        }

        tvTitle.text = item.messageSummaryInfo?.title
        tvContent.text = item.messageSummaryInfo?.content
        val mediaInfoList = item.mediaInfoList

        // 如果是会议通知 则显示"会议通知"label
        llMeetingLabel.visibility = if (70 == item.type) View.VISIBLE else View.GONE

        // Only the first media entry is shown.
        if (mediaInfoList != null && mediaInfoList.isNotEmpty()) {
            if (activity != null) {
                ivImg.visibility = View.VISIBLE
                // The raw url, not the thumbnail, decides whether the play icon appears and
                // whether any load happens.
                val url = mediaInfoList[0].url
                // videos and empty urls show the video thumbnail icon
                val finalUrlStr = if (!MediaFileUtil.isVideoFileType(url)) {
                    if (url.isNullOrEmpty()) {
                        R.mipmap.ic_thumbnail_video
                    } else {
                        // For non-video media, the thumbnail URL is loaded rather than the full
                        // file.
                        mediaInfoList[0].thumbnailUrl
                    }
                } else {
                    R.mipmap.ic_thumbnail_video
                }
                if (!url.isNullOrEmpty()) {
                    ivPlay.visibility =
                        if (MediaFileUtil.isVideoFileType(url))
                            View.VISIBLE
                        else
                            View.GONE
                    // The load is tied to the Activity's lifecycle. RESOURCE caches the decoded
                    // result on disk, not the original data.
                    Glide.with(activity)
                        .load(finalUrlStr)
                        .placeholder(R.mipmap.base_resources_ic_place_holder)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivImg)
                }
            }
        } else {
            ivImg.visibility = View.GONE
            ivPlay.visibility = View.GONE
        }
        // The listener is set again on every bind, so a recycled card reports the item it
        // currently shows.
        cardView.setOnClickListener {
            notifyItemClick(this, item, it)
        }
        // The divider shows only on the last row. With 5 notices, that is position 4.
        dividerSpace.visibility = if (position == notices!!.size - 1) View.VISIBLE else View.GONE
    }

    private fun notifyItemClick(delegate: AnnouncementDelegate, item: Notice, view: View) {
        delegate.listener?.onAnnouncementClick(item)
    }

    /**
     * Builds "read/total" with the read count in the completion colour and "/total" in a darker
     * grey. For example, 3 and 10 give "3/10".
     */
    private fun buildSpanText(readCount: Int, totalCount: Int): SpannableStringBuilder {
        return SpanUtils().append(readCount.toString())
            .setForegroundColor(
                ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.text_color_complete_60
                )
            )
            .append("/$totalCount")
            .setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.black_60))
            .create()
    }

    /**
     * Implemented by the host screen. When that host is an Activity, it also supplies the
     * image-loading context.
     */
    interface AnnouncementListener {

        fun onAnnouncementClick(item: Notice)
    }
}
