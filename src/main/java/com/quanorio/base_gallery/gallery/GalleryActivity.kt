/*
 * Shows a full-screen, swipeable gallery of media items passed in a serialized map under
 * "map_params". onCreate reads the list, the start position and the delete flag from that map. A
 * missing or empty list closes the screen at once; otherwise the pager is built. Each page loads
 * an item's thumbnailUrl into a zoomable PhotoView, and video items also get a play button that
 * routes to the video screen. The page listener keeps currentPosition, which the delete button
 * uses. Tapping a photo, pressing back, or deleting the last item all exit through
 * finishWithResult, which returns the remaining list only when deletion was allowed.
 */
package com.quanorio.base_gallery.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.L
import com.lordebex.util.MediaFileUtil
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_gallery.R
import com.quanorio.base_gallery.databinding.BaseGalleryActivityGalleryBinding

class GalleryActivity : BaseActivity() {
    /**
     * binding
     */
    private var binding: BaseGalleryActivityGalleryBinding? = null

    /**
     * mapParams
     */
    private lateinit var mMapParams: HashMap<*, *>

    /**
     * mediaInfoList
     */
    private var mediaInfoList: ArrayList<*>? = null

    /**
     * currentPosition
     */
    private var currentPosition = 0

    /**
     * canDelete
     */
    private var canDelete = false

    /**
     * SamplePagerAdapter
     */
    private var pagerAdapter: PagerAdapter? = null

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    override fun initImmersionBar() {
        // Resets the bar, makes the status bar transparent and hides it, keeps the navigation bar
        // enabled, and applies everything with init.
        ImmersionBar.with(this).apply {
            reset()
            transparentStatusBar()
            ImmersionBar.hideStatusBar(this@GalleryActivity.window)
            navigationBarEnable(true)
            init()
        }
    }

    override fun contentView(): Int {
        // The layout is set from view binding in onCreate, not from this value.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseGalleryActivityGalleryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        // Must run before the read helpers below, because they all read the lateinit map it fills.
        loadParams()
        overridePendingTransition(
            R.anim.base_resources_gradually_in,
            R.anim.base_resources_gradually_out
        )
        mediaInfoList = readMediaInfoList()
        currentPosition = readPosition()
        canDelete = readCanDelete()
        // Closes without setting any result when the list is absent, not a list, or empty.
        if (mediaInfoList == null || mediaInfoList!!.isEmpty()) {
            finish()
        } else {
            setupPager()
        }
    }

    private fun loadParams() {
        // A missing extra, or one that is not a HashMap, makes this cast throw.
        mMapParams = intent.getSerializableExtra("map_params") as HashMap<*, *>
    }

    private fun readMediaInfoList(): ArrayList<*>? {
        // The safe cast turns a value of the wrong type into null, which leads onCreate to close
        // the screen.
        return mMapParams["media_info_list"] as? ArrayList<*>
    }

    private fun readVideoThumbnailRes(): Int? {
        return mMapParams["video_thumbnail_res"] as? Int
    }

    private fun readPosition(): Int {
        // A missing or non-Int "position" gives 0, so the pager opens on the first item.
        return mMapParams["position"] as? Int ?: 0
    }

    private fun readCanDelete(): Boolean {
        return mMapParams["is_can_delete"] as? Boolean ?: false
    }

    private fun setupPager() {
        pagerAdapter = SamplePagerAdapter()
        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
        binding?.viewPager?.currentItem = currentPosition
        // The delete button is shown only when the map's "is_can_delete" is true.
        binding?.ivDelete?.visibility = if (canDelete) View.VISIBLE else View.GONE
        binding?.ivDelete?.setOnClickListener {
            // Removes the item at the selected page. For example, deleting at position 1 from [a,
            // b, c] leaves [a, c]. Because getItemPosition returns POSITION_NONE, the notify call
            // makes the pager rebuild its pages from the shortened list.
            mediaInfoList!!.removeAt(currentPosition)
            pagerAdapter!!.notifyDataSetChanged()
            // Once the last item is deleted, the screen closes and returns the empty list.
            if (mediaInfoList!!.size == 0) {
                finishWithResult()
            }
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(uri: String?, mPhotoView: PhotoView) {
        val videoThumbnailRes = readVideoThumbnailRes()
        // The caller's video thumbnail resource is used as the placeholder only when it was
        // supplied and the URI is a video type; otherwise the default placeholder is used.
        val placeHolderRes: Int = if (videoThumbnailRes != null && MediaFileUtil.isVideoFileType(uri)) {
            videoThumbnailRes
        } else {
            R.mipmap.base_resources_ic_place_holder
        }
        // An empty or null URI returns before Glide runs, so that page gets neither an image nor
        // the tap-to-close listener.
        if (uri.isNullOrEmpty()) {
            return
        }
        Glide.with(this)
            .load(uri)
            .placeholder(placeHolderRes)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(mPhotoView)
        mPhotoView.setOnPhotoTapListener { view, x, y ->
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // A result is set only when deletion is allowed; otherwise the activity finishes without
        // one, which the platform reports as RESULT_CANCELED. Each list element must be Parcelable
        // for this cast to be used.
        if (canDelete) {
            val result = Intent()
            result.putParcelableArrayListExtra("data", mediaInfoList!! as ArrayList<out Parcelable>)
            setResult(Activity.RESULT_OK, result)
        }
        finish()
        // Applies the same fade pair on exit as was applied on entry in onCreate.
        overridePendingTransition(
            R.anim.base_resources_gradually_in,
            R.anim.base_resources_gradually_out
        )
    }

    override fun onBackPressed() {
        // Back takes the same exit path as a photo tap, so the edited list is returned there too.
        finishWithResult()
    }

    inner class SamplePagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return createPageView(container, position)
        }

        override fun getCount(): Int {
            return mediaInfoList!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is its root view, as returned by createPageView.
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            // Marks every page as gone whenever the data changes, so deleted items never stay on
            // screen, at the cost of rebuilding all pages.
            return POSITION_NONE
        }

        fun createPageView(container: ViewGroup, position: Int): View {
            val view = View.inflate(this@GalleryActivity, R.layout.base_gallery_layout_gallery_item, null)
            val pvImage = view.findViewById<PhotoView>(R.id.pv_image)
            val ivPlay = view.findViewById<ImageView>(R.id.iv_play)
            val mediaInfo = mediaInfoList!![position]
            // An entry that is not a MediaInfo gives a null bean, so its page shows no image and
            // no play button.
            val mediaInfoBean = if (mediaInfo is MediaInfo) mediaInfo else null
            L.d(TAG, "path:" + mediaInfoBean?.thumbnailUrl)
            loadImage(mediaInfoBean?.thumbnailUrl, pvImage)
            val videoUrl = mediaInfoBean?.url
            // A play button appears only when the URL is non-empty and is a video type, and zoom
            // is turned off on such pages.
            if (!videoUrl.isNullOrEmpty() && MediaFileUtil.isVideoFileType(mediaInfoBean?.url)) {
                ivPlay.visibility = View.VISIBLE
                pvImage.setZoomable(false)
                ivPlay.setOnClickListener {
                    openVideo(mediaInfoBean)
                }
            } else {
                pvImage.setZoomable(true)
                ivPlay.visibility = View.GONE
            }
            // The pager adapter contract requires the page to be added to the container before it
            // is returned.
            container.addView(view)
            return view
        }

        private fun openVideo(info: MediaInfo?) {
            val paramsMap = HashMap<String, Any>(1)
            // The !! cannot fail here, because openVideo is reached only after the URL was checked
            // to be non-empty.
            paramsMap["video_path"] = info?.url!!
            val anim =
                intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
            // Passes the video path to the route "/base_video/video/activity" with the same fade
            // animations.
            ARHelper.routerTo(paramsMap, "/base_video/video/activity", this@GalleryActivity, anim)
        }
    }

    companion object {
        /**
         * 日志TAG
         */
        val TAG: String = GalleryActivity::class.java.simpleName
    }
}
