// Stand-in for the kotlin-android-extensions generated accessors of layout
// base_component_layout_view_amount (kotlinx.android.synthetic ... .view): only the views this app uses.
package kotlinx.android.synthetic.main.base_component_layout_view_amount.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.base_widget.R

val View.fl_minus: FrameLayout
    get() = findViewById<FrameLayout>(R.id.fl_minus)!!

val View.fl_plus: FrameLayout
    get() = findViewById<FrameLayout>(R.id.fl_plus)!!

val View.iv_minus: ImageView
    get() = findViewById<ImageView>(R.id.iv_minus)!!

val View.iv_plus: ImageView
    get() = findViewById<ImageView>(R.id.iv_plus)!!

val View.tv_amount: TextView
    get() = findViewById<TextView>(R.id.tv_amount)!!
