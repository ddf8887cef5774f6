/*
 * Callbacks through which the presenter moves the SMS-code page along two flows. In code login, a
 * sent code starts the countdown, failures reset it or clear the input, and success navigates on.
 * In phone-number change, verifying the old phone's code opens the new-number entry, which ends in
 * going back, a take-over prompt or the changed number.
 */
package com.quanorio.biz_user.login.mobile

import com.quanorio.base_component.base.mvp.MvpBaseView

/**
 * The SMS-code page, as MobileAccountPresenter drives it.
 */
interface LoginCodeView : MvpBaseView {

    /** A code was sent: count down before the next one may be asked for. */
    fun startCountdown()

    /** Sending failed: the send button comes back and the input is cleared. */
    fun resetCountdown()

    /** A voice code is on its way: the input is cleared for it. */
    fun clearCodeInput()

    /** The code was refused. */
    fun clearCodeInputOnFail()

    /** The session is stored: go on to home or real-name selection. */
    fun navigateAfterLogin()

    /** The voice code could not be sent. */
    fun resetCountdownOnly()

    /** The old phone's code was verified: enter the new number. */
    fun openChangeMobile()

    /** The new number already belongs to a verified account. */
    fun goBack()

    /** The new number belongs to an account that is not verified: ask whether to take it over. */
    fun onMobileExists()

    /** The number was changed on the server. */
    fun handleMobileChanged()

    fun releaseResources()
}
