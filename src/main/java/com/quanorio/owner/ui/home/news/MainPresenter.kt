/*
 * Runs the home screen's startup requests and reports their results to MainView.
 * loadAttestNoticeInfo chains into loadIdentityInfo from its onCompleted, so the identity lookup
 * follows the notice request. uploadDeviceSession registers the push device token with the server
 * after pointing the mapped domain at the current environment; on success AddSessionCallback marks
 * the session ready on OwnerApp and then notifies the view. loadGainUris stores its result on
 * OwnerApp rather than the view, and isAppReady and setAppEnabled read and write the same OwnerApp
 * session flag.
 */
package com.quanorio.owner.ui.home.news

import android.content.Context
import com.lordebex.util.DeviceUtils
import com.lordebex.util.L
import com.lordebex.util.Utils
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component_owner.util.DeviceBrandUtils
import com.quanorio.base_push_aliyun.utils.DeviceTokenStore
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.AttestNoticeInfo
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import com.quanorio.owner.ui.environment.EnvironmentConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class MainPresenter(view: MainView): RxPresenter<MainView>() {

    /**
     * Attaching here lets every callback below reach the screen through view.
     */
    init {
        attachView(view)
    }

    companion object {
        private val TAG = MainPresenter::class.java.simpleName
    }

    /**
     * 用户统一验证访问令牌
     */
    fun loadUmsAccessToken() {
        val params: MutableMap<String, Any> = HashMap(1)
        params["app_code"] = "YOUR_APP_CODE"
        val callback: NetCallBack<UmsAccessToken> = object : NetCallBack<UmsAccessToken> {
            override fun onSuccess(response: UmsAccessToken) {
                view?.showAccessToken(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showFailure(errorCode, errMsg)
            }

            override fun onCompleted() {}
        }
        subscribe(
            RetrofitUtil.getAPiService().getUmsAccessToken(params), ApiCallback(callback)
        )
    }

    /**
     * 查询认证通知消息
     */
    fun loadAttestNoticeInfo() {
        val callback = object : NetCallBack<AttestNoticeInfo> {
            override fun onSuccess(response: AttestNoticeInfo) {
                view?.showAttestNoticeInfo(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                // Placed in onCompleted so the identity request starts only once the notice
                // request has finished.
                loadIdentityInfo()
            }
        }
        subscribe(RetrofitUtil.getAPiService().getAttestNoticeInfo(), ApiCallback(callback))
    }

    /**
     * 上传服务端session
     */
    fun uploadDeviceSession() {
        val aLiDeviceToken = DeviceTokenStore.getDeviceToken(OwnerApp.requireApplication())
        // Without a stored device token nothing is sent and the session flag stays as it was.
        aLiDeviceToken ?: return
        val params: MutableMap<String, Any> = HashMap(4)
        params["device_type"] = 20
        val deviceNo = DeviceUtils.getDeviceUniqueID(Utils.getApp())
        params["device_no"] = deviceNo
        params["device_model"] = DeviceBrandUtils.brandCode()
        params["aliyun_device_token"] = aLiDeviceToken
        L.d("BasePushApp", "initFindSessionRequest-addSession  aLiDeviceToken:$aLiDeviceToken")
        // Read on every call, so the URL of the currently selected environment is used.
        val domain: String = EnvironmentConfig.umsBaseUrl
        // Maps the "zalnotec" domain to the current environment's UMS base URL. This must happen
        // before addSession is subscribed so that call resolves to it.
        RetrofitUrlManager.getInstance().putDomain("zalnotec", domain)
        // The callback keeps the token for logging and the presenter so it can set the session
        // flag and reach the view.
        subscribe(
            RetrofitUtil.getAPiService().addSession(params), ApiCallback(AddSessionCallback(aLiDeviceToken, this))
        )
    }

    /**
     * Returns null when there is no OwnerApp instance, which differs from a false flag.
     */
    fun isAppReady(context: Context): Boolean? {
        return OwnerApp.getInstance()?.getSessionReady()
    }

    fun setAppEnabled(context: Context, enabled: Boolean) {
        OwnerApp.getInstance()?.setSessionReady(enabled)
    }

    fun loadGainUris() {
        val callback = object : NetCallBack<GainUri> {
            override fun onSuccess(response: GainUri) {
                // Only stored on the application; the view is told only about failures.
                OwnerApp.getInstance()?.setBossUris(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {}
        }
        subscribe(RetrofitUtil.getAPiService().gainUris(), ApiCallback(callback))
    }


    fun loadIdentityInfo() {
        val map: MutableMap<String, Any> = HashMap(2)
        // With no application instance or no logged-in account the method returns silently and the
        // view receives neither callback.
        val accountId = OwnerApp.getInstance()?.getAccountLogin()?.accountId ?: return
        map["account_id"] = accountId
        val callback = object : NetCallBack<IdentityInfo> {
            override fun onSuccess(response: IdentityInfo) {
                view?.showIdentityInfo(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // The error code and message are dropped; the view learns only that the lookup
                // failed.
                view?.showIdentityFailure()
            }

            override fun onCompleted() {}
        }
        subscribe(RetrofitUtil.getAPiService().getIdcardChangeLastTask(map), ApiCallback(callback))
    }

    /**
     * A nested, not inner, class, so it receives the presenter explicitly to reach its view and
     * session flag.
     */
    class AddSessionCallback(val aLiDeviceToken: String, val presenter: MainPresenter): NetCallBack<Ok> {
        override fun onSuccess(response: Ok) {
            L.e("BasePushApp", "initFindSessionRequest-addSession-onSuccess  aLiDeviceToken:$aLiDeviceToken")
            // The flag is set before the view is notified, so onDeviceSessionAdded already sees
            // the session as ready.
            presenter.setAppEnabled(OwnerApp.requireApplication(), true)
            presenter.view?.apply {
                onDeviceSessionAdded()
            }
        }

        override fun onFailure(errorCode: Int, errMsg: String) {
            presenter.view?.apply {
                showToast(errMsg)
            }
        }

        override fun onCompleted() {}
    }
}
