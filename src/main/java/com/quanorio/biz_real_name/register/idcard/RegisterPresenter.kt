/*
 * Collects ID-card image keys from uploads and submits them, along with fields supplied by the
 * caller, to update the account, then reloads the account info. uploadImage stores the first
 * result key of each upload in the shared requestParams map, under a field chosen by type.
 * submitRegister merges the caller's map into that same map before sending it, so the uploads are
 * expected to finish before submitting. A successful submit saves the returned login through the
 * user service and then chains into loadAccountInfo, which refreshes the stored login and tells
 * the view when it is done.
 */
package com.quanorio.biz_real_name.register.idcard

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_upload.Uploader
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.bean.AccountLoginResult
import com.quanorio.biz_real_name.net.NetworkHolder

class RegisterPresenter(view: RegisterView) :
    MvpRxPresenter<RegisterView>() {

    /**
     * Looked up by route path. When it is null, the saves are skipped and loadAccountInfo returns
     * without sending a request. The requestParams map below lives as long as the presenter, so
     * upload keys and merged fields build up across calls, and a later value for the same key
     * replaces the earlier one.
     */
    private var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?
    private val requestParams = HashMap<String, Any>(3)

    init {
        attachView(view)
    }

    fun uploadImage(context: Context, bitmap: String, type: Int) {
        val dimensionKeyValues = HashMap<String, Any>()
        //身份证图片都是属于account domain
        dimensionKeyValues["domain"] = "account"
        Uploader.Builder()
            .withContext(context)
            .withFilePath(bitmap)
            .withParams(dimensionKeyValues)
            .build()
            .listen {
                onSuccess {
                    // Set on each successful upload before the type is checked, so it is set even
                    // for an unknown type.
                    requestParams["storage_type"] = 3
                    // Types 0, 1 and 2 select the front, back and hand field. Any other type
                    // stores no key and only hides the loading view. Only the first entry of
                    // resultKeyList is used.
                    when (type) {
                        0 -> {
                            requestParams["identity_card_front"] = it.resultKeyList!![0]
                            view?.onFrontUploaded()
                        }
                        1 -> {
                            requestParams["identity_card_back"] = it.resultKeyList!![0]
                            view?.onBackUploaded()
                        }
                        2 -> {
                            requestParams["hand_bust"] = it.resultKeyList!![0]
                            view?.onHandUploaded()
                        }
                        else -> view?.hideLoadingView()
                    }
                }
                onFailure {
                    view?.showWaringToast(R.string.base_resources_recognize_upload_photo_failure)
                    view?.hideLoadingView()
                }
            }
    }

    /**
     * 调用服务端接口，进行注册操作
     */
    fun submitRegister(requestMap: HashMap<String, Any>) {
        // A caller entry replaces an upload key with the same name, and it stays in requestParams
        // for any later submit.
        requestParams.putAll(requestMap)
        val apiCallback = ApiCallback(object : NetCallBack<AccountLoginResult> {
            override fun onSuccess(response: AccountLoginResult) {
                // A response that is not ok stops here, without saving the login or reloading.
                if (!response.ok) {
                    view?.showWaringToast(R.string.base_resources_registered_failure_already)
                    view?.hideLoadingView()
                    return
                }
                // This must be saved before loadAccountInfo runs, because that method reads the
                // accountId from the stored login.
                userService?.setAccountLogin(response.accountLogin!!)
                // 加载AccountInfo
                loadAccountInfo()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.hideLoadingView()
            }

            // Left empty: on success the loading view stays up until the completion of
            // loadAccountInfo hides it.
            override fun onCompleted() {
            }
        })
        onSubscribe(NetworkHolder.getNetwork().updateAccountInfo(requestParams), apiCallback)
    }

    /**
     * 重新加载accountInfo
     */
    fun loadAccountInfo() {
        // With no user service or no stored login, no request is sent and the loading view is not
        // hidden here.
        val accountId = userService?.getAccountLogin()?.accountId ?: return
        val requestMap = HashMap<String, Any>(1)
        requestMap["account_id"] = accountId
        onSubscribe(NetworkHolder.getNetwork().getAccountInfo(requestMap)
            , ApiCallback(object : NetCallBack<AccountLogin> {
                override fun onSuccess(response: AccountLogin) {
                    userService?.setAccountLogin(response)
                    userService?.setLastLoginSuccessPhone(response.phone!!)
                    view?.onAccountLoaded()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                    // Runs after the reload succeeds or fails, so both cases hide the loading
                    // view.
                    view?.hideLoadingView()
                }
            }))
    }
}
