/*
 * Compares two snapshots of NewsItem lists for DiffUtil so the RecyclerView is updated only where
 * rows changed. Identity is decided per type: types 10, 110 and 60 match on messageWpp id, types
 * 40 and 70 on unreadChatInfo id, and items of differing types or any other type never match.
 * Content equality compares the Gson JSON text of the nested objects, so any serialized field
 * difference counts as a change.
 */
package com.quanorio.owner.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lordebex.util.GsonUtils
import com.quanorio.owner.bean.chat.NewsItem

class NewsDiffCallback(
    private val oldList: List<NewsItem>,
    private val newList: List<NewsItem>
): DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        var result = false
        // With either list empty the method returns false without indexing into a list.
        if (oldListSize > 0 && newListSize > 0) {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Null ids compare equal, so two type-10 items that both lack messageWpp are treated
            // as the same item.
            if (oldItem.type == 10 && newItem.type == 10) {
                return oldItem.messageWpp?.id == newItem.messageWpp?.id
            }

            if (oldItem.type == 110 && newItem.type == 110) {
                return oldItem.messageWpp?.id == newItem.messageWpp?.id
            }

            if (oldItem.type == 60 && newItem.type == 60) {
                return oldItem.messageWpp?.id == newItem.messageWpp?.id
            }

            if (oldItem.type == 40 && newItem.type == 40) {
                return oldItem.unreadChatInfo?.id == newItem.unreadChatInfo?.id
            }

            if (oldItem.type == 70 && newItem.type == 70) {
                return oldItem.unreadChatInfo?.id == newItem.unreadChatInfo?.id
            }
        }
        // result is never set in this method, so reaching here always means false: mismatched
        // types or a type outside 10, 110, 60, 40 and 70.
        return result
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        var result = false
        if (oldListSize > 0 && newListSize > 0) {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (oldItem.type == 10 && newItem.type == 10) {
                // Both messageWpp and unreadChatInfo must serialize to identical JSON; a change in
                // either triggers a rebind.
                return GsonUtils.toJson(oldItem.messageWpp) == GsonUtils.toJson(newItem.messageWpp) &&
                        GsonUtils.toJson(oldItem.unreadChatInfo) == GsonUtils.toJson(newItem.unreadChatInfo)
            }

            if (oldItem.type == 110 && newItem.type == 110) {
                return GsonUtils.toJson(oldItem.messageWpp) == GsonUtils.toJson(newItem.messageWpp) &&
                        GsonUtils.toJson(oldItem.unreadChatInfo) == GsonUtils.toJson(newItem.unreadChatInfo)
            }

            if (oldItem.type == 60 && newItem.type == 60) {
                // For type 60 only proxyAccountInfo, unreadNoticeInfo and headImgUrlPrefix are
                // compared, so other changes inside messageWpp do not mark the row as changed.
                result = GsonUtils.toJson(oldItem.messageWpp?.proxyAccountInfo) == GsonUtils.toJson(newItem.messageWpp?.proxyAccountInfo) &&
                        GsonUtils.toJson(oldItem.messageWpp?.unreadNoticeInfo) == GsonUtils.toJson(newItem.messageWpp?.unreadNoticeInfo) &&
                        oldItem.messageWpp?.headImgUrlPrefix == newItem.messageWpp?.headImgUrlPrefix
                return result
            }

            if (oldItem.type == 40 && newItem.type == 40) {
                return GsonUtils.toJson(oldItem.unreadChatInfo) == GsonUtils.toJson(newItem.unreadChatInfo)
            }

            if (oldItem.type == 70 && newItem.type == 70) {
                // Unlike the other branches this one falls through to the final return with the
                // computed value.
                result = (GsonUtils.toJson(oldItem.unreadChatInfo) == GsonUtils.toJson(newItem.unreadChatInfo))
            }
        }
        return result
    }
}
