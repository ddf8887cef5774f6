/*
 * Lets the user compose an announcement with a title, body text, a set of receivers and up to five
 * media items, then publish it through AnnouncementCreatePresenter. imagePaths is the single
 * backing list for the thumbnail adapter, and every add or remove is followed by
 * notifyDataSetChanged. originalUrls tracks which of those paths were picked at original quality.
 * Results come back through onActivityResult under three request codes: 1001 for the media picker,
 * 2002 for the gallery preview and 2003 for receiver selection. Publishing goes through
 * validation, then a confirm dialog, then either a direct submit or a media upload that the
 * presenter completes through onMediaIdsReady and then onAnnouncementCreated.
 */
package com.quanorio.biz_notice.announcement.create

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.AppUtils
import com.lordebex.util.FileUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.lordebex.util.MediaFileUtil
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.engine.GlideImageEngine
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_widget.view.dialog.NotificationDialog
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.announcement.create.mvp.AnnouncementCreatePresenter
import com.quanorio.biz_notice.announcement.create.mvp.AnnouncementCreateView
import com.quanorio.biz_notice.bean.notice.CreateNoticeSuccessEvent
import com.quanorio.biz_notice.databinding.BizNoticeActivityCreateAnnouncementBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Acts as its own click listener for the four bound views, and as the AnnouncementCreateView that
 * the presenter calls back once uploading or submitting finishes.
 */
class CreateAnnouncementActivity : MvpPermissionActivity<AnnouncementCreateView, MvpPresenter<AnnouncementCreateView>>(), View.OnClickListener, AnnouncementCreateView {

    companion object {
        val TAG: String = CreateAnnouncementActivity::class.java.simpleName
        /**
         * Enforced by the title TextWatcher in initViews, which cuts longer input back to this
         * length.
         */
        const val MAX_TITLE_LENGTH = 30
        /**
         * checkFileSizes compares this against the size FileUtils reports for each picked file and
         * rejects the whole pick if any file is larger.
         */
        const val MAX_FILE_SIZE_MB = 20
    }

    private lateinit var binding: BizNoticeActivityCreateAnnouncementBinding
    
    // UI组件引用
    lateinit var clContainer: ConstraintLayout
    lateinit var rvImg: RecyclerView
    lateinit var etReceiver: EditText
    lateinit var etTitle: EditText
    lateinit var etContent: EditText
    lateinit var ivSelect: ImageView
    lateinit var nsv: NestedScrollView
    
    // 数据相关
    private lateinit var imagePaths: ArrayList<String>
    /**
     * Rebuilt from imagePaths on every thumbnail tap, so the gallery always gets the current
     * order.
     */
    private lateinit var mediaInfoList: ArrayList<MediaInfo>
    /**
     * Replaced as a whole by the 2003 result. It must be non-empty before the confirm dialog is
     * shown.
     */
    private lateinit var receiverIds: ArrayList<String>
    private lateinit var uploadedUrls: ArrayList<String>
    /**
     * Refilled from imagePaths right before each upload, so the presenter receives a list that is
     * distinct from the adapter's backing list.
     */
    private val uploadList: MutableList<String> = ArrayList()
    /**
     * Subset of imagePaths that the picker returned with its original-quality flag set. Entries
     * are pruned whenever an item is removed here or in the gallery.
     */
    private lateinit var originalUrls: MutableList<String>
    
    // 适配器
    private lateinit var adapter: BaseCommonAdapter<String>
    
    // 对话框
    private var exitDialog: NotificationDialog? = null
    private var publishDialog: NotificationDialog? = null
    /**
     * The publish dialog is built once, so its confirm callback reads these fields instead of
     * capturing the arguments of the first call.
     */
    private var publishTitle = ""
    private var publishContent = ""
    
    /**
     * Returned by the keyboard listener registration and released in onDestroy.
     */
    private var keyboardWatcher: Unregistrar? = null
    private var announcementId: String? = null
    /**
     * Read from the intent extras. The submit calls dereference it with !!, so a missing value
     * throws at publish time.
     */
    private var proxyId: String? = null

    /**
     * The casts to AnnouncementCreatePresenter in the publish path rely on this returning that
     * concrete type.
     */
    override fun createPresenter(): MvpPresenter<AnnouncementCreateView> = newPresenter()
    
    private fun newPresenter(): AnnouncementCreatePresenter {
        return AnnouncementCreatePresenter(this)
    }

    override fun contentView(): Int {
        return R.layout.biz_notice_activity_create_announcement
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound and the lists created before initViews, because the adapter captures
        // the imagePaths reference when it is built.
        bindViews()
        // If a required id is missing this finishes the activity, but onCreate does not return, so
        // the remaining steps still run.
        readIntentParams()
        initLists()
        initViews()
    }
    
    /**
     * 绑定视图
     */
    private fun bindViews() {
        binding = BizNoticeActivityCreateAnnouncementBinding.inflate(LayoutInflater.from(this))
        // Replaces whatever the base class set from contentView() with the binding's root view.
        setContentView(binding.root)
        
        clContainer = binding.contentLayout
        rvImg = binding.rvImg
        etReceiver = binding.etReceiver
        etTitle = binding.etTitle
        etContent = binding.etContent
        ivSelect = binding.ivSelect
        nsv = binding.nsv
        
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.ivSelect.setOnClickListener(this)
        // Clicking the receiver field opens the contact selector instead of typing, as handled in
        // onClick.
        binding.etReceiver.setOnClickListener(this)
    }
    
    
    /**
     * 从 Intent 中读取参数
     */
    private fun readIntentParams() {
        // The safe cast yields null when the extra is absent or not a HashMap, and the map is then
        // passed as null to ARHelper.
        val paramsMap = intent.getSerializableExtra("map_params") as? HashMap<String, Any>
        proxyId = ARHelper.getStrFromParamsMap(paramsMap, "proxy_id")
        // When "_id" gives an empty string, the value stored under the empty key is tried instead.
        announcementId = ARHelper.getStrFromParamsMap(paramsMap, "_id").ifEmpty { ARHelper.getStrFromParamsMap(paramsMap, "") }
        
        if (TextUtils.isEmpty(announcementId) || TextUtils.isEmpty(proxyId)) {
            finish()
        }
    }
    
    /**
     * 初始化列表数据
     */
    private fun initLists() {
        // Fresh empty lists. imagePaths must exist before initViews hands it to the adapter.
        imagePaths = arrayListOf()
        receiverIds = arrayListOf()
        uploadedUrls = arrayListOf()
        originalUrls = mutableListOf()
    }

    private fun initViews() {
        // 初始化图片列表
        rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter holds imagePaths itself rather than a copy, so mutating that list and
        // calling notifyDataSetChanged is enough to refresh it.
        adapter = object : BaseCommonAdapter<String>(
            this,
            R.layout.biz_notice_item_recyclerview_img,
            imagePaths
        ) {
            override fun convert(holder: ViewHolder, item: String, position: Int) {
                bindItemView(holder, item, position)
            }
            
            private fun bindItemView(holder: ViewHolder, item: String, position: Int) {
                val ivImg = holder.getView<ImageView>(R.id.iv_img)
                val ivClose = holder.getView<ImageView>(R.id.iv_img_close)
                val ivPlay = holder.getView<ImageView>(R.id.iv_play)
                
                Glide.with(this@CreateAnnouncementActivity)
                    .load(item)
                    .into(ivImg)
                
                // Shows the play overlay only for paths that MediaFileUtil classifies as video.
                ivPlay.visibility = if (MediaFileUtil.isVideoFileType(item)) View.VISIBLE else View.GONE

                // Opens the gallery at the tapped position with deletion allowed. The edited list
                // comes back under request code 2002.
                ivImg.setOnClickListener {
                    mediaInfoList = buildMediaInfoList(imagePaths)
                    
                    val params = hashMapOf<String, Any?>(
                        "media_info_list" to mediaInfoList,
                        "position" to position,
                        "is_can_delete" to true
                    )
                    
                    val animIds = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
                    ARHelper.routerTo(params, "/base_gallery/gallery/activity", 2002, this@CreateAnnouncementActivity, animIds)
                }

                ivClose.setOnClickListener {
                    // remove(item) drops only the first matching entry, so a duplicated path
                    // leaves its other copy behind.
                    imagePaths.remove(item)
                    originalUrls.remove(item)
                    adapter.notifyDataSetChanged()
                    // Hides the strip once the last item is gone.
                    if (imagePaths.isEmpty()) {
                        rvImg.visibility = View.GONE
                    }
                }
            }
        }
        rvImg.adapter = adapter

        // 监听键盘
        keyboardWatcher = KeyboardVisibilityEvent.registerEventListener(this) { isVisible ->
            L.d(TAG, "键盘是否弹起:$isVisible")
            // While the keyboard is up, the picker button and thumbnail strip are hidden so the
            // scroll view has room. They are shown again whenever the keyboard closes.
            if (isVisible) {
                ivSelect.visibility = View.GONE
                rvImg.visibility = View.GONE
                nsv.requestLayout()
            } else {
                ivSelect.visibility = View.VISIBLE
                rvImg.visibility = View.VISIBLE
            }
        }

        // 标题字数限制
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Calling setText re-enters this callback with exactly 30 characters, which fails
                // the check and stops. For example, pasting 35 characters keeps the first 30 and
                // puts the cursor at the end.
                if (s.length > MAX_TITLE_LENGTH) {
                    val truncated = s.subSequence(0, MAX_TITLE_LENGTH).toString()
                    etTitle.setText(truncated)
                    etTitle.setSelection(truncated.length)
                }
            }
            
            override fun afterTextChanged(s: Editable) {}
        })
    }
    
    /**
     * 构建媒体信息列表
     */
    private fun buildMediaInfoList(paths: ArrayList<String>?): ArrayList<MediaInfo> {
        // Each path becomes one MediaInfo whose url and thumbnailUrl are both the local path. A
        // null input gives an empty list.
        val mediaList = arrayListOf<MediaInfo>()
        paths?.forEach { path ->
            MediaInfo().apply {
                thumbnailUrl = path
                url = path
                mediaList.add(this)
            }
        }
        return mediaList
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> showExitDialog()
            
            R.id.tv_confirm -> {
                // Validation runs in order: title, then receivers, then content. The first failure
                // shows a toast and returns without opening the dialog.
                uploadedUrls.clear()
                val title = etTitle.text.toString()
                
                if (TextUtils.isEmpty(title)) {
                    showWaringToast("请输入标题")
                    return
                }
                
                if (receiverIds.isEmpty()) {
                    showWaringToast("请选择接收人")
                    return
                }
                
                val content = etContent.text.toString()
                if (TextUtils.isEmpty(content)) {
                    showWaringToast("请输入正文")
                    return
                }
                
                showPublishDialog(title, content)
            }
            
            R.id.iv_select -> {
                // The count covers items already added. Since the picker allows one item per pick,
                // four existing items plus one more reaches the limit of five.
                if (imagePaths.size >= 5) {
                    showWaringToast("最多可上传5张图片！")
                    return
                }
                
                // The picker opens only after the permission helper grants the "STORAGE_CAMERA"
                // group.
                requestWithPermissionCheck(false, false, "STORAGE_CAMERA",
                    object : PermissionHelper.PermissionCheckCallBack {
                        override fun onGrant() {
                            launchImagePicker()
                        }
                    })
            }
            
            R.id.et_receiver -> {
                // Hides the keyboard before leaving, then passes the current receivers to the
                // selector along with the announcement id.
                KeyboardUtils.hideSoftInput(this)
                val params = hashMapOf<String, Any>()
                params["_id"] = announcementId ?: ""
                params["list_str"] = receiverIds
                ARHelper.routerTo(params, "/contact/select/activity", 2003, this)
            }
        }
    }

    /**
     * 启动图片选择器
     */
    private fun launchImagePicker() {
        // Opens the picker for all media types with one item per pick and camera capture through
        // the "<package>.provider" FileProvider authority. The result arrives under request code
        // 1001.
        Matisse.from(this)
            .choose(MimeType.ofAll(), false)
            .countable(true)
            .maxSelectable(1)
            .thumbnailScale(0.86f)
            .capture(true)
            .maxOriginalSize(10)
            .originalEnable(true)
            .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "${AppUtils.getAppPackageName(this)}.provider"))
            .imageEngine(GlideImageEngine())
            .forResult(1001)
    }

    override fun onAnnouncementCreated() {
        // Posts the event so other screens can react before this one closes.
        EventBus.getDefault().post(CreateNoticeSuccessEvent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from all three request codes are ignored.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            2003 -> {
                // 选择接收人返回
                data ?: return
                // A missing list leaves the previous receivers untouched. Otherwise the selection
                // is replaced entirely.
                val pList = data.getStringArrayListExtra("data") ?: return
                receiverIds.clear()
                receiverIds.addAll(pList)
                etReceiver.setText("已选择")
            }

            2002 -> {
                // 用返回的媒体列表更新图片
                data ?: return
                // Throws if the gallery returns no "data" list, and the loop below throws on any
                // item whose url is null.
                val mediaList = data.getParcelableArrayListExtra<MediaInfo>("data")!!
                imagePaths.clear()
                mediaList.forEach { mediaInfo ->
                    imagePaths.add(mediaInfo.url!!)
                }
                
                // 只保留仍在列表中的原图
                val newOriginalUrls = mutableListOf<String>()
                // Keeps only originals that survived. For example, originals [a, c] with returned
                // paths [a, b] leave [a].
                imagePaths.forEach { url ->
                    if (originalUrls.contains(url)) {
                        newOriginalUrls.add(url)
                    }
                }
                originalUrls.clear()
                originalUrls.addAll(newOriginalUrls)
                
                adapter.notifyDataSetChanged()
                // Hides the strip when the gallery deleted everything.
                rvImg.visibility = if (imagePaths.isEmpty()) View.GONE else View.VISIBLE
                KeyboardUtils.hideSoftInput(this)
            }

            1001 -> {
                // 图片选择返回
                data ?: return
                // Paths are added only when every file passes checkFileSizes. The keyboard is
                // hidden either way.
                val paths = Matisse.obtainPathResult(data)
                
                if (paths != null && paths.isNotEmpty()) {
                    if (checkFileSizes(paths)) {
                        L.d(TAG, "pathList\n$paths")
                        imagePaths.addAll(paths)
                        adapter.notifyDataSetChanged()
                        
                        // The original-quality flag applies to the whole pick, so all of its paths
                        // are recorded.
                        if (Matisse.obtainOriginalState(data)) {
                            originalUrls.addAll(paths)
                        }
                        
                        L.d(TAG, "originalUrlList\n$originalUrls")
                        rvImg.visibility = View.VISIBLE
                    }
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    /**
     * Presenter callback once uploads finish. It reads the title and content from the text fields
     * at this moment, not from publishTitle and publishContent.
     */
    override fun onMediaIdsReady(id: List<String>) {
        val title = etTitle.text.toString()
        val content = etContent.text.toString()
        
        (mvpPresenter as AnnouncementCreatePresenter?)?.submitAnnouncement(
            proxyId!!, 
            title, 
            receiverIds, 
            content, 
            id
        )
    }

    /**
     * 显示退出确认对话框
     */
    private fun showExitDialog() {
        // Built lazily on first use and reused afterwards. Confirming finishes the activity and
        // discards the edits.
        if (exitDialog == null) {
            exitDialog = NotificationDialog(this).apply {
                setTitleText("退出将放弃编辑内容，是否确认退出？")
                setCancelText("否")
                setConfirmText("是")
                hideContent()
                setCallback(object : NotificationDialog.Callback2 {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {}
                })
            }
        }
        exitDialog?.show()
    }
    
    /**
     * 显示发布确认对话框
     */
    private fun showPublishDialog(title: String, content: String) {
        // 对话框只创建一次，提交时使用最近一次传入的内容
        publishTitle = title
        publishContent = content
        // Built only once. The callback reads imagePaths, receiverIds and the publish fields when
        // confirm is pressed.
        if (publishDialog == null) {
            publishDialog = NotificationDialog(this).apply {
                setTitleText("是否确认发布？")
                setCancelText("否")
                setConfirmText("是")
                hideContent()
                setCallback(object : NotificationDialog.Callback2 {
                    override fun onConfirm() {
                        uploadedUrls.clear()
                        // Without media the announcement is submitted directly with null media
                        // ids. Otherwise a loading view is shown and the upload's result continues
                        // in onMediaIdsReady.
                        if (imagePaths.isEmpty()) {
                            (mvpPresenter as AnnouncementCreatePresenter?)?.submitAnnouncement(proxyId!!, publishTitle, receiverIds, publishContent, null)
                        } else {
                            showLoadingView()
                            uploadList.clear()
                            uploadList.addAll(imagePaths)
                            (mvpPresenter as AnnouncementCreatePresenter?)?.uploadMedia(uploadList, this@CreateAnnouncementActivity.context!!)
                        }
                    }

                    override fun onCancel() {}
                })
            }
        }
        publishDialog?.show()
    }
    
    /**
     * 检查文件大小
     */
    private fun checkFileSizes(paths: List<String>?): Boolean {
        // Stops at the first file over the limit, shows a toast and returns false, so the caller
        // adds nothing from that pick.
        paths?.forEach { path ->
            val size = FileUtils.getFileOrFilesSize(path, 3)
            if (size > MAX_FILE_SIZE_MB) {
                BossToastUtils.showShort("大于20M的文件不支持上传")
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        // Back goes through the same exit confirmation as the cancel button.
        showExitDialog()
    }
    
    /**
     * 获取图片缓存目录
     */
    private fun getImageCacheDir(): String {
        // Builds a folder path under external storage and creates it. The result of mkdirs is not
        // checked.
        val externalPath = Environment.getExternalStorageDirectory().absolutePath
        val path = "$externalPath/boss/admin/image/"
        File(path).mkdirs()
        return path
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener registered in initViews.
        keyboardWatcher?.unregister()
    }

}
