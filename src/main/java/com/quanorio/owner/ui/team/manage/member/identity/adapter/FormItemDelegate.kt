/*
 * Renders TYPE_TEXT FormItem rows into item_identity_form, showing key and value, while
 * ImageItemDelegate takes image rows; isForViewType is what lets a multi-type adapter choose
 * between the two. A row whose state is -50 also shows a NotifyBarView with its reason, and its
 * value becomes a toggle that hides or shows that notice and flips the arrow drawable. Every other
 * row resets the notice, drawable and clickability, since holders are reused across rows.
 */
package com.quanorio.owner.ui.team.manage.member.identity.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lordebex.adapter.base.ItemViewDelegate
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.Utils
import com.quanorio.owner.R
import com.quanorio.owner.view.richview.NotifyBarView

class FormItemDelegate(
    private val activity: Activity,
    private val items: List<FormItem>?,
) : ItemViewDelegate<FormItem> {
    /**
     * One flag for the whole delegate, starting true so a rejected row first appears expanded;
     * each click on a rejected value flips it.
     */
    private var expanded = true

    override fun convert(holder: ViewHolder, `object`: FormItem, position: Int) {
        bindText(holder, `object`, position)
    }

    override fun isForViewType(`object`: FormItem, position: Int): Boolean {
        return isTextItem(`object`, position)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_identity_form
    }

    fun isTextItem(item: FormItem, position: Int): Boolean {
        return item.type == FormItem.TYPE_TEXT
    }

    fun bindText(holder: ViewHolder, item: FormItem, position: Int) {
        val keyView = holder.getView<TextView>(R.id.tv_key)
        val valueView = holder.getView<TextView>(R.id.tv_value)
        val notifyView = holder.getView<NotifyBarView>(R.id.notify)
        keyView.text = item.key
        valueView.text = item.value
        // Only -50 gets the notice; FormItem.state stays null unless the presenter sets it, so
        // most rows take the else branch.
        when (item.state) {
            -50 -> {
                notifyView.visibility = View.VISIBLE
                notifyView.show()
                notifyView.setNotifyType(3)
                notifyView.setTitle("")
                notifyView.setSubTitle(item.reason ?: "")
                notifyView.setCloseButtonVisible(false)
                // The up arrow matches the notice being shown; ic_arrow_down appears only after a
                // click collapses it.
                valueView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(Utils.getApp(), R.mipmap.ic_arrow_up),
                    null
                )
                valueView.isClickable = true
                // Example: expanded true, click gives false, notice hidden and arrow down; a
                // second click gives true, notice shown and arrow up.
                valueView.setOnClickListener(View.OnClickListener {
                    expanded = !expanded
                    if (expanded) {
                        notifyView.show()
                        valueView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(Utils.getApp(), R.mipmap.ic_arrow_up),
                            null
                        )
                    } else {
                        notifyView.hide()
                        valueView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(Utils.getApp(), R.mipmap.ic_arrow_down),
                            null
                        )
                    }
                })
            }

            // any other state, or none: a holder reused from a rejected row loses its notice
            else -> {
                notifyView.visibility = View.GONE
                valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                valueView.isClickable = false
            }
        }
    }
}
