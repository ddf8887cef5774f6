/*
 * Picker layout callback that stores shared Ref holders, a tab index, a position and the owning
 * activity, and hands them with the inflated view to CostAgentDetailActivity.bindDatePickerViews.
 */
package com.quanorio.biz_cost_agent.detail

import android.view.View
import com.bigkoo.pickerview.listener.CustomListener
import kotlin.jvm.internal.Ref

/**
 * 选择器自定义布局回调，转交给 CostAgentDetailActivity 处理
 */
class DatePickerCustomLayout(
    private val firstRef: Ref.ObjectRef<Any?>,
    private val secondRef: Ref.ObjectRef<Any?>,
    private val thirdRef: Ref.ObjectRef<Any?>,
    private val fourthRef: Ref.ObjectRef<Any?>,
    private val selectedTab: Ref.IntRef,
    private val tabIndex: Int,
    private val tabRef: Ref.ObjectRef<Any?>,
    private val fifthRef: Ref.ObjectRef<Any?>,
    private val activity: CostAgentDetailActivity,
    private val position: Int
) : CustomListener {
    override fun customLayout(v: View?) {
        // Arguments follow constructor order, with the picker view appended last; because the
        // holders are Ref objects, values bindDatePickerViews writes into them are visible to
        // every other holder of the same refs.
        CostAgentDetailActivity.bindDatePickerViews(
            firstRef,
            secondRef,
            thirdRef,
            fourthRef,
            selectedTab,
            tabIndex,
            tabRef,
            fifthRef,
            activity,
            position,
            v
        )
    }
}
