// Stand-in for the kotlin-android-extensions generated accessors of layout activity_home
// (kotlinx.android.synthetic): only the views this app uses.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.quanorio.owner.R
import com.quanorio.owner.view.pager.HorizontalViewPager

/**
 * Looked up on each read; generated accessors cache the views.
 */
val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!

val Activity.viewPager: HorizontalViewPager
    get() = findViewById<HorizontalViewPager>(R.id.viewPager)!!
