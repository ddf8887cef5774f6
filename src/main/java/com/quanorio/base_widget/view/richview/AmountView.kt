/*
 * A counter widget with minus and plus buttons around a number. Clicks, or setAmount, change the
 * private amount field. The widget then writes it into tv_amount and calls updateButtons, which
 * enables or disables each button's frame and icon against minAmount and maxAmount.
 * setAmountEnable switches all four controls at once.
 */
package com.quanorio.base_widget.view.richview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.quanorio.base_widget.R
import kotlinx.android.synthetic.main.base_component_layout_view_amount.view.*

class AmountView : BaseRichView,View.OnClickListener{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    )

    // Upper bound for the plus button. onClick stops raising amount once it reaches this value.
    private var maxAmount = 1
    // Lower bound used only by updateButtons to disable minus.
    private var minAmount = 1
    private var amount = 1

    fun getAmount(): Int = amount

    // Takes the value without clamping it to minAmount..maxAmount, then refreshes the text and
    // button states.
    fun setAmount(amount: Int) {
        this.amount = amount
        tv_amount.text = "$amount"
        updateButtons()
    }

    override val layout: Int
        get() = R.layout.base_component_layout_view_amount

    override fun initView(view: View) {
        fl_minus.setOnClickListener(this)
        fl_plus.setOnClickListener(this)
        updateButtons()
    }

    override fun onPostInit() {

    }

    override fun onClick(v: View) {
       when(v.id){
            R.id.fl_minus -> {
                // The decrement stops at 1 rather than at minAmount.
                if (amount > 1) {
                    amount -= 1
                }
            }
            R.id.fl_plus -> {
                if (amount < maxAmount) {
                    amount += 1
                }
            }
        }

        // The label is refreshed even when neither bound allowed a change.
        tv_amount.text = "$amount"
        updateButtons()
    }

    private fun updateButtons() {
        // The first matching branch wins. With amount, minAmount and maxAmount all 1, minus is
        // disabled and plus stays enabled.
        when {
            amount <= minAmount -> {
                iv_minus.isEnabled = false
                fl_minus.isEnabled = false
                iv_plus.isEnabled = true
                fl_plus.isEnabled = true
            }
            amount >= maxAmount -> {
                iv_plus.isEnabled = false
                fl_plus.isEnabled = false
                iv_minus.isEnabled = true
                fl_minus.isEnabled = true
            }
            else -> {
                iv_plus.isEnabled = true
                fl_plus.isEnabled = true
                iv_minus.isEnabled = true
                fl_minus.isEnabled = true
            }
        }
    }

    // Ignores the current amount. The next setAmount or click runs updateButtons and replaces
    // these states.
    fun setAmountEnable(isEnable: Boolean) {
        fl_minus.isEnabled = isEnable
        fl_plus.isEnabled = isEnable
        iv_plus.isEnabled = isEnable
        fl_plus.isEnabled = isEnable
        iv_minus.isEnabled = isEnable
        fl_minus.isEnabled = isEnable
    }

}
