/*
 * Binds a type 10 chat row as a text bubble, on the right when the message's senderId equals the
 * current account id from the token service and on the left otherwise. It follows the same flow as
 * ImageChatDelegate, except that the content goes into a TextView and no empty-body check exists.
 * Right-side rows show the send-state icon, which spins at state 0 and shows the failure image at
 * -100. Tapping the icon in the failed state calls OneToOneChatActivity.retryMessage with the
 * bound position.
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
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_chat.R
import com.quanorio.biz_chat.bean.chat.ChatItem
import com.quanorio.biz_chat.chat.OneToOneChatActivity

/**
 * 单聊--文字消息
 */
class TextChatDelegate(activity: Activity) : ItemViewDelegate<ChatItem> {

    /**
     * Resolved when the delegate is built; a null service gives a null account id, which
     * TextUtils.equals matches only against a null senderId.
     */
    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?

    private var activity: Activity? = activity

    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_chat_item_chat_text
    }

    // 是否是文字消息
    override fun isForViewType(item: ChatItem, position: Int): Boolean {
        // Matches only type 10; other types are left to other delegates, such as the image
        // delegate at 40.
        return item.type == 10
    }

    /**
     * 绑定消息item
     */
    override fun convert(holder: ViewHolder, item: ChatItem, position: Int) {

        val tvTime = holder.getView<TextView>(R.id.tv_time)

        val clLeft = holder.getView<ConstraintLayout>(R.id.cl_left)
        val tvLeftAvatar = holder.getView<TextView>(R.id.tv_left_avatar)
        val tvLeftText = holder.getView<TextView>(R.id.tv_left_text)

        val clRight = holder.getView<ConstraintLayout>(R.id.cl_right)
        val tvRightAvatar = holder.getView<TextView>(R.id.tv_right_avatar)
        val tvRightText = holder.getView<TextView>(R.id.tv_right_text)
        val ivRightError = holder.getView<ImageView>(R.id.iv_right_error)

        // Nothing is bound when the item carries no message.
        val sessionMessage = item.message ?: return
        val myAccountId = tokenService?.getUmsToken()?.accountId

        // 名字
        val name = TextHelper.getDefaultEmptyText(sessionMessage.senderInfo?.nickName)
        // The avatar text is the name's last character; for example, five characters gives
        // substring(4). The empty check avoids substring(-1).
        val avatarText = if (name.isNotEmpty()) name.substring(name.length - 1) else ""
        if (TextUtils.equals(sessionMessage.senderId, myAccountId)) {
            // 我发送的消息
            clLeft.visibility = View.GONE
            clRight.visibility = View.VISIBLE
            // The content is assigned as is, so a null content leaves the bubble empty.
            tvRightText.text = sessionMessage.content
            tvRightAvatar.text = avatarText
            // 发送状态：0 发送中，-100 发送失败，其余隐藏
            when (sessionMessage.loadingState) {
                0 -> {
                    ivRightError.visibility = View.VISIBLE
                    // 加载中
                    // 播放动画
                    ivRightError.setImageResource(R.mipmap.biz_chat_ic_loading_little)
                    // Makes one full clockwise turn about the icon's centre every 1000 ms at
                    // constant speed, repeating until it is cancelled in the -100 branch.
                    val mRotateAnimation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    mRotateAnimation.repeatCount = Animation.INFINITE
                    mRotateAnimation.interpolator = LinearInterpolator()// 匀速转圈
                    mRotateAnimation.duration = 1000L
                    mRotateAnimation.repeatMode = Animation.INFINITE
                    mRotateAnimation.fillAfter = true
                    ivRightError.startAnimation(mRotateAnimation)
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
            tvLeftText.text = sessionMessage.content
            tvLeftAvatar.text = avatarText
        }
        // The label text is always refreshed. An empty item timestamp forces the label visible;
        // otherwise it is hidden when checkInterval returns true.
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
            // Taps act only in state -100. The activity is read again at click time, and the retry
            // is handed on only when it is a OneToOneChatActivity.
            val activity = this.activity ?: return@setOnClickListener
            if (activity is OneToOneChatActivity) {
                activity.retryMessage(sessionMessage, position)
            }
        }
    }
}
