/*
 * Placeholder destination with no state or logic. It inflates biz_setting_fragment_empty and
 * applies the same status-bar style as the other cancellation screens.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.biz_setting.R

class EmptyFragment : BaseFragment() {

    override fun contentView(): Int {
        return 0
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.bg_appbar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(false)
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.biz_setting_fragment_empty, container, false)
    }
}
