/*
 * Drives a cost-agent detail screen: it uploads ID and bank card photos, submits, loads, retracts
 * and expires an agent record, looks up the bank name for a card number, and changes the payee
 * phone. Upload results pile storage keys into the shared requestParams map, and submitCostAgent
 * later merges the caller's fields into that same map and sends it, so photos uploaded before a
 * submit are carried along with it. Each network call goes through onSubscribe with an ApiCallback
 * whose NetCallBack routes success and failure to the view, and most of them hide the loading view
 * in onCompleted. Bank lookup first makes sure GainUriUtils.appUris holds a bank URI, fetching the
 * URIs when it is missing, then queries that URI.
 */
package com.quanorio.biz_cost_agent.detail.b

import android.content.Context
import android.util.Log
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse
import com.quanorio.base_component.bean.bean.bank.ALBankCardInfo
import com.quanorio.base_component.bean.bean.bank.GainOwnedBank
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.GainUriUtils
import com.quanorio.base_upload.Uploader
import com.quanorio.base_upload.result.UploadResult
import com.quanorio.biz_cost_agent.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class CostAgentDetailPresenter(view: CostAgentDetailView) :
    MvpRxPresenter<CostAgentDetailView>() {
    /**
     * Lives as long as the presenter: upload keys and storage_type stay in it, and each submit
     * adds fields with putAll, so same-named keys are overwritten but nothing is ever removed
     * between submissions.
     */
    private val requestParams = HashMap<String, Any>()

    init {
        // Attaches the view at construction; every later call goes through view?, so callbacks
        // that arrive with no view are silently skipped.
        attachView(view)
    }

    /**
     * 上传图片 0 正面，1 反面 2 银行卡
     */
    fun uploadPhoto(context: Context, bitmap: String, photoType: Int, teamId: String) {
        // Loading is hidden here only on failure or for an unknown photoType; the success branches
        // for types 0, 1 and 2 leave it to the view callbacks they invoke.
        view?.showLoadingView()
        //创建上传参数
        val params = HashMap<String, Any>(5)
        // Only team_id and domain are sent with the file; the capacity of 5 is just an initial
        // size.
        params["team_id"] = teamId
        params["domain"] = "staff"//团队属性  staff员工
        Uploader.Builder()
            .withContext(context)
            .withParams(params)//添加上传时需要的其它参数
            .withFilePath(bitmap)
            .build()
            .listen {
                //上传回调
                onSuccess { result: UploadResult ->
                    requestParams["storage_type"] = 3 //存储类型
                    // photoType picks which key receives the upload's first storage key, e.g. type
                    // 1 puts resultKeyList[0] under collect_id_card_back and then calls
                    // onIdCardBackUploaded.
                    when (photoType) {
                        0 -> {
                            requestParams["collect_id_card_front"] =
                                result.resultKeyList!![0]
                            view?.onIdCardFrontUploaded()
                        }
                        1 -> {
                            requestParams["collect_id_card_back"] =
                                result.resultKeyList!![0]
                            view?.onIdCardBackUploaded()
                        }
                        2 -> {
                            requestParams["bank_card_front"] = result.resultKeyList!![0]
                            view?.onBankCardFrontUploaded()
                        }
                        else -> {
                            view?.hideLoadingView()
                        }
                    }
                }

                // On failure nothing is written to requestParams, so a key from an earlier
                // successful upload of the same type stays in place.
                onFailure { result: UploadResult ->
                    view?.showWaringToast(R.string.base_resources_recognize_upload_photo_failure)
                    view?.hideLoadingView()
                }
            }
    }

    /**
     * 提交成本代理
     */
    fun submitCostAgent(requestMap: HashMap<String, Any>) {
        // The caller's values win over upload keys with the same name, because putAll runs after
        // the uploads have written theirs.
        requestParams.putAll(requestMap)
        // No loading view is shown here, yet onCompleted hides it; on failure onSubmitFailed runs
        // before the error toast.
        onSubscribe(getNet().commitCostAgentSubmitRequest(requestParams), ApiCallback(
            object : NetCallBack<CostAgentDetailsResponse> {
                override fun onSuccess(response: CostAgentDetailsResponse) {
                    view?.showSubmitResult(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.onSubmitFailed()
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            }
        ))
    }

    /**
     * 加载成本代理详情
     */
    fun loadDetails(teamId: String?, id: String?) {
        view?.showLoadingView()
        // Null ids become empty strings, so the request map never holds a null value.
        val requestParam = HashMap<String, Any>(10)
        requestParam["team_id"] = teamId ?: ""
        requestParam["_id"] = id ?: ""
        onSubscribe(getNet().getCostAgentDetailsRequest(requestParam), ApiCallback(
            object : NetCallBack<CostAgentDetailsResponse> {
                override fun onSuccess(response: CostAgentDetailsResponse) {
                    view?.showDetails(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            }
        ))
    }

    /**
     *  撤回代理
     */
    fun retractAgent(teamId: String?, id: String?) {
        view?.showLoadingView()
        val requestParam = HashMap<String, Any>(4)
        requestParam["team_id"] = teamId ?: ""
        requestParam["_id"] = id ?: ""
        // Retract and expire differ only in the request they call; both report success through
        // onAgentUpdated with an Ok body.
        onSubscribe(getNet().retractAgent(requestParam), ApiCallback(
            object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    view?.onAgentUpdated()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            }
        ))
    }

    /**
     *  作废代理
     */
    fun expireAgent(teamId: String?, id: String?) {
        view?.showLoadingView()
        val requestParam = HashMap<String, Any>(4)
        requestParam["team_id"] = teamId ?: ""
        requestParam["_id"] = id ?: ""
        onSubscribe(getNet().expireAgent(requestParam), ApiCallback(
            object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    view?.onAgentUpdated()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            }
        ))
    }

    /**
     * 查询bank uri
     */
    fun recognizeBankCard(bankCardNumber: String) {
        // appUris acts as a process-wide cache; a null cache or an empty bankUri both take the
        // fetch-then-query path.
        val appUri = GainUriUtils.appUris

        //获取不到 URI，执行uris接口，再查询银行名称
        if (appUri?.bankUri.isNullOrEmpty()) {
            Log.d("TAG","银行卡--- 1")
            loadUrisAndQuery(bankCardNumber)
            return
        }

        Log.d("TAG","银行卡--- 2")
        queryOwnedBank(bankCardNumber)
    }

    /**
     * uris && query
     */
    private fun loadUrisAndQuery(bankCardNumber: String) {
        // On success the response replaces the cache before queryOwnedBank reads it; on failure
        // only a toast is shown, and onCompleted is empty, so any loading view is not hidden here.
        onSubscribe(getNet().gainUris(), ApiCallback(
            object : NetCallBack<GainUri> {
                override fun onSuccess(response: GainUri) {
                    GainUriUtils.appUris = response
                    Log.d("TAG","银行卡--- 3--appUri:${response.bankUri}")
                    queryOwnedBank(bankCardNumber)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                }
            }
        ))
    }

    /**
     *  查询银行名称
     */
    private fun queryOwnedBank(bankCardNumber: String) {
        // Read again from the cache, because loadUrisAndQuery may have just filled it; a fetched
        // response with no bankUri still ends here in the failure toast.
        val appUri = GainUriUtils.appUris?.bankUri

        //仍获取不到 appUri，提示失败
        if (appUri.isNullOrEmpty()) {

            view?.showWaringToast(R.string.biz_cost_agent_get_bank_name_failure)
            view?.hideLoadingView()
            return
        }

        val requestParam = HashMap<String, Any>(2)
        requestParam["cardBinCheck"] = true
        // Spaces are stripped so formatted input matches the number, e.g. "6222 0210 01" becomes
        // "6222021001".
        requestParam["cardNo"] = bankCardNumber.replace(" ", "")
        onSubscribe(getNet().getGainOwnedBank(appUri, requestParam), ApiCallback(
            object : NetCallBack<GainOwnedBank> {

                override fun onSuccess(response: GainOwnedBank) {
                    // An unvalidated card clears the input and warns instead of showing a name; a
                    // validated response with a null bank makes the !! below throw.
                    if (!response.isValidated) {
                        view?.resetBankInput()
                        view?.showWaringToast(R.string.biz_cost_agent_get_bank_name_failure_repeat_input_bank_no)
                        return
                    }
                    view?.showBankName(response.bank!!)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.resetBankInput()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    // Sets the global Retrofit domain to the configured BASE_URL when this call
                    // completes, before the loading view is hidden.
                    RetrofitUrlManager.getInstance()
                        .setGlobalDomain(AppConfigHelper.getAppConfig()?.BASE_URL)
                    view?.hideLoadingView()
                }
            }
        ))
    }

    /**
     *  AL查询银行名称
     */
    fun queryBankCardInfo(bankCardNumber: String) {
        // Unlike recognizeBankCard, this lookup needs no cached URI and never shows or hides the
        // loading view.
        val requestParam = HashMap<String, Any>(1)
        requestParam["card_num"] = bankCardNumber.replace(" ", "")

        onSubscribe(getNet().getBankCardInfo(requestParam), ApiCallback(
            object : NetCallBack<ALBankCardInfo> {
                override fun onSuccess(response: ALBankCardInfo) {
                    //查询银行名称
                    if (response.bank.isNullOrEmpty()) {
                        view?.showWaringToast(R.string.biz_cost_agent_get_bank_name_failure_repeat_input_bank_no)
                        view?.resetBankInput()
                        return
                    }

                    //检测银行卡类型
                    if (response.cardType != "DC") {
                        view?.showWaringToast(R.string.biz_cost_agent_supported_credit_card)
                        view?.resetBankInput()
                        return
                    }

                    view?.showBankName(response.bank!!)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                }
            }
        ))
    }

    /**
     * 修改收款人手机号
     */
    fun updateCollectPhone(id: String?, phoneNo: String, teamId: String?) {
        view?.showLoadingView()
        val requestParam = HashMap<String, Any>(4)
        requestParam["_id"] = id ?: ""
        // The phone number is sent as given, with no space stripping like the card lookups do.
        requestParam["collect_phone"] = phoneNo
        requestParam["team_id"] = teamId ?: ""
        onSubscribe(getNet().updateCollectPhone(requestParam), ApiCallback(
            object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    // The success toast goes through BossToastUtils directly rather than through
                    // the view.
                    BossToastUtils.showShort(R.string.biz_cost_agent_modify_success)
                    view?.onPhoneUpdated()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg.toString())
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            }
        ))
    }
}
