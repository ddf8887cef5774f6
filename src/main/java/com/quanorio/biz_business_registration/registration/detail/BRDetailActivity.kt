/*
 * Shows the registration number, operator name and certificate photo entry for one registration
 * result passed in through the route parameters. onCreate reads and parses the parameters before
 * anything else, because the title, the labels and the click handling all branch on the parsed
 * result and on source. A source of 30 switches the title and every label to the alternate
 * strings. Tapping the photo entry shows the photo tips when there is no url, opens the url as a
 * web file, or opens it in the gallery, depending on source.
 */
package com.quanorio.biz_business_registration.registration.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lordebex.util.GsonUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.databinding.BizBusinessRegistrationActivityDetailBinding
import java.util.ArrayList
import java.util.HashMap

/**
 * 查看证件照片  证件类型为营业执照
 */
class BRDetailActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private val TAG: String = BRDetailActivity::class.java.simpleName
    }

    /**
     * Nullable view binding, set in onCreate; every later view access goes through it with safe
     * calls.
     */
    private var binding: BizBusinessRegistrationActivityDetailBinding? = null

    // 接口返回参数
    private var result: IndividualStateResult? = null

    // 路由传参
    private var params: HashMap<String, Any> = HashMap()

    // 【必填】服务类型（营业执照、个体营业执照、临时营业执照）
    private var source: Int = 10

    /**
     * Looked up once when the activity is constructed; if the lookup yields null, the operator
     * name shown in bindViews is simply left null.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBusinessRegistrationActivityDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        // Must run first: initTitleBar, bindViews and the click handlers all read source and
        // result. finish() here does not stop the remaining calls in onCreate, so they run on a
        // possibly null result.
        readIntentParams()
        initTitleBar()
        bindViews()
        setClickListeners()
    }

    /**
     * Returns 0 because the layout comes from the binding set in onCreate, not from a layout id.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_license_photo -> {
                onLicensePhotoClick()
            }
        }
    }

    private fun readIntentParams() {
        params = ARHelper.getParamsMap(intent)
        val resultJson = ARHelper.getStrFromParamsMap(params, "result")
        source = ARHelper.getIntFromParamsMap(params, "source")

        // 解析接口返回参数
        result = GsonUtils.fromJson(resultJson, IndividualStateResult::class.java)
        // A missing or unparseable result, or a source of 0, closes the screen; the default of 10
        // is overwritten by the value read above.
        if (result == null || source == 0) finish()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // [个体备案]证件照片
        binding?.titleBar?.tvTitle?.text =
            if (30 == source) getString(R.string.biz_business_registration_temporary_tax_registration_certificate)
            else getString(R.string.biz_business_registration_br_check)

        setBackButton()
    }

    private fun setClickListeners() {
        binding?.licensePhoto?.setOnClickListener(this)
    }

    private fun bindViews() {
        // 系统备案登记号码
        binding?.code?.text = result?.no

        // 证件类型
        binding?.enterpriseTypePrompt?.text =
            if (30 == source) getString(R.string.biz_business_registration_temporary_tax_registration_certificate_type)
            else getString(R.string.biz_business_registration_enterprise_type)
        // [个体经营]内容信息
        binding?.enterpriseType?.text =
            if (30 == source) getString(R.string.biz_business_registration_not_apply_for_business_lecense)
            else getString(R.string.biz_business_registration_individual_business)

        // [证照扫描件]内容信息
        binding?.licensePhoto?.text =
            if (30 == source) getString(R.string.biz_business_registration_temporary_business_license_photo)
            else getString(R.string.biz_business_registration_business_license_photo)

        // 照片提示
        binding?.tips?.text =
            if (30 == source) getString(R.string.biz_business_registration_photo_tips2)
            else getString(R.string.biz_business_registration_photo_tips1)
        // 经营者姓名
        binding?.name?.text = userService?.getAccountLogin()?.name
    }

    private fun onLicensePhotoClick() {
        val url = result?.url

        // With no url, the photo tips are shown and nothing opens; with a url, the tips are hidden
        // before the viewer opens.
        val isNoPhoto = url.isNullOrEmpty()
        binding?.tips?.visibility = if (isNoPhoto) View.VISIBLE else View.GONE
        if (isNoPhoto) return

        // 临时营业执照、证件照片
        if (30 != source && 50 != source) {
            openLicenseFile()
            return
        }

        previewLicensePhoto()
    }

    /**
     * 预览营业执照图片
     */
    private fun previewLicensePhoto() {
        val url = result?.url
        // Rechecks the url so the method is also correct when called on its own.
        if (url.isNullOrEmpty()) return
        showGallery(url)
    }

    private fun openLicenseFile() {
        val url = result?.url
        if (url.isNullOrEmpty()) return
        // [证照扫描件]内容信息
        val title = getString(R.string.biz_business_registration_business_license_photo)
        // The title is always the regular license photo label, even though the on-screen label for
        // source 30 uses a different string.
        openWebFile(title, url)
    }

    // 打开文件
    private fun openWebFile(title: String, url: String) {
        // Local map, separate from the params field read from the intent.
        val params = HashMap<String, Any>()
        // 文件地址
        params["url"] = url
        // 标题
        params["title"] = title

        ARHelper.routerToWithJson(params, "/base_web/file/activity")
    }

    /**
     * 预览图片
     */
    private fun showGallery(url: String) {
        // A one-element list so the gallery shows just this image; the same url serves as both
        // thumbnail and full image.
        val list: ArrayList<MediaInfo> = ArrayList()
        val info = MediaInfo()
        info.thumbnailUrl = url
        info.url = url
        list.add(info)

        // MediaInfo列表
        val params = HashMap<String, Any>(1)

        params["media_info_list"] = list
        // Starts at the only item and disables deletion, since the gallery only previews here.
        params["position"] = 0
        params["is_can_delete"] = false

        // Fade-in and fade-out animations passed along with the route to the gallery.
        val anims = intArrayOf(
            R.anim.base_resources_gradually_in,
            R.anim.base_resources_gradually_out
        )
        ARHelper.routerTo(
            params,
            "/base_gallery/gallery/activity",
            this, anims
        )
    }
}
