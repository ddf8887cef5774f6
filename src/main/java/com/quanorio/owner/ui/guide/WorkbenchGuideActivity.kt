/*
 * Shows a full-screen, tap-through guide of six images. onCreate sets a fade transition, builds
 * all six page views once, and attaches them to a ViewPager whose adapter hands out those same
 * cached views by position. Tapping a page moves to the next one. The finish text, which is
 * visible only on the sixth page, leaves through onBackPressed. When the launching intent's "type"
 * extra is "automatic", true is stored under "workbench_guide" in SPUtils.
 */
package com.quanorio.owner.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.SPUtils
import com.lordebex.util.ScreenUtils
import com.quanorio.owner.R
import com.quanorio.owner.view.pager.ScrollableViewPager

/**
 * 首页引导图
 */
class WorkbenchGuideActivity : AppCompatActivity() {
    /**
     * Read from the intent only after the pager is set up; only the value "automatic" changes
     * behaviour.
     */
    private var guideType: String? = null

    private lateinit var viewPager: ScrollableViewPager
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Page views are built once and reused by the adapter; the adapter dereferences this with !!,
     * so it must be filled before the adapter is set.
     */
    private var guideList: ArrayList<View>? = null

    companion object {
        private const val KEY_TYPE = "type"
        private val TAG = WorkbenchGuideActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // transition animation.
        overridePendingTransition(
            R.anim.gradually_in,
            R.anim.gradually_out
        )

        setContentView(R.layout.activity_workbench_guide)

        // The views must be built first, because initViewPager attaches the adapter, whose
        // getCount reads guideList.
        initGuideViews()
        initViewPager()
        guideType = intent.getStringExtra(KEY_TYPE)

        // With the literal on the left, a missing extra (null) simply compares false.
        if ("automatic" == guideType) {
            SPUtils.put(this, "workbench_guide", true)
        }
    }

    private fun initGuideViews() {
        guideList = ArrayList()
        guideList!!.clear()

        // Full-screen devices get the _full image set. Both branches add the same six pages in
        // order, and only the sixth passes isFinish = true.
        if (ScreenUtils.isAllScreenDevice(this)) {
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_01_full,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_02_full,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_03_full,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_04_full,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_05_full,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_06_full,
                    true
                )
            )
        } else {
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_01,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_02,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_03,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_04,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_05,
                    false
                )
            )
            guideList!!.add(
                createGuideView(
                    R.mipmap.image_guide_06,
                    true
                )
            )
        }
    }

    /**
     * Inflates one page with no parent, so the adapter supplies MATCH_PARENT params when it adds
     * the page. It sets the image and shows the finish text only when isFinish is true.
     */
    private fun createGuideView(resId: Int, isFinish: Boolean): View {
        val itemView =
            LayoutInflater.from(this).inflate(R.layout.layout_workbench_guide, null, false)

        val boarding_iv = itemView.findViewById(R.id.iv_guide) as ImageView
        val finishView = itemView.findViewById(R.id.tv_know) as TextView
        finishView.visibility = if (isFinish) View.VISIBLE else View.GONE
        boarding_iv.setImageResource(resId)

        return itemView
    }

    private fun initViewPager() {
         // Makes the status and navigation bars transparent and lays content out full screen, so
         // the guide images cover the whole display.
         ImmersionBar.with(this).run {
            transparentStatusBar()
            transparentNavigationBar()
            fullScreen(true)
             init()
         }
        
        viewPager = findViewById(R.id.viewPager) as ScrollableViewPager
        pagerAdapter = SamplePagerAdapter()
        // forbid the viewPager scroll.
        viewPager.setNoScroll(true)
        viewPager.adapter = pagerAdapter
        // Passing false jumps without the slide animation, which matches the instant jumps in
        // onNextClick.
        viewPager.setCurrentItem(0, false)
    }

    /**
     * Plays the same fade pair on exit, and the finish text also closes the activity through this
     * method.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.gradually_in,
            R.anim.gradually_out
        )
    }

    /**
     * Returns the prebuilt views from guideList instead of inflating new ones, so each position
     * always maps to the same View object.
     */
    inner class SamplePagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return createPageView(container, position)
        }

        override fun getCount(): Int {
            return guideList!!.size
        }

        /**
         * Attaches the cached view at position and sets its listeners again each time the page is
         * instantiated. A tap anywhere on the page advances, while a tap on the finish text is
         * handled by its own listener.
         */
        fun createPageView(container: ViewGroup, position: Int): View {
            val view = guideList!![position]
            container.addView(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.setOnClickListener { view ->
                onNextClick(view as View)
            }
            val finishView = view.findViewById(R.id.tv_know) as TextView
            finishView.setOnClickListener { view ->
                onFinishClick(view as View)
            }

            return view
        }

        private fun onNextClick(view: View) {
            // Stops at the last page. With six pages, a tap on index 5 does nothing because 5 < 5
            // is false.
            if (viewPager.getCurrentItem() < guideList!!.size - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false)
            }
        }

        private fun onFinishClick(view: View) {
            // Closes only when the current page is the last one, which is also the only page where
            // the finish text is visible.
            if (viewPager.getCurrentItem() == guideList!!.size - 1) {
                onBackPressed()
            }
        }

        /**
         * The view must be detached here, because the same cached View is added again if the pager
         * re-instantiates this position, and a View that still has a parent cannot be added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, viewObj: Any) {
            container.removeView((viewObj as View))
        }

        override fun isViewFromObject(view: View, viewObj: Any): Boolean {
            // An identity check is enough because instantiateItem returns the page View itself as
            // its key object.
            return view === viewObj
        }
    }
}
