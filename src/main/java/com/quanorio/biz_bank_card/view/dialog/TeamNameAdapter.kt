/*
 * Binds each team name string into the tv_team_name TextView of the item layout passed to the
 * constructor. convert delegates to bindTeamName, which ignores the position argument.
 */
package com.quanorio.biz_bank_card.view.dialog

import android.app.Activity
import android.widget.TextView

import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.biz_bank_card.R

import java.util.ArrayList

class TeamNameAdapter(
    activity: Activity,
    layoutId:Int,
    data: ArrayList<String>?
) : BaseCommonAdapter<String>(activity,layoutId, data) {

    override fun convert(holder: ViewHolder, o: String, position: Int) {
        bindTeamName(holder, o, position)
    }

    protected fun bindTeamName(holder: ViewHolder, teamName: String, position: Int) {
        (holder.getView(R.id.tv_team_name) as TextView).text = teamName
    }
}
