/*
 * Lets the user enter a mobile number for login, keeps it shown as 3-4-4 digit groups separated by
 * spaces, and hands the digits to the presenter to request an SMS code. onViewCreated binds the
 * views, prefills the number, then attaches listeners. The text watcher keeps rawMobile (digits
 * only) and formattedMobile (with spaces) in step and enables the next button only while the regex
 * check passes. The presenter answers through showFirstLogin, which pushes the code-entry
 * fragment, or showAccountNotRegistered, which locks the button behind a 60-second countdown on
 * the shared handler.
 */
package com.quanorio.biz_user.login.fragment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.lordebex.util.FragmentUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_widget.view.ClearEditText
import com.quanorio.biz_user.R
import com.quanorio.biz_user.R2
import com.quanorio.biz_user.login.icon.LoginIconProvider
import com.quanorio.biz_user.login.mobile.LoginMobilePresenter
import com.quanorio.biz_user.login.mobile.LoginMobileView

class FragmentLoginMobile : MvpLoginFragment<LoginMobileView, LoginMobilePresenter>(),
    View.OnClickListener, LoginMobileView {
    companion object {
        private const val LOGIN_TYPE_KEY = "login_type"
        private const val CHANGE_MOBILE_KEY = "change_mobile"
        private const val TAG = "FragmentLoginMobile"
        /**
         * A non-empty changeMobile value takes precedence over the last successfully logged-in
         * phone when loadLoginPhone prefills the field.
         */
        fun newInstance(mLoginType: Int, changeMobile: String?): FragmentLoginMobile {
            val fragment = FragmentLoginMobile()
            val bundle = Bundle()
            bundle.putInt(LOGIN_TYPE_KEY, mLoginType)
            bundle.putString(CHANGE_MOBILE_KEY, changeMobile)
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R2.id.et_mobile)
    lateinit var mMobileEt: ClearEditText

    @BindView(R2.id.btn_next)
    lateinit var mNextBtn: Button

    @BindView(R2.id.tv_mobile_check_format)
    lateinit var mMobileCheckTv: TextView

    @BindView(R2.id.iv_icon)
    lateinit var mIconIv: ImageView

    @BindView(R2.id.tv_agreement)
    lateinit var mTermsTv: TextView

    @BindView(R2.id.iv_back)
    lateinit var mBackIv: ImageView
    /**
     * rawMobile has the spaces stripped and is what gets validated and sent; formattedMobile keeps
     * the spaces and is what the code page receives.
     */
    private var rawMobile: String? = null
    private var formattedMobile: String? = null
    /**
     * Seconds left on the next button's countdown; showAccountNotRegistered resets it to 60 before
     * each run.
     */
    private var countdownSeconds = 60
    private val handler: Handler = Handler()
    private var clickCount = 0
    var userService: UserService? = null
    private var secondaryHandler: Handler? = null

    /**
     * Decrements before it displays, so a run starting from 60 first shows 59 and then re-posts
     * itself once a second; at 0 it restores the label and re-enables the button.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            countdownSeconds--
            if (countdownSeconds > 0) {
                mNextBtn.text = countdownSeconds.toString()
                handler.postDelayed(this, 1000)
            } else {
                // 倒计时结束
                handler.removeCallbacks(this)
                mNextBtn.setText(R.string.next)
                mNextBtn.isEnabled = true
            }
        }
    }

    override fun createPresenter(): LoginMobilePresenter {
        return createLoginPresenter()
    }

    override fun contentView(): Int {
        return R.layout.biz_user_fragment_login_mobile
    }

    /**
     * super creates the presenter first. The number is prefilled before the text watcher is
     * attached, so that setText does not reach the watcher, which is why loadLoginPhone calls
     * updateNextButton itself.
     */
    override fun onViewCreated(paramView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(paramView, savedInstanceState)
        initView(paramView)
        loadLoginPhone()
        setupListeners()
    }

    protected fun createLoginPresenter(): LoginMobilePresenter {
        return LoginMobilePresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending countdown tick so it cannot write to the button after the view is
        // gone.
        handler.removeCallbacks(countdownTask)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        when (id) {
            R.id.iv_back -> {
                KeyboardUtils.hideSoftInput(activity)
                back()
            }

            R.id.btn_next -> {
                onNextClicked()
            }

            R.id.tv_mobile_unused -> {
                BossTrackHelper.trackTouchEvent("EVENT_PHONE_NOT_USED")
                //使用路由跳转到修改手机号界面
                openChangeMobile()
            }
        }
    }

    private fun buildParams(url: String, title: String): HashMap<String, Any> {
        val params = HashMap<String, Any>().apply {
            this["url"] = url
            this["title"] = title
        }
        return params
    }

    /**
     * Opens the route only once clickCount has reached 5, and resets the count to 0 whether or not
     * it routed.
     */
    private fun onHiddenEntryTapped() {
        if (clickCount >= 5) {
            ARHelper.routerTo("/hide/hide/activity")
        }
        clickCount = 0
    }

    private fun loadLoginPhone() {
        userService = ARHelper.getService("/user/login/service") as UserService?
        rawMobile = userService?.getLastLoginSuccessPhone()
        // The argument is read twice: once to test it for emptiness and once to take its value.
        if (!arguments?.getString(CHANGE_MOBILE_KEY).isNullOrEmpty()) {
            val mobile = arguments?.getString(CHANGE_MOBILE_KEY)
            rawMobile = mobile
        }
        if (rawMobile.isNullOrEmpty()) return
        // 按 3-4-4 格式插入空格
        val builder = StringBuilder(rawMobile!!)
        builder.insert(3, " ")
        builder.insert(8, " ")
        formattedMobile = builder.toString()
        mMobileEt.setText(formattedMobile)
        mMobileEt.setSelection(formattedMobile!!.length)
        updateNextButton()
    }

    private fun setupAgreementText() {
        // The fixed offsets 13–23 and 26 to the end pick out the two link phrases inside
        // R.string.agreed_terms, so they must be changed along with that string. Each span opens
        // the agreement route with its own url and title.
        val builder = SpannableStringBuilder(getString(R.string.agreed_terms))
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.agreement)
                val urlString = "https://app.example/static/agreement-knight.html"
                ARHelper.routerToWithJson(
                    buildParams(urlString, title),
                    "/agreement/agreement/activity"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline and shadow; the colour comes from the
                // separate ForegroundColorSpan below.
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 13, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.privacy_policy)
                val urlString = "https://app.example/static/privacy-knight.html"
                ARHelper.routerToWithJson(
                    buildParams(urlString, title),
                    "/agreement/agreement/activity"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false

                ds.clearShadowLayer()
            }
        }, 26, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_reminder
                )
            ), 13, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_reminder
                )
            ), 26, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTermsTv.text = builder
        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // hides the tap highlight on the link text.
        mTermsTv.movementMethod = LinkMovementMethod.getInstance()
        mTermsTv.setHighlightColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent
            )
        )
    }


    /**
     * 初始化控件
     */
    private fun initView(view: View) {
        mIconIv.setImageResource(LoginIconProvider.getLoginIcon())
        mNextBtn.setOnClickListener(this)
        mTermsTv.setOnClickListener(this)
        mBackIv.setOnClickListener(this)
        // 手机号已不再使用
        view.findViewById<TextView>(R.id.tv_mobile_unused).setOnClickListener(this)
        //协议高亮显示
        setupAgreementText()
    }

    /**
     * 其他东西初始化
     */
    private fun setupListeners() {
        //进入页面请求文本框焦点并显示键盘
        mNextBtn.postDelayed({
            // Posted with a 100 ms delay on the button's queue so the focus request and the
            // keyboard happen after the view is laid out.
            mMobileEt.requestFocus()
            KeyboardUtils.showSoftInput(requireActivity())
        }, 100)
        //文本框获得焦点时，控制键盘显示隐藏
        mMobileEt.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                Log.d(TAG, "initEvent hasFocus: $hasFocus")
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(activity)
                } else {
                    KeyboardUtils.hideSoftInput(activity)
                }
            }
        //默认显示输入框删除按钮
        if (mMobileEt.text!!.isNotEmpty()) {
            // The prefilled number arrives before the watcher exists, so the clear icon is
            // switched on here.
            mMobileEt.setClearIconVisible(true)
        }
        mMobileEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is rebuilt from scratch. Characters at indices 3 and 8 are kept even if
                // they are spaces; any other space is dropped. Whenever the builder reaches length
                // 4 or 9 with a non-space last character, a space is put before that character.
                // For example, typing "1384" keeps '4' at index 3, reaches length 4, and becomes
                // "138 4".
                if (s.isNullOrEmpty()) return
                //这里采用的做法是当改变或者删除的时候，判断一下当前字符串的最新子串是不是以空格结尾的
                //是的话就要去掉，不是就加上去，最后得到的长度如果是4或者9的话，判断最后一个字符是不是空格
                val builder = StringBuilder()
                //1、这里采用的做法是一个字符一个字符的判断
                val length = s.length
                for (i in 0 until length) {
                    if (i == 3 || i == 8 || s[i] != ' ') {
                        builder.append(s[i])
                        val judge1 = (builder.length == 4 || builder.length == 9)
                        val judge2 = builder[builder.length - 1] != ' '
                        if (judge1 && judge2) {
                            builder.insert(builder.length - 1, ' ')
                        }
                    }
                }
                // setText re-enters this watcher, but the second pass produces identical text, so
                // this comparison is what stops the recursion.
                if (builder.toString() != s.toString()) {
                    // The cursor is placed from where the edit began. On an insertion that landed
                    // on a space, it moves one further. Example: typing '4' after "138" gives
                    // start 3, builder "138 4", index 3+1+1 = 5, the end of the text. Otherwise,
                    // including every deletion, the index falls back to start.
                    var index = start + 1
                    if (start < builder.length && builder[start] == ' ' && before == 0) {
                        index++
                    } else {
                        index--
                    }
                    //注意这里顺序
                    mMobileEt.setText(builder.toString())
                    mMobileEt.setSelection(index)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // This also runs for the nested setText above, so both number fields always
                // reflect the final formatted text.
                formattedMobile = s.toString()
                rawMobile = formattedMobile!!.replace(" ", "")
                updateNextButton()
                updateMobileHint()
            }
        })
        mIconIv.setOnClickListener { }
    }

    private fun isMobileValid() = RegexUtils.checkMobileWithSpace(rawMobile)
    private fun updateNextButton() {
        mNextBtn.isEnabled = isMobileValid()
    }

    private fun updateMobileHint() {
        // The format error appears only once 11 or more digits are typed, so a number still being
        // entered shows no error.
        if (rawMobile!!.length >= 11 && !isMobileValid()) {
            mMobileCheckTv.setText(R.string.hint_mobile_format_is_not_correct)
        } else {
            mMobileCheckTv.text = ""
        }
    }


    private fun onNextClicked() {
        // The button is enabled only after isMobileValid has passed, which is what rawMobile!!
        // relies on.
        presenter?.sendSms(rawMobile!!)
    }

    private fun openChangeMobile() {
        val params = HashMap<String, Any>(4)
        params["from_type"] = 7
        ARHelper.routerToWithJson(params, "/change_mobile/activity")
    }

    private fun navigateToCodePage(isFirstLogin: Boolean?) {
        val param = HashMap<String, Any?>()
        // Both values are forced non-null. The map travels in the Bundle as a Serializable under
        // "map_params".
        param["mobile"] = formattedMobile!!
        param["is_first_login"] = isFirstLogin!!
        param["from_type"] = 0
        val fragmentManager = requireActivity().supportFragmentManager
        // The code fragment comes from the router service; if the lookup yields null, nothing is
        // shown.
        val fragment = ARHelper.getService("/user/login/code/fragment") as Fragment?
        if (fragment != null) {
            val args = Bundle()
            args.putSerializable("map_params", param)
            fragment.arguments = args
            FragmentUtils.addFragment(fragmentManager, fragment, R.id.fragment_content, false, true)
        }
    }

    /**
     * Always reports the back press as handled, closing the whole activity instead of popping a
     * fragment.
     */
    override fun onBackPressed(): Boolean {
        if (activity != null) {
            activity?.finish()
        }
        return true
    }

    override fun showFirstLogin(isFirstLogin: Boolean?) {
        // Guards navigateToCodePage, whose requireActivity would throw once the fragment is
        // detached.
        if (activity == null) {
            return
        }
        navigateToCodePage(isFirstLogin)
    }

    override fun showAccountNotRegistered() {
        // Removing any running tick first keeps two chains from decrementing the same counter. The
        // post starts the countdown at once, so the button shows 59 on the first run.
        handler.removeCallbacks(countdownTask)
        countdownSeconds = 60
        mNextBtn.isEnabled = false
        handler.post(countdownTask)
    }
}
