// Stand-in for the kotlin-android-extensions generated accessors of layout
// base_component_layout_notify_view (kotlinx.android.synthetic ... .view): only the views this app uses.
package kotlinx.android.synthetic.main.base_component_layout_notify_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quanorio.base_widget.R

val View.iv_close: ImageView
    get() = findViewById<ImageView>(R.id.iv_close)!!

val View.ll_notify_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_notify_container)!!

val View.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!

val View.tv_sub_title: TextView
    get() = findViewById<TextView>(R.id.tv_sub_title)!!
