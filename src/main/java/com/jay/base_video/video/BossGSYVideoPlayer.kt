/*
 * A GSYVideoPlayer standard player that keeps the library's behaviour but inflates this module's
 * own layout in place of the default one.
 */
package com.jay.base_video.video

import android.content.Context
import android.util.AttributeSet
import com.jay.base_video.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * description：使用自定义布局的播放器
 */
class BossGSYVideoPlayer : StandardGSYVideoPlayer {

    /**
     * fullFlag must not be null; the !! throws otherwise.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!) {}

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun getLayoutId(): Int {
        return R.layout.base_video_layout_video_standard
    }

}
