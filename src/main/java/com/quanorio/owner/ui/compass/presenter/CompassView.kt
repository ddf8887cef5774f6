/*
 * Compass screen contract: MvpView2 plus a callback that receives the URL to show.
 */
package com.quanorio.owner.ui.compass.presenter

import com.quanorio.owner.mvp.MvpView2

interface CompassView: MvpView2 {

    fun showUrl(url:String)
}
