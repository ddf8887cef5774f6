/*
 * Shows one video on a full-screen page, taking its address from a HashMap passed in the intent
 * under map_params. onCreate inflates the binding, reads the map, wires the close button and
 * starts playback in that order, because the path can only be read once the map is parsed. The
 * player pauses and resumes with the activity, and all players are released on destroy. The shared
 * PlayCallback is detached before the page is left, so it reports errors only while the page is
 * open.
 */
package com.jay.base_video.video

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jay.base_video.R
import com.jay.base_video.databinding.BaseVideoActivityVideoBinding
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * description：视频页面
 */
class VideoActivity : BaseActivity() {

    /**
     * Set in parseIntentParams; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMapParams: HashMap<*, *>
    private var binding: BaseVideoActivityVideoBinding? = null
    private val playCallback = PlayCallback()

    companion object {
        private val TAG = VideoActivity::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }

    /**
     * The layout comes from view binding in onCreate instead of from this id.
     */
    override fun contentView(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseVideoActivityVideoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        parseIntentParams()
        setupBackButton()
        val videoPath = getVideoPath()
        playVideo(videoPath)
    }

    private fun setupBackButton() {
        binding?.ivClose?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun getDemoVideoUrl(): String = "https://v-cdn.zjol.com.cn/276985.mp4"

    // 视频播放
    private fun playVideo(videoPath: String) {
        L.d(TAG, "video_path:  $videoPath")
        // Off WiFi the user is only warned about mobile data use; playback still starts.
        if (!isWifiConnected(this)) {
            ToastUtils.showLong(getString(R.string.base_video_notice_data_traffic))
        }
        binding?.plVideo?.run {
            setUp(videoPath, true, "")
            setIsTouchWiget(true)
            //返回按钮关闭
            backButton?.visibility = View.GONE
            //全屏按钮关闭
            fullscreenButton?.visibility = View.GONE
            //启动播放
            startPlayLogic()
            //设置视频回调，用来监听播放过程中所触发的事件
            setVideoAllCallBack(playCallback)
        }
    }

    ///判断当前是否wifi连接
    fun isWifiConnected(context: Context): Boolean {
        // Returns false when the network-state permission is not granted or there is no active
        // network, so those cases also trigger the data warning.
        val permission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if (info != null && info.type == ConnectivityManager.TYPE_WIFI) {
                return true
            }
        }
        return false
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.transparentStatusBar()
        ImmersionBar.hideStatusBar(window)
        immersionBar.navigationBarEnable(true)
        immersionBar.init()
    }

    override fun onPause() {
        super.onPause()
        binding?.plVideo?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.plVideo?.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    private fun parseIntentParams() {
        val serializableExtra = intent.getSerializableExtra("map_params")
        // The cast requires the intent to carry a HashMap under map_params; a missing extra makes
        // it throw.
        mMapParams = serializableExtra as HashMap<*, *>
    }

    private fun getVideoPath(): String {
        val url = mMapParams["video_path"]
        // A missing or non-String video_path yields an empty string, which is still passed to the
        // player.
        return if (url is String) url else ""
    }

    override fun onBackPressed() {
        // The callback is detached first so that error events during teardown are not logged or
        // tracked.
        binding?.plVideo?.setVideoAllCallBack(null)
        overridePendingTransition(R.anim.base_resources_gradually_in,R.anim.base_resources_gradually_out)
        super.onBackPressed()
    }
}
