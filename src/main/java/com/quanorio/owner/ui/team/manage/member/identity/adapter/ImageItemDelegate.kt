/*
 * Renders TYPE_IMAGE FormItem rows into item_identity_image: a label, an optional icon, and the
 * image Glide loads from imagePath.
 */
package com.quanorio.owner.ui.team.manage.member.identity.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.owner.R

class ImageItemDelegate(
    private val activity: Activity,
    private val items: List<FormItem>?,
) : ItemViewDelegate<FormItem> {
    override fun convert(holder: ViewHolder, `object`: FormItem, position: Int) {
        bindImage(holder, `object`, position)
    }

    override fun isForViewType(`object`: FormItem, position: Int): Boolean {
        return isImageItem(`object`, position)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_identity_image
    }

    fun isImageItem(item: FormItem, position: Int): Boolean {
        return item.type == FormItem.TYPE_IMAGE
    }

    fun bindImage(holder: ViewHolder, item: FormItem, position: Int) {
        val labelView = holder.getView<TextView>(R.id.tv_label)
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val iconView = holder.getView<ImageView>(R.id.iv_label)
        labelView.text = item.label
        // Only an explicit true shows the icon; null or false hides it, which also clears an icon
        // left on a reused holder.
        iconView.visibility = if (item.hasIcon == true) View.VISIBLE else View.GONE
        // Placeholder and error share ic_place_holder, so a slow, failed or null load shows the
        // same image; dontAnimate sets the result without a transition.
        Glide.with(activity)
            .load(item.imagePath)
            .placeholder(R.mipmap.ic_place_holder)
            .error(R.mipmap.ic_place_holder)
            .dontAnimate()
            .into(imageView)
    }
}
