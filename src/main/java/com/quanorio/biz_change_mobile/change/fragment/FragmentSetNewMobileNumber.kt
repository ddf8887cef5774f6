/*
 * Collects a new mobile number, regroups its digits with spaces as they are typed, and enables the
 * next button only for a valid number while no countdown runs. A click rejects the account's
 * current phone, then asks for confirmation in a dialog before the presenter sends an SMS code for
 * the digits-only number. The presenter answers through onFirstLoginResult, which opens a routed
 * verify-code fragment, or through onVerifyBlocked, which starts a 60-second countdown on the
 * button. The text watcher keeps formattedMobile and mobileNumber in step, and the handler's
 * countdown is cancelled in onDestroyView.
 */
package com.quanorio.biz_change_mobile.change.fragment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lordebex.util.FragmentUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_widget.view.ClearEditText
import com.quanorio.base_widget.view.dialog.NotificationDialog
import com.quanorio.biz_change_mobile.R
import com.quanorio.biz_change_mobile.change.presenter.SmsCodePresenter
import com.quanorio.biz_change_mobile.change.presenter.SmsCodeView
import com.quanorio.biz_change_mobile.databinding.BizChangeMobileFragmentSetNewMobleNumberBinding
import java.io.Serializable

class FragmentSetNewMobileNumber : MvpFragment<SmsCodeView, MvpPresenter<SmsCodeView>>(), View.OnClickListener, SmsCodeView {

    private var binding: BizChangeMobileFragmentSetNewMobleNumberBinding? = null

    private var mobileInput: ClearEditText? = null
    private var errorText: TextView? = null
    private var nextButton: Button? = null
    private var formattedMobile: String? = null
    private var mobileNumber: String? = null
    private var confirmDialog: NotificationDialog? = null

    /**
     * Seconds left in the countdown; onVerifyBlocked resets it to 60 before each run.
     */
    private var countdown = 60
    /**
     * While true, refreshNextButton keeps the button disabled even for a valid number.
     */
    private var countdownRunning = false
    private val handler = Handler()

    /**
     * Decrements before drawing, so the immediate first post shows 59; it reposts every 1000 ms
     * until the count hits 0, then restores the label and enables the button.
     */
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            countdown--
            if (countdown > 0) {
                nextButton?.text = "$countdown"
                handler.postDelayed(this, 1000)
            } else {
                handler.removeCallbacks(this)
                countdownRunning = false
                nextButton?.setText(R.string.next)
                nextButton?.isEnabled = true
            }
        }
    }

    /**
     * Resolved by route when the fragment is constructed; if it is null, the phone comparison sees
     * a null account phone.
     */
    private var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    override fun createPresenter(): MvpPresenter<SmsCodeView> {
        return newPresenter()
    }

    /**
     * Returns the concrete type, which is what lets sendVerifyCode cast mvpPresenter back to
     * SmsCodePresenter.
     */
    protected fun newPresenter(): SmsCodePresenter {
        return SmsCodePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BizChangeMobileFragmentSetNewMobleNumberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(paramView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(paramView, savedInstanceState)
        initViews()
        initInputListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks from writing to the button after its view is gone.
        handler.removeCallbacks(countdownRunnable)
        countdownRunning = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun contentView(): Int {
        return 0
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> back()
            R.id.btn_next -> {
                // Stops the flow, after a toast, when the entry equals the logged-in phone.
                if (!validateNotCurrentPhone()) {
                    return
                }
                KeyboardUtils.hideSoftInput(
                    activity!!
                )
                showConfirmDialog()
                BossTrackHelper.trackTouchEvent("EVENT_CHANGE_PHONE_NEW")
            }
        }
    }

    private fun initViews() {
        mobileInput = binding?.etMobileCode
        errorText = binding?.tvMobileCheck
        nextButton = binding?.btnNext
        // Starts disabled; only afterTextChanged with a valid number enables it.
        nextButton?.setEnabled(false)
        nextButton?.setOnClickListener(this)
        binding?.ivBack?.setOnClickListener(this)
    }

    private fun initInputListeners() {
        // Posted 200 ms later on the button's queue, so focus and keyboard come after the view is
        // laid out.
        nextButton?.postDelayed(Runnable {
            mobileInput?.requestFocus()
            KeyboardUtils.showSoftInput(activity)
        }, 200)
        mobileInput?.setOnFocusChangeListener(OnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> {
                    KeyboardUtils.showSoftInput(activity)
                }
                else -> KeyboardUtils.hideSoftInput(activity)
            }
        })
        // Shows the clear icon at once if the field already holds text, such as restored state.
        val showClearIcon = mobileInput?.text!!.length > 0
        if (showClearIcon) {
            mobileInput?.setClearIconVisible(true)
        }

        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text skips regrouping, but afterTextChanged still runs and updates the
                // number and hint.
                if (s.isNullOrEmpty()) {
                    return
                }
                // Regroup the digits as "xxx xxxx xxxx"
                val sb = StringBuilder()
                // Drops spaces except at positions 3 and 8, and when the result reaches length 4
                // or 9 without a trailing space it inserts one before the last char; typing "1234"
                // gives "123 4".
                for (i in 0 until s.length) {
                    if (i == 3 || i == 8 || s[i] != ' ') {
                        sb.append(s[i])
                        if (sb.length == 4 || sb.length == 9) {
                            if (sb[sb.length - 1] != ' ') sb.insert(sb.length - 1, ' ')
                        }
                    }
                }
                if (sb.toString() != s.toString()) {
                    // Cursor target: after inserting '4' at start 3, sb[3] is a space and before
                    // is 0, so index is 3+1+1 = 5, the end of "123 4"; other edits use start.
                    var index = start + 1
                    index = if (start < sb.length && sb[start] == ' ' && before == 0) {
                        index + 1
                    } else {
                        index - 1
                    }
                    // setText fires this watcher again, but the second pass already matches, so it
                    // stops there.
                    mobileInput?.setText(sb.toString())
                    mobileInput?.setSelection(index)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                formattedMobile = editable.toString()
                // The digits-only form feeds validation, the phone comparison and the SMS request;
                // the spaced form is shown in the dialog and passed on.
                mobileNumber = formattedMobile!!.replace(" ", "")
                refreshNextButton()
                updateMobileHint()
            }
        })
    }

    private fun isMobileValid(): Boolean {
        return RegexUtils.checkMobileWithSpace(mobileNumber)
    }

    private fun refreshNextButton() {
        nextButton?.setEnabled(!countdownRunning && isMobileValid())
    }

    private fun updateMobileHint() {
        // Numbers shorter than 11 digits count as unfinished, so the format error appears only for
        // 11 or more digits that fail the check.
        if (mobileNumber!!.length < 11 || isMobileValid()) {
            errorText?.setText("")
        } else {
            errorText?.setText(R.string.hint_mobile_format_is_not_correct)
        }
    }

    /**
     * @return input mobile phone string number is not current login phone number ,true:not equals,false:equals
     */
    private fun validateNotCurrentPhone(): Boolean {
        val phoneNum: String? = userService?.getAccountLogin()?.phone
        // Null-safe equals on the digits-only form; any mismatch, including a missing account
        // phone, lets the flow go on.
        if (phoneNum.equals(mobileNumber)) {
            BossToastUtils.showShort(R.string.biz_change_mobile_change_mobile_tip4)
            return false
        }
        return true
    }

    private fun showConfirmDialog() {
        // The dialog is created once and reused; title, text and callback are reset on each show,
        // so it reflects the current number.
        if (confirmDialog == null) {
            confirmDialog = NotificationDialog(
                activity!!
            )
        }
        confirmDialog!!.setTitleText(R.string.confirm_info)
        val format = resources.getString(R.string.send_verify_code_to)
        val msg = String.format(format, formattedMobile)
        confirmDialog!!.setContentText(msg)
        confirmDialog!!.setCallback(object : NotificationDialog.Callback2 {
            override fun onConfirm() {
                // Only confirming sends the code; cancel just closes the dialog.
                sendVerifyCode()
            }

            override fun onCancel() {}
        })
        confirmDialog!!.show()
    }

    private fun sendVerifyCode() {
        // Safe-cast to nullable, so a missing presenter sends nothing.
        val presenter = mvpPresenter as SmsCodePresenter?
        presenter?.sendSmsCode(mobileNumber!!)
    }

    private fun openVerifyCodeFragment(isFirstLogin: Boolean) {
        // HashMap is Serializable, which lets the whole map travel in the bundle under
        // "map_params".
        val map: MutableMap<String, Any> = HashMap()
        map["mobile"] = formattedMobile!!
        map["is_first_login"] = isFirstLogin
        map["from_type"] = 2
        val fm: FragmentManager = (activity as FragmentActivity?)!!.supportFragmentManager
        // Resolved by route; if it is null, no fragment is added.
        val fragment = ARHelper.getService("/user/login/code/fragment") as Fragment?
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putSerializable("map_params", map as Serializable)
            fragment.arguments = bundle
            FragmentUtils.addFragment(fm, fragment, R.id.fragment_content, false, true)
        }
    }

    override fun onFirstLoginResult(isFirstLogin: Boolean?) {
        // The result can arrive after the fragment has left its activity; the guard avoids using a
        // null activity.
        if (activity == null) {
            return
        }
        openVerifyCodeFragment(isFirstLogin!!)
    }

    override fun onVerifyBlocked() {
        // Clears any pending tick first, so repeated blocks never run two countdowns.
        handler.removeCallbacks(countdownRunnable)
        countdown = 60
        countdownRunning = true
        nextButton?.setEnabled(false)
        // Posted without delay, so the button shows 59 right away.
        handler.post(countdownRunnable)
    }

    companion object {
        private const val TAG = "FragmentSetNewMobile"
        /**
         * Factory for callers; it takes no arguments.
         */
        fun create(): FragmentSetNewMobileNumber {
            return FragmentSetNewMobileNumber()
        }
    }
}
