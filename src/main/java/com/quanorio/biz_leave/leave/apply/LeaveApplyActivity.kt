/*
 * Runs the leave-application form: the user picks a leave type, switches between day and hour
 * units, picks start and end, types a length and a reason, and attaches images. Image paths live
 * in imagePaths, which keeps the addImage placeholder as its last element, and uploadedKeys tracks
 * paths picked as originals. submit validates the form, converts the dates and fills
 * requestParams. It then either calls the presenter's submitApply directly, or uploads the images
 * first. In that case the presenter calls back showUploadedPhotos, which submits, and
 * onSubmitSuccess closes the screen.
 */
package com.quanorio.biz_leave.leave.apply

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.DateTimePicker
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.AppUtils
import com.lordebex.util.BossDateUtils
import com.lordebex.util.FileUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.engine.GlideImageEngine
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.biz_leave.LeaveTypePopup
import com.quanorio.biz_leave.R
import com.quanorio.biz_leave.databinding.BizLeaveActivityLeaveApplyBinding
import com.quanorio.biz_leave.leave.apply.mvp.LeaveApplyPresenter
import com.quanorio.biz_leave.leave.apply.mvp.LeaveApplyView
import com.quanorio.biz_leave.model.LeaveType
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * 请假申请
 */
class LeaveApplyActivity : MvpPermissionActivity<LeaveApplyView, MvpPresenter<LeaveApplyView>>(), View.OnClickListener, LeaveApplyView {
    /**
     * Inflated in bindViews; its child views are then copied into the lateinit view fields that
     * the rest of the class uses.
     */
    private lateinit var binding: BizLeaveActivityLeaveApplyBinding

    /**
     * Later code casts mvpPresenter to LeaveApplyPresenter, so this must keep returning that type
     * for loadLeaveTypes, uploadPhotos and submitApply to be reached.
     */
    override fun createPresenter(): MvpPresenter<LeaveApplyView> {
        return buildPresenter()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, 0.2f)
            // keyboardEnable lets the status-bar helper adjust the layout when the soft keyboard
            // opens, so the reason field stays reachable.
            keyboardEnable(true)
            init()
        }
    }

    override fun contentView(): Int {
        return R.layout.biz_leave_activity_leave_apply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindViews must run first because every later step reads the lateinit view fields it
        // assigns.
        bindViews()
        initTitle()
        readIntentParams()
        addTextWatchers()
        // initData runs last because it creates the image lists, the adapter and the default date
        // text, all of which need the bound views.
        initData()
    }

    private fun bindViews() {
        binding = BizLeaveActivityLeaveApplyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        mTitleTv = binding.includeTitle.tvTitle
        binding.includeTitle.ivBack.setOnClickListener(this)

        mLeaveTypeTv = binding.tvLeaveType
        mDateSb = binding.sbType
        mStartLableTv = binding.tvStartDateLabel
        mStartTv = binding.tvStartDate
        mEndLableTv = binding.tvEndDateLabel
        mEndTv = binding.tvEndDate

        mLeaveLengthLableTv = binding.tvLeaveLengthLabel
        mLeaveLengthEt = binding.etLeaveLength
        mLeaveUnitTv = binding.tvLeaveUnit

        mLeaveReasonEt = binding.etLeaveReason
        mInputLengthTv = binding.tvInputLength
        mRecyclerView = binding.rvImg

        // Every one of these listeners is this activity, so all taps are dispatched by view id in
        // onClick.
        mLeaveTypeTv.setOnClickListener(this)
        mDateSb.setOnClickListener(this)
        mStartTv.setOnClickListener(this)
        mEndTv.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    protected fun buildPresenter(): LeaveApplyPresenter {
        return LeaveApplyPresenter(this)
    }

    /**
     * Handles two request codes: 1001 from openImagePicker and 2002, whose result carries a
     * MediaInfo list under "data". Any result other than RESULT_OK is ignored before either branch
     * runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 1001) {// 选择图片
            data ?: return
            val pathList = Matisse.obtainPathResult(data)
            if (pathList != null && pathList.size > 0) {
                if (checkFileSizes(pathList)) {
                    L.d(TAG, "pathList\n$pathList")
                    // Inserting at size - 1 keeps the placeholder at the tail; for example, [a,
                    // addImage] plus [b, c] becomes [a, b, c, addImage].
                    imagePaths.addAll(imagePaths.size - 1, pathList)
                    imageAdapter.notifyDataSetChanged()
                    // When the picker reports the original-image option as ticked, every path from
                    // this batch is recorded in uploadedKeys.
                    if (Matisse.obtainOriginalState(data)) {// 用户选择了原图
                        uploadedKeys.addAll(pathList)
                        Log.d(TAG, "leave file - -------添加原图-")
                    }
                    mRecyclerView.visibility = View.VISIBLE
                }
                KeyboardUtils.hideSoftInput(this)
            }
        } else if (requestCode == 2002) {
            data ?: return
            val mediaInfoList = data.getParcelableArrayListExtra<MediaInfo>("data") ?: return
            // The 2002 result replaces the list wholesale with the returned urls. The !! on url
            // throws if any returned MediaInfo has a null url.
            imagePaths.clear()
            for (mediaInfo in mediaInfoList) {
                imagePaths.add(mediaInfo.url!!)
            }
            // Keeps only the uploadedKeys still present after the rebuild; for example, keys [a,
            // b] against paths [b, c] leave [b].
            val tempList = ArrayList<String>()
            for (url in imagePaths) {
                if (uploadedKeys.contains(url)) {
                    tempList.add(url)
                }
            }
            uploadedKeys.clear()
            uploadedKeys.addAll(tempList)
            imageAdapter.notifyDataSetChanged()
            mRecyclerView.visibility = if (imagePaths.isEmpty()) View.GONE else View.VISIBLE
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Start and end taps open the date-only wheel when isDateMode is true and the date-and-time
     * wheel otherwise.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.tv_leave_type) {//请假类型
            showLeaveTypePicker()
        } else if (id == R.id.sb_type) {//按天，按时间
            toggleDateTimeMode()
        } else if (id == R.id.tv_start_date) {//开始时间
            if (isDateMode) {
                showDatePicker(true)
            } else {
                showDateTimePicker(true)
            }
        } else if (id == R.id.tv_end_date) {//结束时间
            if (isDateMode) {
                showDatePicker(false)
            } else {
                showDateTimePicker(false)
            }
        } else if (id == R.id.btn_submit) {// 提交
            submit()
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.leave_apply)
    }

    private fun readIntentParams() {
        // The safe cast leaves mapParams null when the extra is missing or not a HashMap, and then
        // both ids stay empty strings.
        mapParams = intent.getSerializableExtra("map_params") as? HashMap<String, Any>
        accountId = readAccountId()
        teamId = readTeamId()
    }

    private fun initData() {
        imagePaths = ArrayList()
        uploadedKeys = ArrayList()
        uploadPaths = ArrayList()
        // The placeholder is added before the adapter is built, so a fresh list is [addImage] and
        // the add tile shows at position 0.
        imagePaths.add(addImage)
        var inputCount = getString(R.string.input_length)
        inputCount = String.format(inputCount, 0)
        mInputLengthTv.text = inputCount
        initRecyclerView()
        initCurrentDateTime()
        refreshDateTimeText(isDateMode)
        // post defers the type request to a later pass of the UI thread, after onCreate has
        // returned; the presenter answers through showLeaveTypes.
        mTitleTv.post(Runnable { (mvpPresenter as LeaveApplyPresenter?)?.loadLeaveTypes() })
    }

    private fun addTextWatchers() {
        mLeaveLengthEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Each edit made here fires this watcher again, so every branch edits once and
            // returns, and the next pass handles what is left.
            override fun afterTextChanged(editable: Editable?) {
                val content = editable.toString()
                if (TextUtils.isEmpty(content)) {
                    return
                }

                val length = editable!!.length

                // Drops a leading zero unless a decimal point follows; "05" becomes "5", while
                // "0.5" is kept.
                if (length > 1 && editable[0] == '0' && editable[1] != '.') {
                    editable.delete(0, 1)
                    return
                }

                // A bare "." becomes "0.".
                if (content == ".") {
                    editable.insert(0, "0")
                    return
                }

                // When the current unit's pattern no longer matches, the last character is
                // removed. With DECIMAL_PATTERN, "12.34" becomes "12.3"; with INTEGER_PATTERN,
                // "1234" becomes "123".
                inputPattern?.let {
                    if (!it.matcher(content).matches() && editable.length > 0) {
                        editable.delete(editable.length - 1, editable.length)
                        return
                    }
                }

                // Puts the caret at the end once the text is accepted.
                mLeaveLengthEt.setSelection(editable.lastIndex + 1)
            }
        })

        mLeaveReasonEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Shows the reason's current length through the input_length format string and counts
            // every character, including spaces.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                var inputCount = getString(R.string.input_length)
                inputCount = String.format(inputCount, length)
                mInputLengthTv.text = inputCount
            }
        })
    }

    /**
     * Flips leaveUnit between 10 (days) and 20 (hours). It also swaps the icon, labels, unit text
     * and input pattern. Text already in the length field is only checked against the new pattern
     * on its next edit.
     */
    private fun toggleDateTimeMode() {
        when (leaveUnit) {
            10 -> {
                mLeaveLengthEt
                leaveUnit = 20
                mDateSb.setImageResource(R.mipmap.biz_leave_ic_switch_time)
                mStartLableTv.text = getString(R.string.start_time)
                mEndLableTv.text = getString(R.string.end_time)
                mLeaveLengthLableTv.text = getString(R.string.leave_length)
                mLeaveUnitTv.text = getString(R.string.hour)
                inputPattern = INTEGER_PATTERN
                // isDateMode reads leaveUnit, which has already changed, so both fields are reset
                // to the current moment in the new format and earlier picks are discarded.
                refreshDateTimeText(isDateMode)
            }
            20 -> {
                leaveUnit = 10
                mDateSb.setImageResource(R.mipmap.biz_leave_ic_switch_date)
                mStartLableTv.text = getString(R.string.start_date)
                mEndLableTv.text = getString(R.string.end_date)
                mLeaveLengthLableTv.text = getString(R.string.leave_length_days)
                mLeaveUnitTv.text = getString(R.string.date)
                inputPattern = DECIMAL_PATTERN
                refreshDateTimeText(isDateMode)
            }
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        imageAdapter = object : BaseCommonAdapter<String>(this, R.layout.biz_leave_item_recyclerview_img, imagePaths) {
            override fun convert(holder: ViewHolder, str: String, i: Int) {
                val img = holder.getView(R.id.iv_img) as ImageView
                val close = holder.getView(R.id.iv_img_close) as ImageView
                // The placeholder tile shows the add icon and hides its close button; real paths
                // load through Glide with the close button visible.
                if (addImage == str) {
                    Glide.with(this@LeaveApplyActivity).load(ContextCompat.getDrawable(this@LeaveApplyActivity, R.mipmap.base_resources_ic_add_file)).into(img)
                    close.visibility = View.GONE
                } else {
                    Glide.with(this@LeaveApplyActivity).load(str).into(img)
                    close.visibility = View.VISIBLE
                }
                img.setOnClickListener {
                    // Only the tail tile opens the picker. maxCount counts the placeholder, so a
                    // list of size 6 already holds five images and only shows the toast.
                    if (i == imagePaths.size - 1) {
                        if (imagePaths.size >= maxCount) {
                            BossToastUtils.showShort(R.string.max_upload_five_pictures)
                            return@setOnClickListener
                        }

                        // Asks for storage and camera permission first; openImagePicker runs only
                        // from onGrant.
                        requestWithPermissionCheck(permissionsType = "STORAGE_CAMERA", permissionCheckCallBack = object : PermissionHelper.PermissionCheckCallBack {
                            override fun onGrant() {
                                openImagePicker()
                            }

                        })

                    } else {
                        // Any other tile opens the gallery with the list minus its tail, so
                        // position i indexes the same image there.
                        mediaInfos = buildMediaInfos(imagePaths)
                        mediaInfos.removeAt(imagePaths.size - 1)
                        val map = HashMap<String, Any>(1)
                        map["media_info_list"] = mediaInfos
                        map["position"] = i
                        map["is_can_delete"] = false
                        val animations = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
                        ARHelper.routerTo(map, "/base_gallery/gallery/activity", this@LeaveApplyActivity, animations)
                    }
                }
                close.setOnClickListener {
                    // The tail tile is skipped. Removal is by value, from both imagePaths and
                    // uploadedKeys.
                    if (i != imagePaths.size - 1) {
                        imagePaths.remove(str)
                        uploadedKeys.remove(str)
                        imageAdapter.notifyDataSetChanged()
                        if (imagePaths.isEmpty()) {
                            mRecyclerView.visibility = View.GONE
                        }
                    }
                }
            }
        }
        mRecyclerView.adapter = imageAdapter
    }

    /**
     * Returns "" when mapParams is null or its "team_id" entry is missing or not a String;
     * readAccountId follows the same rule for "account_id".
     */
    private fun readTeamId(): String {
        var id = ""
        if (mapParams != null) {
            val value = mapParams!!["team_id"] as? String
            if (value != null) {
                id = value
            }
        }
        return id
    }

    private fun readAccountId(): String {
        var id = ""
        if (mapParams != null) {
            val value = mapParams!!["account_id"] as? String
            if (value != null) {
                id = value
            }
        }
        return id
    }

    /**
     * Returns false at the first file whose size exceeds MAX_FILE_SIZE_MB, after a toast, so
     * nothing from that batch is added. A null list passes.
     */
    private fun checkFileSizes(pathList: List<String>?): Boolean {
        if (pathList != null) {
            for (path in pathList) {
                // 3 = size in MB
                if (FileUtils.getFileOrFilesSize(path, 3) > MAX_FILE_SIZE_MB) {
                    BossToastUtils.showShort("大于20M的文件不支持上传")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Loops over the property this.imagePaths rather than the parameter; the only caller passes
     * that same list. Each entry gets the path as both thumbnail and url.
     */
    private fun buildMediaInfos(imagePaths: ArrayList<String>): ArrayList<MediaInfo> {
        val mediaInfoList = ArrayList<MediaInfo>()
        for (imagePath in this.imagePaths) {
            val mediaInfo = MediaInfo()
            mediaInfo.thumbnailUrl = imagePath
            mediaInfo.url = imagePath
            mediaInfoList.add(mediaInfo)
        }
        return mediaInfoList
    }

    private fun openImagePicker() {
        val options = CaptureStrategy(true, AppUtils.getAppPackageName(this) + ".provider")
        // maxSelectable is maxCount minus the current size, placeholder included; with two images,
        // 6 - 3 allows three more. Captures go through a FileProvider authority made of the
        // package name plus ".provider".
        Matisse.from(this).choose(MimeType.ofImage(), false).countable(true).maxSelectable(maxCount - imagePaths.size).thumbnailScale(0.86f).capture(true).maxOriginalSize(10).originalEnable(true).captureStrategy(options).imageEngine(GlideImageEngine()).forResult(1001)
    }

    private fun getServerTimeMillis(): Long {
        val time = NetFactory.serverTime
        // A non-positive server time means none is known yet, so the device clock is used instead.
        return if (time <= 0) System.currentTimeMillis() else time
    }

    private fun initCurrentDateTime() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerTimeMillis()
        currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to get the 1 to 12 value that the pickers
        // and the text format expect.
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        currentMinute = calendar.get(Calendar.MINUTE)
    }

    private fun refreshDateTimeText(isDateMode: Boolean) {
        if (isDateMode) {
            // %02d zero-pads month and day, giving year.MM.dd text here and year.MM.dd HH:mm text
            // in the other branch; both fields start at the same moment.
            mStartTv.text = String.format(Locale.getDefault(), "%d.%02d.%02d", currentYear, currentMonth, currentDay)
            mEndTv.text = String.format(Locale.getDefault(), "%d.%02d.%02d", currentYear, currentMonth, currentDay)
        } else {
            mStartTv.text = String.format(Locale.getDefault(), "%d.%02d.%02d %02d:%02d", currentYear, currentMonth, currentDay, currentHour, currentMinute)
            mEndTv.text = String.format(Locale.getDefault(), "%d.%02d.%02d %02d:%02d", currentYear, currentMonth, currentDay, currentHour, currentMinute)
        }
    }

    /**
     * 仅显示日期的滚轮
     */
    private fun showDatePicker(isStart: Boolean) {
        val picker = DatePicker(this)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        picker.setRangeStart(2019, 1, 1)
        picker.setRangeEnd(2099, 1, 1)
        // Opens on the current date in both cases, not on the value already shown in the field.
        picker.setSelectedItem(currentYear, currentMonth, currentDay)
        picker.setResetWhileWheel(false)
        picker.setTopLineVisible(false)
        picker.setTextColor(ContextCompat.getColor(this, R.color.black_80), ContextCompat.getColor(this, R.color.black_40))
        picker.setTextSize(21)
        picker.setLabelTextColor(ContextCompat.getColor(this, R.color.black_80))
        picker.setDividerColor(ContextCompat.getColor(this, R.color.dialog_date_picker_wheel_line))
        picker.setDividerRatio(0.2f)
        picker.setOffset(5)
        picker.setContentPadding(30, 20)
        picker.getRootView().setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val resource = layoutInflater.inflate(R.layout.biz_leave_layout_date_picker_title, null)
        val tvTitle = resource.findViewById<TextView>(R.id.tv_date_picker_title)
        val tvCancel = resource.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = resource.findViewById<TextView>(R.id.tv_confirm)
        tvTitle.setText(R.string.selected_date)
        // Cancel and confirm only dismiss the dialog, because the wheel listener below has already
        // written the field.
        tvCancel.setOnClickListener { picker.dismiss() }
        tvConfirm.setOnClickListener { picker.dismiss() }
        picker.setHeaderView(resource)
        var date = ""
        // Every wheel turn rewrites the target field at once, so the text follows the wheels even
        // if the dialog is then cancelled.
        picker.setOnWheelListener(object : DatePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
                date = "$year.${picker.getSelectedMonth()}.${picker.getSelectedDay()}"
                if (isStart) {
                    mStartTv.text = date
                } else {
                    mEndTv.text = date
                }
            }

            override fun onMonthWheeled(index: Int, month: String) {
                date = "${picker.getSelectedYear()}.$month.${picker.getSelectedDay()}"
                if (isStart) {
                    mStartTv.text = date
                } else {
                    mEndTv.text = date
                }
            }

            override fun onDayWheeled(index: Int, day: String) {
                date = "${picker.getSelectedYear()}.${picker.getSelectedMonth()}.$day"
                if (isStart) {
                    mStartTv.text = date
                } else {
                    mEndTv.text = date
                }
            }
        })
        picker.show()
    }

    /**
     * 显示日期+时间的滚轮
     */
    private fun showDateTimePicker(isStart: Boolean) {
        val mode = 3
        val picker = DateTimePicker(this, mode)
        picker.setDateRangeStart(2019, 1, 1)
        picker.setDateRangeEnd(2099, 1, 1)
        picker.setSelectedItem(currentYear, currentMonth, currentDay, currentHour, currentMinute)
        picker.setTimeRangeStart(0, 0)
        picker.setTimeRangeEnd(23, 59)
        picker.setResetWhileWheel(false)
        picker.setTopLineVisible(true)
        picker.setDividerColor(ContextCompat.getColor(this, R.color.text_success))
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.divider_line_color))
        picker.setTopHeight(56)
        picker.setTextColor(ContextCompat.getColor(this, R.color.black_80), ContextCompat.getColor(this, R.color.black_40))
        picker.setTopBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        picker.setTextSize(16)
        picker.setLabelTextColor(ContextCompat.getColor(this, R.color.black_80))
        picker.setDividerColor(ContextCompat.getColor(this, R.color.dialog_date_picker_wheel_line))
        picker.setDividerRatio(0.2f)
        picker.setOffset(5)
        picker.setContentPadding(30, 20)
        picker.setTitleText(R.string.selected_time)
        picker.setTitleTextSize(18)
        picker.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.text_color_main_middle))
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.btn_main_bg))
        picker.getRootView().setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // Wheel turns here are only logged to Crashlytics; the field changes only when the pick
        // listener fires.
        val crashlytics = FirebaseCrashlytics.getInstance()
        picker.setOnWheelListener(object : DateTimePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
                crashlytics.log("DateTimePicker--onYearWheeled index=$index; year=$year")
            }

            override fun onMonthWheeled(index: Int, month: String) {
                crashlytics.log("DateTimePicker--onMonthWheeled index=$index; month=$month")
            }

            override fun onDayWheeled(index: Int, day: String) {
                crashlytics.log("DateTimePicker--onDayWheeled index=$index; day=$day")
            }

            override fun onHourWheeled(index: Int, hour: String) {
                crashlytics.log("DateTimePicker--onHourWheeled index=$index; hour=$hour")
            }

            override fun onMinuteWheeled(index: Int, minute: String) {
                crashlytics.log("DateTimePicker--onMinuteWheeled index=$index; minute=$minute")
            }
        })
        picker.setOnDateTimePickListener(DateTimePicker.OnYearMonthDayTimePickListener { year, month, day, hour, minute ->
            val time = "$year.$month.$day $hour:$minute"
            if (isStart) {
                mStartTv.text = time
            } else {
                mEndTv.text = time
            }
        })
        picker.show()
    }

    /**
     * 选择请假类型
     */
    private fun showLeaveTypePicker() {
        // Created once and reused. Each opening refreshes it with the latest leaveTypes and the
        // current selection, and the listener stores the chosen id and shows its name.
        if (leaveTypePicker == null) leaveTypePicker = LeaveTypePopup(this)
        leaveTypePicker!!.show()
        leaveTypePicker!!.updateLeaveTypes(leaveTypes)
        leaveTypePicker!!.selectedType = leaveType
        leaveTypePicker!!.listener = (object : LeaveTypePopup.OnLeaveTypeSelectedListener {
            override fun onLeaveTypeSelected(leaveType: Int, leaveTypeName: String) {
                this@LeaveApplyActivity.leaveType = leaveType
                mLeaveTypeTv.text = leaveTypeName
            }
        })
    }

    private fun checkDateRange(startDate: String, endDate: String): Boolean {
        // Both dates are parsed with dateFormat_3. A start later than the end shows a toast and
        // returns false; equal times pass.
        val startTime = BossDateUtils.getTimeChina(startDate, BossDateUtils.dateFormat_3)
        val endTime = BossDateUtils.getTimeChina(endDate, BossDateUtils.dateFormat_3)
        val serverTime = NetFactory.serverTime
        val currentDate = if (serverTime <= 0) System.currentTimeMillis() else serverTime
        if (startTime > endTime) {
            BossToastUtils.showShort(R.string.expiration_date_tips1)
            return false
        }
        return true
    }

    private val isDateMode: Boolean
        get() = 10 == leaveUnit

    private fun submit() {
        val dateMode = isDateMode
        var startDate = mStartTv.text.toString().trim()
        var endDate = mEndTv.text.toString().trim()
        val leaveLengthStr = mLeaveLengthEt.text.toString().trim()
        val reason = mLeaveReasonEt.text.toString().trim()
        // 0 is the initial leaveType, so it means no type has been picked yet.
        if (leaveType == 0) {
            BossToastUtils.showShort("请选择请假类型")
            return
        }
        if (leaveLengthStr.isEmpty()) {
            if (dateMode) {
                BossToastUtils.showShort("请填写请假天数")
            } else {
                BossToastUtils.showShort("请填写请假时长")
            }
            return
        }
        // The watcher limits this text to digits and at most one point, so it is parsed as a float
        // here.
        val leaveLength = leaveLengthStr.toFloat()
        if (leaveLength <= 0) {
            if (dateMode) {
                BossToastUtils.showShort("请假天数必须大于0天")
            } else {
                BossToastUtils.showShort("请假时长必须大于0小时")
            }
        }

        // Both units accept lengths above 0 and up to 999.
        if (dateMode) {
            if (leaveLength <= 0) {
                BossToastUtils.showShort("请假天数必须大于0天")
                return
            }
            if (leaveLength > 999) {
                BossToastUtils.showShort("请假天数不能大于999天")
                return
            }
        } else {
            if (leaveLength <= 0) {
                BossToastUtils.showShort("请假时长必须大于0小时")
                return
            }
            if (leaveLength > 999) {
                BossToastUtils.showShort("请假时长不能大于999小时")
                return
            }
        }

        // An empty reason is accepted; a longer one is capped at 200 characters.
        if (reason.isNotEmpty()) {
            if (reason.length > 200) {
                BossToastUtils.showShort("请假事由不可超过200字")
                return
            }
        }
        if (dateMode) {
            // In date mode the start gets 00:00 and the end 23:59, so whole days are covered
            // before both go from dateFormat_4 to dateFormat_1.
            startDate = String.format("%s %s", startDate, "00:00")
        }
        startDate = BossDateUtils.formatChange(startDate, BossDateUtils.dateFormat_4, BossDateUtils.dateFormat_1).toString()
        if (dateMode) {
            endDate = String.format("%s %s", endDate, "23:59")
        }
        endDate = BossDateUtils.formatChange(endDate, BossDateUtils.dateFormat_4, BossDateUtils.dateFormat_1).toString()
        //天数转为小时再转为分钟，小时直接转为分钟
        val durationLength = ((if (dateMode) leaveLength * 24 else leaveLength) * 60).toInt()
        //校验结束时间
        val timeChina1 = BossDateUtils.getTimeChina(startDate, BossDateUtils.format_12)
        val timeChina2 = BossDateUtils.getTimeChina(endDate, BossDateUtils.format_12)
        // Both converted strings are parsed with format_12, and an end equal to or before the
        // start is rejected.
        if (timeChina1 >= timeChina2) {
            BossToastUtils.showShort("结束时间必须大于开始时间")
            return
        }
        // requestParams is a field rather than a local because showUploadedPhotos adds file_keys
        // to it and submits it after the upload.
        requestParams["team_id"] = teamId
        requestParams["account_id"] = accountId
        requestParams["leave_type"] = leaveType
        requestParams["from_at"] = startDate
        requestParams["end_at"] = endDate
        requestParams["reason"] = reason
        requestParams["duration"] = durationLength
        requestParams["leave_unit"] = leaveUnit
        requestParams["storage_type"] = 3
        // A size of 0 or 1 means no real image is present, only the placeholder or an emptied
        // list, so the form is submitted without uploading.
        if (imagePaths.isEmpty() || imagePaths.size == 1) {
            (mvpPresenter as LeaveApplyPresenter?)?.submitApply(requestParams)
        } else {
            if (imagePaths.size <= maxCount) {
                uploadImagesThenSubmit()
            } else {
                BossToastUtils.showShort(R.string.max_upload_five_pictures)
            }
        }
    }

    /**
     * The loading view is dismissed in onSubmitSuccess.
     */
    private fun uploadImagesThenSubmit() {
        showLoadingView()
        uploadPaths.clear()
        uploadPaths.addAll(imagePaths)
        // Drops the tail element so the placeholder is not uploaded; the presenter answers through
        // showUploadedPhotos.
        uploadPaths.removeAt(uploadPaths.size - 1)
        (mvpPresenter as LeaveApplyPresenter?)?.uploadPhotos(uploadPaths, this)
    }

    override fun showUploadedPhotos(fileKeys: List<String>) {
        // Attaches the keys returned by the upload, then submits the same map that submit filled.
        requestParams["file_keys"] = fileKeys
        (mvpPresenter as LeaveApplyPresenter?)?.submitApply(requestParams)
    }

    override fun showLeaveTypes(leaveTypes: List<LeaveType>) {
        // Replaces the contents in place; showLeaveTypePicker hands this list to the popup each
        // time it opens.
        this.leaveTypes.clear()
        this.leaveTypes.addAll(leaveTypes)
    }

    override fun onSubmitSuccess() {
        dismissLoadingDialog()
        finish()
    }

    private var mapParams: HashMap<String, Any>? = null
    private val requestParams: HashMap<String, Any> = HashMap()
    /**
     * Ordered image paths for the adapter, with addImage kept as the last entry when images are
     * added through the picker.
     */
    private lateinit var imagePaths: ArrayList<String>
    /**
     * Reused buffer holding imagePaths without its tail, refilled on each upload.
     */
    private lateinit var uploadPaths: ArrayList<String>
    // 选择时勾选了原图的图片路径
    private lateinit var uploadedKeys: MutableList<String>
    /**
     * Rebuilt on each tap of a non-tail image before the gallery opens.
     */
    private lateinit var mediaInfos: ArrayList<MediaInfo>
    private val leaveTypes = ArrayList<LeaveType>()

    private var teamId: String = ""
    private var accountId: String = ""
    private var leaveType = 0
    private var leaveUnit = 10 //请假单位：按天，按小时
    /**
     * Starts as DECIMAL_PATTERN to match the initial day unit, and toggleDateTimeMode swaps it
     * with INTEGER_PATTERN.
     */
    private var inputPattern: Pattern? = DECIMAL_PATTERN

    lateinit var mTitleTv: TextView
    lateinit var mLeaveTypeTv: TextView
    lateinit var mDateSb: ImageView
    lateinit var mStartLableTv: TextView
    lateinit var mStartTv: TextView
    lateinit var mEndLableTv: TextView
    lateinit var mEndTv: TextView
    lateinit var mLeaveLengthLableTv: TextView
    lateinit var mLeaveLengthEt: EditText
    lateinit var mLeaveUnitTv: TextView
    lateinit var mLeaveReasonEt: EditText
    lateinit var mInputLengthTv: TextView
    lateinit var mRecyclerView: RecyclerView
    private lateinit var imageAdapter: BaseCommonAdapter<String>
    private var leaveTypePicker: LeaveTypePopup? = null

    /**
     * These are overwritten by initCurrentDateTime before any picker or date text reads them.
     */
    private var currentYear = 2020
    private var currentMonth = 1
    private var currentDay = 1
    private var currentHour = 1
    private var currentMinute = 1

    companion object {
        private val TAG = LeaveApplyActivity::class.java.simpleName
        /**
         * Sentinel string stored as the last image entry; the adapter shows the add tile for it.
         */
        private const val addImage = "add_image"
        private const val MAX_FILE_SIZE_MB = 20
        /**
         * Counts the placeholder, so at most five real images can be attached.
         */
        private const val maxCount = 6
        /**
         * At most three integer digits and one decimal digit, so "999.5" passes and "12.34" does
         * not.
         */
        private val DECIMAL_PATTERN = Pattern.compile("^[0-9]{0,3}+(\\.[0-9]{0,1})?$")//选择按天，最多3位整数，1位小数
        private val INTEGER_PATTERN = Pattern.compile("^[0-9]{0,3}")//选择按时间，最多3位整数，没有小数
    }
}
