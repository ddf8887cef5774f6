/*
 * Shows one contract page image full screen in a zoomable PhotoView, from Base64 data or from a
 * URL, both held in the same base64 field. onCreate builds the views, registers for
 * ContractBase64DataEvent, reads the intent map and then the shared Constants.IntentValue.BASE_64
 * value, and draws the image if it found any string. Later events replace the image on the main
 * thread. onDestroy unregisters and clears the shared value.
 */
package com.quanorio.biz_sign.sign.show.page

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.event.ContractBase64DataEvent
import com.quanorio.base_component.constant.Constants
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.databinding.BizSignActivityPageShowBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PageShowActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private val TAG = PageShowActivity::class.java.simpleName
    }

    lateinit var photoView: PhotoView
    private lateinit var binding: BizSignActivityPageShowBinding
    /**
     * 0 decodes base64 as Base64 bitmap data, 1 loads it as a URL with Glide, and other values
     * show nothing.
     */
    private var imageType = 0
    /**
     * Holds Base64 text or a URL depending on imageType; empty means no image is drawn.
     */
    private var base64 = ""

    override fun contentView(): Int {
        return R.layout.biz_sign_activity_page_show
    }

    /**
     * initViews must run before the image steps, since photoView is lateinit and would throw if
     * used first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        EventBus.getDefault().register(this)
        readIntentParams()
        initImageFromIntent()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back, R.id.iv_photo -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        overridePendingTransition(
            R.anim.base_resources_gradually_in,
            R.anim.base_resources_gradually_out
        )
        finish()
    }

    private fun initViews() {
        binding = BizSignActivityPageShowBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        photoView = binding.ivPhoto
        photoView.setOnClickListener(this)
        // A disabled view fires no clicks, so tapping the photo closes the page only after an
        // image has been shown.
        photoView.isEnabled = false
        binding.ivBack.setOnClickListener(this)
    }

    private fun readIntentParams() {
        // A missing extra, or one of another type, leaves base64 empty and imageType 0.
        val mapParams: HashMap<String, Any>? =
            intent.getSerializableExtra("map_params") as? HashMap<String, Any>
        base64 = (mapParams?.get("image_base64") as? String) ?: ""
        imageType = (mapParams?.get("image_type") as? Int) ?: 0
    }

    private fun initImageFromIntent() {
        val params = ARHelper.getParamsMapFromIntentByJson(intent)
        // Replaces the imageType set by readIntentParams with the value from the JSON params.
        imageType = ARHelper.getIntFromParamsMap(params, "image_type")
        L.d(TAG, "mType: $imageType")
        L.d(TAG, "Constants.IntentValue.BASE_64: ${Constants.IntentValue.BASE_64}")
        val hasBase64 = Constants.IntentValue.BASE_64
        // A non-empty shared value wins over the intent's base64; a null or empty one keeps it,
        // and with no data the photo stays blank and disabled.
        if (!hasBase64.isNullOrEmpty()) {
            base64 = hasBase64
        }
        if (TextUtils.isEmpty(base64)) return
        if (imageType == 0) showBase64Image()
        else if (imageType == 1) showUrlImage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(noticeEvent: ContractBase64DataEvent) {
        Log.d(TAG, "handleMessageEvent")
        if (isFinishing) return
        Log.d(TAG, "handleMessageEvent: ${noticeEvent.base64}")
        val hasBase64 = noticeEvent.base64
        // An empty event keeps the previous base64, and the data is always decoded as Base64
        // whatever imageType is.
        if (!hasBase64.isNullOrEmpty()) {
            base64 = hasBase64
        }
        showBase64Image()
    }

    private fun showBase64Image() {
        val decodedString: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        // decodeByteArray returns null for bytes that are not an image, which leaves the view
        // empty.
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        photoView.isEnabled = true
        photoView.setImageBitmap(decodedByte)
    }

    private fun showUrlImage() {
        photoView.isEnabled = true
        Glide.with(this)
            .load(base64)
            .placeholder(R.mipmap.base_resources_ic_loading)
            .error(R.mipmap.base_resources_ic_load_failed)
            .dontAnimate()
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(15, 0)))
            .into(photoView)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cleared so a later page does not pick up this image data.
        Constants.IntentValue.BASE_64 = null
    }
}
