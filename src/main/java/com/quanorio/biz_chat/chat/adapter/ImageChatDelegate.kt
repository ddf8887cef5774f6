/*
 * Binds a type 40 chat row to one of two mirrored layouts: the right side when the message's
 * senderId matches the account id from the token service, and the left side otherwise. Only the
 * first entry of mediaInfoList is loaded with Glide, and tapping it opens the gallery route with a
 * one-item list built by buildMediaList. On the right side a status icon spins while loadingState
 * is 0 and shows a failure image at -100. Tapping that icon in the failed state asks
 * OneToOneChatActivity to retry. The time label is hidden when BossDateUtils.checkInterval passes
 * for the item's timestamp against the message's creation time.
 */
package com.quanorio.biz_chat.chat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.lordebex.util.DensityUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_chat.R
import com.quanorio.biz_chat.bean.chat.ChatItem
import com.quanorio.biz_chat.chat.OneToOneChatActivity

/**
 * 单聊--图片消息
 */
class ImageChatDelegate(activity: Activity) : ItemViewDelegate<ChatItem> {

    /**
     * Looked up once when the delegate is built. If it is null, myAccountId is null, and
     * TextUtils.equals then treats only a message with a null senderId as the user's own.
     */
    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?

    private var activity: Activity? = activity

    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_chat_item_chat_img
    }

    // 是否是图片消息
    override fun isForViewType(item: ChatItem, position: Int): Boolean {
        // Only type 40 selects this delegate; TextChatDelegate claims type 10.
        return item.type == 40
    }

    /**
     * 绑定消息item
     */
    override fun convert(holder: ViewHolder, item: ChatItem, position: Int) {

        val tvTime = holder.getView<TextView>(R.id.tv_time)

        val clLeft = holder.getView<ConstraintLayout>(R.id.cl_left)
        val tvLeftAvatar = holder.getView<TextView>(R.id.tv_left_avatar)
        val tvLeftImg = holder.getView<ImageView>(R.id.iv_left_img)

        val clRight = holder.getView<ConstraintLayout>(R.id.cl_right)
        val tvRightAvatar = holder.getView<TextView>(R.id.tv_right_avatar)
        val tvRightImg = holder.getView<ImageView>(R.id.iv_right_img)
        val ivRightError = holder.getView<ImageView>(R.id.iv_right_error)

        // Returns before any view is touched when the message is null or its image list is null or
        // empty.
        val sessionMessage = item.message ?: return
        val myAccountId = tokenService?.getUmsToken()?.accountId
        val mediaInfoList = sessionMessage.mediaInfoList ?: return
        if (mediaInfoList.isEmpty()) {
            // 一张图都没有就不显示了
            return
        }
        // 名字
        val name = TextHelper.getDefaultEmptyText(sessionMessage.senderInfo?.nickName)
        // The avatar shows the name's last character; for example, a 3-character nickname gives
        // substring(2). An empty name gives an empty avatar instead of calling substring(-1).
        val avatarText = if (name.isNotEmpty()) name.substring(name.length - 1) else ""
        // 默认隐藏发送状态
        ivRightError.visibility = View.GONE
        // Compares the two ids by string value, and either may be null; a match selects the
        // right-hand layout for the current account.
        if (TextUtils.equals(sessionMessage.senderId, myAccountId)) {
            // 我发送的消息
            clLeft.visibility = View.GONE
            clRight.visibility = View.VISIBLE
            // 图片显示
            activity?.let {
                // Loads only the first image, sized to 200x120 dp converted to pixels, and caches
                // the transformed resource on disk; dontAnimate skips Glide's transition when the
                // image is set.
                Glide.with(it).load(mediaInfoList[0].url)
                        .placeholder(R.mipmap.base_resources_ic_place_holder)
                        .dontAnimate()
                        .override(DensityUtils.dip2px(200F), DensityUtils.dip2px(120F))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(tvRightImg)
                // The click reads mediaInfoList[0].url again at tap time and does nothing if it is
                // null.
                tvRightImg.setOnClickListener {
                    // 自己发送的图片
                    val url = mediaInfoList[0].url ?: return@setOnClickListener
                    // Three entries go into a map with an initial capacity of 1; HashMap grows as
                    // needed.
                    val map = HashMap<String, Any>(1)
                    // 转为需要显示的数据
                    map["media_info_list"] = buildMediaList(url)
                    // The gallery receives index 0, the only item in the built media list.
                    map["position"] = 0
                    map["is_can_delete"] = false
                    // The enter and exit animation pair is passed to the router along with the
                    // extras and the gallery path.
                    val anims = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
                    ARHelper.routerTo(
                            map,
                            "/base_gallery/gallery/activity", activity!!,
                            anims)
                }
            }
            // 名字显示
            tvRightAvatar.text = avatarText
            // 发送状态：0 发送中，-100 发送失败，其余隐藏
            when (sessionMessage.loadingState) {
                // In state 0 the icon is made visible and switched to the loading image before the
                // rotation starts.
                0 -> {
                    ivRightError.visibility = View.VISIBLE
                    // 加载中
                    // 播放动画
                    ivRightError.setImageResource(R.mipmap.biz_chat_ic_loading_little)
                    // Rotates from 0 to 360 degrees around the view's centre (0.5 of its own width
                    // and height); with a 1000 ms duration and LinearInterpolator, this makes one
                    // steady turn per second, repeated until cancelled.
                    val rotateAnimation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.interpolator = LinearInterpolator()// 匀速转圈
                    rotateAnimation.duration = 1000L
                    rotateAnimation.repeatMode = Animation.INFINITE
                    // fillAfter keeps the last rotation applied once the animation ends.
                    rotateAnimation.fillAfter = true
                    ivRightError.startAnimation(rotateAnimation)
                }
                -100 -> {
                    ivRightError.visibility = View.VISIBLE
                    // 发送失败
                    val animation = ivRightError.animation
                    animation?.cancel()
                    ivRightError.clearAnimation()
                    ivRightError.setImageResource(R.mipmap.biz_chat_ic_send_failed)
                }
                else -> {
                    ivRightError.visibility = View.GONE
                }
            }
        } else {
            // 其他成员发的消息
            clLeft.visibility = View.VISIBLE
            clRight.visibility = View.GONE
            // 图片显示
            activity?.let {
                // Uses the same Glide load and gallery routing as the right side but targets the
                // left image view; no status icon is shown for other members' messages.
                Glide.with(it).load(mediaInfoList[0].url)
                        .placeholder(R.mipmap.base_resources_ic_place_holder)
                        .dontAnimate()
                        .override(DensityUtils.dip2px(200F), DensityUtils.dip2px(120F))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(tvLeftImg)
                tvLeftImg.setOnClickListener {
                    // 他人发送的图片
                    val url = mediaInfoList[0].url ?: return@setOnClickListener
                    val map = HashMap<String, Any>(1)
                    // 转为需要显示的数据
                    map["media_info_list"] = buildMediaList(url)
                    map["position"] = 0
                    map["is_can_delete"] = false
                    val anims = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
                    ARHelper.routerTo(
                            map,
                            "/base_gallery/gallery/activity", activity!!,
                            anims)
                }
            }
            // 名字显示
            tvLeftAvatar.text = avatarText
        }
        // The time text is always set; only its visibility depends on item.timestamp.
        tvTime.text = BossDateUtils.formatNoticeDate(sessionMessage.createdAt)
        if (TextUtils.isEmpty(item.timestamp)) {
            tvTime.visibility = View.VISIBLE
        } else {
            if (BossDateUtils.checkInterval(item.timestamp, sessionMessage.createdAt)) {
                tvTime.visibility = View.GONE
            } else {
                tvTime.visibility = View.VISIBLE
            }
        }
        // 重试
        ivRightError.setOnClickListener {
            // 重新发送
            if (sessionMessage.loadingState != -100) {
                //只有发送失败才可以重试
                return@setOnClickListener
            }
            // The listener is set on every bind, but the state check above turns taps outside
            // state -100 into no-ops. The activity is read again at click time, and the retry goes
            // only to a OneToOneChatActivity, together with the position captured for this bind.
            val activity = this.activity ?: return@setOnClickListener
            if (activity is OneToOneChatActivity) {
                activity.retryMessage(sessionMessage, position)
            }
        }
    }

    /**
     * 将图片url设置为mediaList
     */
    private fun buildMediaList(url: String): ArrayList<MediaInfo> {
        // Wraps one url as both the thumbnail and the full url of a single MediaInfo, which is the
        // list shape passed under media_info_list.
        val mediaInfoList = ArrayList<MediaInfo>()
        val mediaInfo = MediaInfo()
        mediaInfo.thumbnailUrl = url
        mediaInfo.url = url
        mediaInfoList.add(mediaInfo)
        return mediaInfoList
    }
}
