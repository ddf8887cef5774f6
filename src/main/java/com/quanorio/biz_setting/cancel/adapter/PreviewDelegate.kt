/*
 * Displays images for a list adapter. For each row it takes the string at the same position in the
 * constructor's images list, Base64-decodes it into bytes and decodes those into a bitmap for
 * iv_photo. isForViewType always returns true, so this delegate claims every item.
 */
package com.quanorio.biz_setting.cancel.adapter

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.biz_setting.R

/**
 * 合同预览的适配器
 */
class PreviewDelegate(
    private var activity: Activity,
    private var images: MutableList<String>?
) : ItemViewDelegate<String> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.biz_setting_item_preview_apply
    }

    override fun isForViewType(item: String?, position: Int): Boolean {
        return isPreviewType(item, position)
    }

    override fun convert(holder: ViewHolder?, item: String?, position: Int) {
        bindPreview(holder, item, position)
    }

    fun bindPreview(holder: ViewHolder?, s: String?, position: Int) {
        // The item argument is not read. images must be non-null and hold an entry at position, or
        // the `!!` or the index lookup throws.
        Log.d("Preview", "Preview  arguments  delegate position:$position")
        val imageView: ImageView? = holder?.getView(R.id.iv_photo) as ImageView?
        val decode: ByteArray = Base64.decode(images!![position], Base64.DEFAULT)
        // decodeByteArray returns null for bytes that are not an image, and the ImageView then
        // shows no bitmap.
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        imageView?.setImageBitmap(bitmap)
    }

    fun isPreviewType(item: String?, position: Int): Boolean {
        return true
    }
}
