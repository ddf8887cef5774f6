/*
 * Shows a purchase quantity with minus and plus buttons that step it by one between minAmount and
 * maxAmount. Both a button tap (onClick) and an assignment to amount redraw the number and then
 * call updateButtonStates. updateButtonStates enables or disables each button from where the count
 * sits against the bounds.
 */
package com.quanorio.owner.view.richview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.owner.R
import com.quanorio.owner.base.BaseRichView

class AmountView : BaseRichView, View.OnClickListener {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun bindView(view: View) {
        findViewById<FrameLayout>(R.id.fl_minus).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_plus).setOnClickListener(this)
        // Sets the buttons to match currentAmount before the first tap; with the defaults (all 1),
        // minus starts disabled and plus enabled.
        updateButtonStates()
    }

    override fun getLayout(): Int {
        return R.layout.layout_view_amount
    }

    override fun initData() {
    }


    // 最小购买数量
    private var minAmount = 1

    // 最大购买数量
    private var maxAmount = 1

    // 购买数量
    private var currentAmount = 1

    var amount: Int
        get() = currentAmount
        set(value) {
            // The value is stored as given, with no clamping to the bounds. For example, 0 with
            // minAmount 1 disables minus.
            currentAmount = value
            findViewById<TextView>(R.id.tv_amount).text = value.toString()
            updateButtonStates()
        }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_minus -> {
                // 减少购买数量
                if (currentAmount > minAmount) {
                    currentAmount--
                }
            }

            R.id.fl_plus -> {
                // 增加购买数量
                if (currentAmount < maxAmount) {
                    currentAmount++
                }
            }
        }
        // This runs after every tap, even one at a bound that left the count unchanged, so the
        // text and the button states are always refreshed.
        findViewById<TextView>(R.id.tv_amount).text = currentAmount.toString()
        updateButtonStates()
    }

    private fun updateButtonStates() {
        // The minimum check comes first, so a count on both bounds at once (minAmount = maxAmount
        // = 1, count 1) disables only minus. Each branch sets the icon and its frame together.
        if (currentAmount <= minAmount) {
            findViewById<ImageView>(R.id.iv_minus).isEnabled = false
            findViewById<FrameLayout>(R.id.fl_minus).isEnabled = false
            findViewById<ImageView>(R.id.iv_plus).isEnabled = true
            findViewById<FrameLayout>(R.id.fl_plus).isEnabled = true
        } else if (currentAmount >= maxAmount) {
            findViewById<ImageView>(R.id.iv_plus).isEnabled = false
            findViewById<FrameLayout>(R.id.fl_plus).isEnabled = false
            findViewById<ImageView>(R.id.iv_minus).isEnabled = true
            findViewById<FrameLayout>(R.id.fl_minus).isEnabled = true
        } else {
            findViewById<ImageView>(R.id.iv_plus).isEnabled = true
            findViewById<FrameLayout>(R.id.fl_plus).isEnabled = true
            findViewById<ImageView>(R.id.iv_minus).isEnabled = true
            findViewById<FrameLayout>(R.id.fl_minus).isEnabled = true
        }
    }

    /**
     * Sets all four views at once, ignoring the bounds; a later amount assignment runs
     * updateButtonStates and replaces this state.
     */
    fun setAmountEnable(isEnable: Boolean) {
        findViewById<FrameLayout>(R.id.fl_minus).isEnabled = isEnable
        findViewById<FrameLayout>(R.id.fl_plus).isEnabled = isEnable
        findViewById<ImageView>(R.id.iv_plus).isEnabled = isEnable
        findViewById<FrameLayout>(R.id.fl_plus).isEnabled = isEnable
        findViewById<ImageView>(R.id.iv_minus).isEnabled = isEnable
        findViewById<FrameLayout>(R.id.fl_minus).isEnabled = isEnable

    }

}
