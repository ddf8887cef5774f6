/*
 * Drives the bank card screen in two flows. One uploads the card photo and then submits the card
 * details with the returned storage key. The other resolves a card number's bank name, either
 * through a configurable bank URI or through the card-info endpoint. The bank URI is cached in
 * GainUriUtils.appUris and is fetched first when absent. Resolving by URI switches
 * RetrofitUrlManager's global domain, and onCompleted sets it back to BASE_URL, so other requests
 * share the switched domain in between. All outcomes reach the screen through the attached
 * BankCardView.
 */
package com.quanorio.biz_bank_card.mvp

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.bank.ALBankCardInfo
import com.quanorio.base_component.bean.bean.bank.GainOwnedBank
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.GainUriUtils
import com.quanorio.base_upload.Uploader
import com.quanorio.biz_bank_card.R
import com.quanorio.biz_bank_card.bean.BankCardUpdateResult
import com.quanorio.biz_bank_card.net.BizBankCardNetworkProvider
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class BankCardPresenter(view: BankCardView) : MvpRxPresenter<BankCardView>() {

    /**
     * Looked up by route string; the nullable cast lets a null lookup come through as null.
     */
    private val archiveService = ARHelper.getService("/user/archive/service") as ArchiveService?

    private val userService = ARHelper.getService("/user/login/service") as UserService?

    init {
        // Attaching in init makes view reachable from every callback below from construction on.
        attachView(view)
    }

    /**
     * Uploads the file at the given path under the "account" domain, then chains into
     * submitBankCardInfo. If the upload fails, only the loading view is hidden.
     */
    fun uploadCardPhoto(bitmap: String, bankCardId: String, cardHolderName: String,
                        bankName: String, bankBranch: String, locationList: List<String>, context: Context) {
        val params = HashMap<String, Any>(5)
        params["domain"] = "account"
        Uploader.Builder()
            .withContext(context)
            .withFilePath(bitmap)
            .withParams(params)
            .build()
            .listen {
                onSuccess { result ->
                    val keyList = result.resultKeyList
                    // Only the first result key is used, as the card front image, so the upload is
                    // expected to return at least one key.
                    val frontKey = keyList?.get(0)
                    submitBankCardInfo(frontKey!!, bankCardId, cardHolderName, bankName, bankBranch, locationList)
                }
                onFailure { _ -> view?.hideLoadingView() }
            }
    }

    /**
     * When no URIs are cached, or bankUri is null or empty, the URIs are fetched first. Otherwise
     * the bank name is resolved at once.
     */
    fun lookupBankName(bankCardNumber: String) {
        val appUris = GainUriUtils.appUris
        if (appUris == null || appUris.bankUri.isNullOrEmpty()) {
            fetchBankUri(bankCardNumber)
        } else {
            resolveBankName(bankCardNumber)
        }
    }

    private fun fetchBankUri(bankCardNumber: String) {
        onSubscribe(BizBankCardNetworkProvider.getNetwork().getGainUris(), ApiCallback(object : NetCallBack<GainUri> {
            override fun onSuccess(response: GainUri) {
                // Caches the whole URI set so later lookups skip this request.
                GainUriUtils.appUris = response
                resolveBankName(bankCardNumber)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {}
        }))
    }

    /**
     * API 获取
     */
    private fun resolveBankName(cardNumber: String) {
        val gainUriBean = GainUriUtils.appUris
        val bankUri = gainUriBean?.bankUri
        // Checked again here because a fetched response may still lack a bank URI.
        if (bankUri.isNullOrEmpty()) {
            view?.showWaringToast(R.string.biz_bank_card_get_bank_name_failure)
            view?.hideLoadingView()
            return
        }
        // Splits at the first slash into a domain and a request path. For example, "x/y/z" gives
        // base "x" and path "y/z", while "x/" has nothing after the slash, so it shows the failure
        // toast and stops.
        val indexOfFirst = bankUri.indexOf("/")
        val baseUri = bankUri.substring(0 ,indexOfFirst)
        val path = if (indexOfFirst + 1 >= bankUri.length) {
            view?.showWaringToast(R.string.biz_bank_card_get_bank_name_failure)
            view?.hideLoadingView()
            return
        } else {
            bankUri.substring(indexOfFirst + 1, bankUri.length)
        }
        // Points Retrofit requests at the bank domain until onCompleted sets it back.
        RetrofitUrlManager.getInstance().setGlobalDomain(baseUri.trim())
        val params = HashMap<String, Any?>(2)
        params["cardBinCheck"] = true
        // Spaces are stripped, so a grouped display such as "1234 5678" is sent as "12345678".
        params["cardNo"] = cardNumber.replace(" ", "")
        onSubscribe(BizBankCardNetworkProvider.getNetwork().getGainOwnedBank(path, params), ApiCallback(object : NetCallBack<GainOwnedBank> {
            override fun onSuccess(response: GainOwnedBank) {
                // An unvalidated result clears the input so the user enters the number again.
                if (response.isValidated) {
                    view?.showBankName(response.bank!!)
                } else {
                    view?.clearCardNumber()
                    view?.showWaringToast(R.string.biz_bank_card_get_bank_name_failure_repeat_input_bank_no)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.clearCardNumber()
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                // Resets the domain to the app config's BASE_URL; a null config passes null here.
                RetrofitUrlManager.getInstance().setGlobalDomain(AppConfigHelper.getAppConfig()?.BASE_URL)
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * Looks up the bank through the card-info endpoint with spaces stripped from the number. The
     * card is accepted only when a bank name comes back and cardType is "DC".
     */
    fun verifyBankCard(bankCardNumber: String) {
        val params = HashMap<String, Any?>(2)
        params["card_num"] = bankCardNumber.replace(" ", "")
        onSubscribe(BizBankCardNetworkProvider.getNetwork().getBankCardInfo(params), ApiCallback(object : NetCallBack<ALBankCardInfo> {
            override fun onSuccess(response: ALBankCardInfo) {
                val bankName = response.bank
                val cardType = response.cardType
                if (bankName.isNullOrEmpty()) {
                    view?.showWaringToast(R.string.biz_bank_card_get_bank_name_failure_repeat_input_bank_no)
                    view?.clearCardNumber()
                    return
                }
                // Any other card type, null included, shows the credit-card toast and clears the
                // input.
                if (cardType != "DC") {
                    view?.showWaringToast(R.string.biz_bank_card_supported_credit_card)
                    view?.clearCardNumber()
                    return
                }
                view?.showBankName(bankName)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {}
        }))
    }

    /**
     * Posts the card details, with the uploaded key as bank_card_front and storage_type 3. On an
     * ok response, it stores the returned account record through userService and passes the team
     * entries to the view.
     */
    fun submitBankCardInfo(path: String, bankCardId: String, cardHolderName: String,
                           bankName: String, bankBranch: String, locationList: List<String>) {
        val params = HashMap<String, Any?>(4)
        params["bank_card_id"] = bankCardId
        params["cardholder_name"] = cardHolderName
        params["bank_branch_name"] = bankBranch
        params["bank_branch"] = bankName
        params["bank_location"] = locationList
        params["bank_card_front"] = path
        params["storage_type"] = 3
        onSubscribe(BizBankCardNetworkProvider.getNetwork().updateBankCardInfo(params), ApiCallback(object : NetCallBack<BankCardUpdateResult> {
            override fun onSuccess(response: BankCardUpdateResult) {
                // A response that is not ok is reported as a photo upload failure, and the stored
                // account is left untouched.
                if (!response.ok) {
                    view?.showWaringToast(R.string.photo_upload_failure)
                    return
                }
                userService?.setAccountLogin(response.accountLogin!!)
                val teamInfo = response.teamInfo
                view?.showTeamInfo(teamInfo!!)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                // The loading view is hidden only here in this request, not in onSuccess or
                // onFailure.
                view?.hideLoadingView()
            }
        }))
    }

}
