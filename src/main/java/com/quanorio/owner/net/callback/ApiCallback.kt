/*
 * Adapts an RxJava DisposableObserver to a NetCallBack. onNext forwards to onSuccess and
 * onComplete forwards to onCompleted. onError turns the exception into a numeric code and a
 * message for onFailure, and then calls onCompleted as well, so callers get onCompleted whether
 * the stream ends or fails. For HTTP 400 it reads the error body as JSON. The two token-invalid
 * error codes open a routed screen instead of calling onFailure.
 */
package com.quanorio.owner.net.callback

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonSyntaxException
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.base_component.helper.FCHelper
import com.quanorio.owner.net.NetCallBack
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import retrofit2.HttpException

class ApiCallback<T>(private val netCallBack: NetCallBack<T>) : DisposableObserver<T>() {
    private val mContext: Context? = null

    override fun onComplete() {
        Log.d(TAG, " ApiCallback: -------- onComplete -------- ")
        netCallBack.onCompleted()
    }

    override fun onError(e: Throwable) {
        Log.e(TAG, " ApiCallback: -------- onError -------- ")
        // Branches are tried in order. HttpException is mapped by status, parse errors give -1001,
        // connection and timeout errors give -1000, NullPointerException gives -1002, and anything
        // else gives 499999.
        when (e) {
            is HttpException -> {
                L.e(TAG, "Headers:" + e.response()?.headers())
                Log.e(TAG, "onError error code : " + e.code() + "\nerror msg : " + e.message())
                // Only 400 reads the response body. 502 and 500 get fixed messages, and any other
                // status passes Retrofit's HTTP message through.
                when (e.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> error400(e)
                    HttpURLConnection.HTTP_BAD_GATEWAY -> netCallBack.onFailure(e.code(), "系统超时，请稍后尝试！")
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> netCallBack.onFailure(e.code(), "服务器端错误")
                    else -> {
                        val msg = e.message()
                        netCallBack.onFailure(e.code(), msg)
                    }
                }
            }
            is NumberFormatException, is JsonSyntaxException -> {
                L.e("apicallback" + e.getLocalizedMessage())
                netCallBack.onFailure(-1001, "数据解析失败")
            }
            is ConnectException, is UnknownHostException, is UnknownServiceException, is SocketTimeoutException -> {
                L.e(e.getLocalizedMessage())
                netCallBack.onFailure(-1000, "网络异常，请检查您当前的网络设置")
            }
            is NullPointerException -> {
                FCHelper.log("NullPointerException:" + e.getLocalizedMessage())
                L.e(e.getLocalizedMessage())
                netCallBack.onFailure(-1002, "数据异常")
            }
            else -> {
                // A throwable without a localized message is logged and reported as "Unknown
                // Error", so onFailure never receives a null message from this branch.
                FCHelper.log("UnknownError:" + (if (e.getLocalizedMessage() == null) "Unknown Error" else e.localizedMessage))
                L.e(TAG, e.getLocalizedMessage())
                netCallBack.onFailure(499999, if (e.getLocalizedMessage() == null) "Unknown Error" else e.localizedMessage)
            }
        }
        // This runs after every branch, including the token-invalid path in error400, which never
        // calls onFailure.
        netCallBack.onCompleted()
    }

    override fun onNext(t: T & Any) {
        Log.d(TAG, " ApiCallback: -------- onNext -------- ")
        netCallBack.onSuccess(t)
    }

    /**
     * Reads the raw 400 body and tries to parse it into HttpError. The JSON errCode and zhMessage
     * replace the HTTP status and message when parsing succeeds.
     */
    private fun error400(exp: HttpException) {
        Log.d(TAG, "error400")
        var httpErrStr: String? = null
        try {
            // An IOException while reading leaves httpErrStr null, which leads to the empty-body
            // branch below.
            httpErrStr = exp.response()!!.errorBody()!!.source().readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // An empty or unreadable body sends onFailure with the HTTP status and message.
        if (!TextUtils.isEmpty(httpErrStr)) {
            val httpError = GsonUtils.fromJson(httpErrStr, HttpError::class.java!!)
            if (httpError == null) {
                L.d(TAG, "解析错误数据失败")
                netCallBack.onFailure(-1001, "解析错误数据失败")
            } else {
                L.d(TAG, "400 error: $httpError")
                // The message falls back to a fixed text when zh_message is missing or empty, so
                // msg is never null.
                val msg = if (TextUtils.isEmpty(httpError.zhMessage)) "未知异常" else httpError.zhMessage!!
                // these error codes mean the login token is no longer valid
                if (httpError.errCode == 408002 || httpError.errCode == 415001) {
                    showInvalidDialog(msg)
                } else {
                    netCallBack.onFailure(httpError.errCode, msg)
                }
            }
        } else {
            L.d(TAG, "返回error信息为null")
            netCallBack.onFailure(exp.code(), exp.message())
        }
    }

    private fun showInvalidDialog(errorMsg: String) {
        val params = HashMap<String, String>()
        params.put("error_msg", errorMsg)
        // The message goes to the routed screen under the key error_msg, and the route is started
        // with FLAG_ACTIVITY_NEW_TASK.
        ARHelper.routerToWithJson("/user/token/invalid/activity", params, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        private val TAG = ApiCallback::class.java!!.getSimpleName()
    }
}
