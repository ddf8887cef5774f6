/*
 * Shows one announcement. onCreate reads its id and title from the route params, builds a list
 * whose header holds sender, time, title and text and whose rows are the announcement's pictures
 * and videos, then asks the presenter to load it. showNoticeDetail fills the header and replaces
 * the media rows. It also shows a web page when an address is attached, shows the read counter
 * only to the sender, and posts an UpdateMessageEvent.
 */
package com.quanorio.biz_notice.announcement.details

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.HeaderAndFooterWrapper
import com.lordebex.util.BossDateUtils
import com.lordebex.util.MediaFileUtil
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.announcement.details.mvp.AnnouncementDetailPresenter
import com.quanorio.biz_notice.announcement.details.mvp.AnnouncementDetailView
import com.quanorio.biz_notice.bean.notice.NoticeDetail
import com.quanorio.biz_notice.bean.notice.UpdateMessageEvent
import com.quanorio.biz_notice.databinding.BizNoticeActivityAnnouncementDetailsBinding
import com.quanorio.biz_notice.databinding.BizNoticeLayoutAnnouncementDetailsHeaderBinding
import com.quanorio.biz_notice.databinding.BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding
import org.greenrobot.eventbus.EventBus

/**
 * 公告详情: one announcement (map_params `_id`, as a push opens it, or the key the announcement list writes, and
 * `name`, the title): its sender, time, title, text and pictures, a page when it carries an address, and for the
 * sender's own announcement how many of its receivers read it and who they are. Once loaded, the list that opened it
 * hears of it (UpdateMessageEvent) and shows it read.
 */
class AnnouncementDetailsActivity : MvpActivity<AnnouncementDetailView, MvpPresenter<AnnouncementDetailView>>(),
    AnnouncementDetailView {

    private lateinit var binding: BizNoticeActivityAnnouncementDetailsBinding
    private lateinit var header: BizNoticeLayoutAnnouncementDetailsHeaderBinding
    /**
     * Adapter set on the RecyclerView; notifying it refreshes the header, the media rows and the
     * footer together.
     */
    private lateinit var wrapper: HeaderAndFooterWrapper<MediaInfo>
    /**
     * Shared with the inner adapter, which reads it directly; showNoticeDetail refills it in
     * place.
     */
    private val mediaList = ArrayList<MediaInfo>()
    private var noticeId: String = ""

    override fun contentView(): Int = 0

    override fun createPresenter(): MvpPresenter<AnnouncementDetailView> = AnnouncementDetailPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizNoticeActivityAnnouncementDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val params = ARHelper.getParamsMap(intent)
        // A second param key is tried when `_id` is missing or empty.
        noticeId = ARHelper.getStrFromParamsMap(params, "_id").ifEmpty { ARHelper.getStrFromParamsMap(params, "") }
        binding.titleBarLayout.tvTitle.text = ARHelper.getStrFromParamsMap(params, "name")
        binding.titleBarLayout.ivBack.setOnClickListener { finish() }
        // Without an id nothing is loaded and the list is never built.
        if (noticeId.isEmpty()) {
            finish()
            return
        }
        initList()
        refreshNotice()
    }

    private fun initList() {
        binding.recyclerLayout.refreshLayout.setEnableRefresh(false)
        binding.recyclerLayout.refreshLayout.setEnableLoadMore(false)
        // One span, so the media rows form a single column.
        binding.recyclerLayout.recyclerView.layoutManager = GridLayoutManager(this, 1)
        val adapter = object : BaseCommonAdapter<MediaInfo>(this, R.layout.biz_notice_item_recyclerview_announcement_details, mediaList) {
            override fun convert(holder: ViewHolder, item: MediaInfo, position: Int) {
                // Videos show the play icon and a fixed thumbnail instead of loading the URL.
                val video = MediaFileUtil.isVideoFileType(item.url)
                holder.getView<View>(R.id.iv_play).visibility = if (video) View.VISIBLE else View.GONE
                val image = holder.getView<ImageView>(R.id.iv_img)
                Glide.with(this@AnnouncementDetailsActivity).load(if (video) R.mipmap.ic_thumbnail_video else item.url)
                    .placeholder(R.mipmap.base_resources_ic_place_holder).into(image)
                image.setOnClickListener {
                    val anims = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
                    // The gallery receives a copy of the media list, the tapped position, and no
                    // delete option.
                    ARHelper.routerTo(hashMapOf<String, Any?>("media_info_list" to ArrayList(mediaList), "position" to position,
                        "is_can_delete" to false), "/base_gallery/gallery/activity", this@AnnouncementDetailsActivity, anims)
                }
            }
        }
        wrapper = HeaderAndFooterWrapper(adapter)
        // Inflated against the RecyclerView without attaching, so it takes that parent's layout
        // params; the wrapper then adds it as the only header.
        header = BizNoticeLayoutAnnouncementDetailsHeaderBinding.inflate(layoutInflater, binding.recyclerLayout.recyclerView, false)
        wrapper.addHeaderView(header.root)
        // The footer only adds layout and is never bound.
        wrapper.addFootView(BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding.inflate(layoutInflater, binding.recyclerLayout.recyclerView, false).root)
        binding.recyclerLayout.recyclerView.adapter = wrapper
    }

    /**
     * Loads the announcement for the id read in onCreate. The cast is needed because the presenter
     * is typed as the base MvpPresenter.
     */
    override fun refreshNotice() {
        (mvpPresenter as AnnouncementDetailPresenter?)?.loadNoticeDetail(noticeId)
    }

    override fun showNoticeDetail(noticeDetail: NoticeDetail) {
        val time = BossDateUtils.formatNoticeDate(noticeDetail.createdAt)
        header.tvName.text = noticeDetail.senderInfo?.nickName
        header.tvTime.text = time
        // The same formatted time shows in two places.
        header.tvTopTime.text = time
        header.tvNewsTitle.text = noticeDetail.title
        header.tvContent.text = noticeDetail.content
        Glide.with(this).load(noticeDetail.senderInfo?.headImgUrl).placeholder(R.mipmap.base_resources_ic_place_holder).into(header.ivAvatar)
        mediaList.clear()
        mediaList.addAll(noticeDetail.mediaInfoList.orEmpty())
        // mediaList is the inner adapter's list, so refreshing the wrapper rebinds the header, the
        // new media rows and the footer.
        wrapper.notifyDataSetChanged()
        val url = noticeDetail.extraData?.url
        // With no address, both the web view and its progress bar are hidden; otherwise both show
        // and the page loads.
        binding.webView.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.progressBar.visibility = binding.webView.visibility
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        }
        // the sender sees how many receivers read the announcement and who received it
        val tokenService = ARHelper.getService("/user/service/token") as TokenService?
        val mine = TextUtils.equals(noticeDetail.senderInfo?.id, tokenService?.getUmsToken()?.accountId)
        val counter = noticeDetail.messageCounterInfo
        // The read bar shows only for the sender's own announcement with a counter. For example, 3
        // of 10 read shows "3/10", and a missing counter gives "0/0".
        binding.llBottom.visibility = if (mine && counter != null) View.VISIBLE else View.GONE
        binding.tvNum.text = "${counter?.readCounter ?: 0}/${counter?.totalCounter ?: 0}"
        // Receivers without a nickname are left out, and the remaining names are joined with the
        // ideographic comma.
        binding.tvReceiveName.text = noticeDetail.memberInfoList.orEmpty().mapNotNull { it.nickName }.joinToString("、")
        // The counter may be null; the event carries it as it is.
        EventBus.getDefault().post(UpdateMessageEvent(noticeId, counter))
    }
}
