/*
 * A mutable holder for one card's text, icon and state flags. Every field starts null, so null
 * means unset.
 */
package com.quanorio.biz_team.team.model

import android.graphics.drawable.Drawable

class TeamCardItem {
    var title: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
    var checked: Boolean? = null
    var enabled: Boolean? = null
    var visible: Boolean? = null

    constructor() {}

}
