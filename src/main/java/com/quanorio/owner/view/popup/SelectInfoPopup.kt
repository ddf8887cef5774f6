/*
 * A bottom-anchored popup that lets the user pick one item from a list. setData replaces the list
 * the adapter reads. Tapping a row stores it as selectedData and selectedIndex and refreshes the
 * list, so only that row shows its check icon; selectItem preselects a row by equality. The config
 * button passes the current selection to the config listener, while the close button reports the
 * selection, possibly null, and dismisses.
 */
package com.quanorio.owner.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.DensityUtils
import com.lordebex.util.ScreenUtils
import com.quanorio.owner.R
import com.quanorio.owner.view.popup.bean.SelectPopupData
import razerdp.basepopup.BasePopupWindow

class SelectInfoPopup(context: Context) : BasePopupWindow(context) {

    private var recyclerView: RecyclerView? =null
    private var closeView: TextView?=null
    private var titleView: TextView?=null
    private var configView: TextView?=null
    private var selectedData: SelectPopupData?=null
    private var selectedIndex : Int = -1
    private var configListener : OnConfigListener?=null
    private var closeListener : OnCloseListener?=null

    private val dataList : MutableList<SelectPopupData> = mutableListOf()
    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        // isSelectable always returns false, so this value is always false.
        setOutSideTouchable(isSelectable())
        // Caps the popup at the screen height minus 60 dp.
        setMaxHeight(ScreenUtils.getScreenHeight(context) - DensityUtils.dip2px(60f))
        initViews()
    }

    private fun onCreateContentView(): View {
        return createPopupById(R.layout.layou_select_info_popt)
    }

    /**
     * 初始化列表布局
     */
    private fun initViews(){
        closeView = this.findViewById(R.id.tv_pop_close)
        titleView = this.findViewById(R.id.tv_pop_title)
        configView = this.findViewById(R.id.tv_pop_config)
        closeView?.setOnClickListener { onCloseClick(it) }
        configView?.setOnClickListener { onConfigClick(it) }
        recyclerView = this.findViewById(R.id.rv_select_job_info)
        recyclerView!!.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter holds the same dataList instance, so the clear and addAll in setData,
            // followed by a notify, are what change the rows.
            it.adapter = object :BaseCommonAdapter<SelectPopupData>(it.context,R.layout.item_select_info_popup_layout,dataList){
                override fun convert(holder: ViewHolder?, t: SelectPopupData?, position: Int) {
                    bindItem(holder!!, t!!, position)
                }

                @SuppressLint("NotifyDataSetChanged")
                protected fun bindItem(holder: ViewHolder, item: SelectPopupData, i: Int) {

                    val itemView = holder.getView<TextView>(R.id.tv_content)
                    val layoutView = holder.getView<ConstraintLayout>(R.id.layout_item)
                    val selectIcon  = holder.getView<ImageView>(R.id.iv_select)
                    // selectedIndex starts at -1, so until a selection is made no row shows the
                    // icon.
                    selectIcon.visibility = if(i == selectedIndex)View.VISIBLE else View.GONE
                     // A null name is shown as an empty string.
                     item.name.let { itemView.text = it?:"" }
                    // The click handler captures the item and position from this bind; the
                    // rebinding that follows notifyDataSetChanged moves the check icon to the
                    // tapped row.
                    layoutView?.setOnClickListener {
                        selectedData = item
                        selectedIndex = i
                        notifyDataSetChanged()
                    }
                }

            }
        }
    }

    private fun onCloseClick(view: View){
        closeListener?.onClose(selectedData)
        dismiss()
    }

    private fun onConfigClick(view: View){
        // With nothing selected, the config tap does nothing, and the popup stays open either way.
        if(selectedData!=null)
        configListener?.onConfig(selectedData!!)
    }


    /**
     * The selection is kept across setData, so selectedIndex still refers to a position in the new
     * list.
     */
    fun setData(list: List<SelectPopupData>){
        dataList.clear()
        dataList.addAll(list)
        recyclerView?.apply {
            adapter?.notifyDataSetChanged()
        }
    }

    fun selectItem(data:SelectPopupData){
        // Looks up the item by equals and takes the first match. An item that is not in the list
        // leaves the selection unchanged.
        val selected = dataList.indexOf(data)
        if(selected == -1)return
        selectedIndex = selected
        selectedData = data
        recyclerView?.apply {
            adapter?.notifyDataSetChanged()
        }
    }



    fun setConfigListener(callBack:OnConfigListener){
        this.configListener = callBack
    }

    fun setCloseListener(callBack: OnCloseListener){
        this.closeListener = callBack
    }

    private fun isSelectable():Boolean{
        return false
    }

    interface OnConfigListener{
        fun onConfig(data:SelectPopupData)
    }
    interface OnCloseListener{
        fun onClose(data:SelectPopupData?)
    }

}
