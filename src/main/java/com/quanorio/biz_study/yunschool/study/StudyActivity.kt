/*
 * Shows the cloud-school entry screen with its title and the logged-in user's name, and keeps the
 * enter button disabled until a study URL arrives. onCreate builds the views, looks up the user
 * service, sets the title, disables the button and fills in the name. Each onResume posts a
 * request to the presenter. The presenter answers through onUrlReceived or onUrlCleared, which
 * switch the button and store the URL. A click on the button routes that URL as JSON to the
 * cloud-school screen.
 */
package com.quanorio.biz_study.yunschool.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.biz_study.R
import com.quanorio.biz_study.databinding.BizStudyActivityStudyBinding
import com.quanorio.biz_study.yunschool.study.mvp.YunSchoolPresenter
import com.quanorio.biz_study.yunschool.study.mvp.YunSchoolView

/**
 * 云学校入口页：拿到学习地址后才允许进入学习
 */
class StudyActivity : MvpPermissionActivity<YunSchoolView, MvpPresenter<YunSchoolView>>(), View.OnClickListener,
    YunSchoolView {

    private var userService: UserService? = null
    lateinit var titleTv: TextView
    lateinit var nameTv: TextView
    lateinit var learnBtn: Button
    var url: String? = null
    /**
     * Set only in initViews; reading binding before then makes the !! getter throw.
     */
    private var _binding: BizStudyActivityStudyBinding? = null
    private val binding: BizStudyActivityStudyBinding
        get() = _binding!!

    override fun createPresenter(): MvpPresenter<YunSchoolView> {
        return createPresenterImpl()
    }

    override fun contentView(): Int {
        return 0
    }

    protected fun createPresenterImpl(): YunSchoolPresenter {
        return YunSchoolPresenter(this)
    }

    /**
     * initViews must run first, because it assigns the lateinit views that initTitleAndButton and
     * showUserName use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initService()
        initTitleAndButton()
        showUserName()
    }

    private fun initService() {
        // The nullable cast lets a missing service leave userService null, so showUserName shows
        // no name instead of crashing.
        userService = ARHelper.getService("/user/login/service") as UserService?
    }

    private fun initViews() {
        _binding = BizStudyActivityStudyBinding.inflate(LayoutInflater.from(this@StudyActivity))
        setContentView(binding.root)
        titleTv = binding.includeTitle.tvTitle
        learnBtn = binding.btnEnteringLearning
        nameTv = binding.tvName
        binding.includeTitle.ivBack.apply {
            setOnClickListener(this@StudyActivity)
        }
        binding.btnEnteringLearning.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the URL is fetched again each time the screen returns to the
        // foreground.
        loadDataOnUiThread()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.btn_entering_learning -> openYunSchoolActivity()
            else -> {}
        }
    }


    /**
     * url!! relies on the button being enabled only after onUrlReceived has stored a URL.
     */
    private fun openYunSchoolActivity() {
        val map: HashMap<String, Any> = HashMap<String, Any>().apply {
            put("url", url!!)
        }
        ARHelper.routerToWithJson(map, "/study/yunschool/activity")

    }

    private fun openTestActivity() {
        val map: HashMap<String, Any> = HashMap<String, Any>().apply {
            put("url", url!!)
        }
        ARHelper.routerToWithJson(map, "/study/study/test/activity")

    }

    private fun initTitleAndButton() {
        titleTv.text = getString(R.string.yun_school_title)
        learnBtn.isEnabled = false
    }

    private fun showUserName() {
        nameTv.text = userService?.getAccountLogin()?.name
    }

    /**
     * The safe call skips the load when there is no presenter; the cast holds because
     * createPresenter always builds a YunSchoolPresenter.
     */
    private fun loadPresenterData(activity: StudyActivity) {
        val mvpPresenter: MvpPresenter<*>? = activity.mvpPresenter
        (mvpPresenter as YunSchoolPresenter?)?.loadYunSchool()
    }

    private fun loadDataOnUiThread() {
        val activity: StudyActivity = this@StudyActivity
        // Posting to the title view's queue starts the load only after the current main-thread
        // work has finished.
        titleTv.post { loadPresenterData(activity) }
    }

    /**
     * Called by the presenter when the fetch succeeds; enabling the button makes
     * openYunSchoolActivity reachable.
     */
    override fun onUrlReceived(url: String) {
        learnBtn.isEnabled = true
        this.url = url
    }

    /**
     * Called by the presenter when the fetch fails; the button is disabled again and the stored
     * URL is emptied.
     */
    override fun onUrlCleared() {
        learnBtn.isEnabled = false
        url = ""
    }
}
