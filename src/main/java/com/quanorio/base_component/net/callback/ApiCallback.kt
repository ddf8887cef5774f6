/*
 * Adapts an RxJava DisposableObserver to NetCallBack. Each emitted item goes to onSuccess, and
 * every error is turned into a numeric code and a message for onFailure. HTTP 400 bodies are
 * parsed as HttpError, and codes 408002 and 415001 open a token-invalid route instead of calling
 * onFailure. onCompleted follows normal completion and also every error, so callers get one
 * closing signal either way.
 */
package com.quanorio.base_component.net.callback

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
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import retrofit2.HttpException

internal class ApiCallback<T>(private val netCallBack: NetCallBack<T>) : DisposableObserver<T>() {

    private var mContext: Context? = null

    override fun onComplete() {
        Log.d(TAG, " ApiCallback: -------- onComplete -------- ")
        netCallBack.onCompleted()
    }

    /**
     * Examples of the mapping: an HttpException with code 502 gives onFailure(502, "系统超时，请稍后尝试！"),
     * a SocketTimeoutException gives -1000, and a JsonSyntaxException gives -1001. A
     * NullPointerException gives -1002 and is also logged through FCHelper. Anything else gives
     * 499999 with its message.
     */
    override fun onError(e: Throwable) {
        Log.e(TAG, " ApiCallback: -------- onError -------- ")
        // 来处理各种错误,你可以在这里根据错误的返回值进行重试和检测当前token是否过期
        if (e is HttpException) {
            L.e(TAG, "Headers:" + e.response()?.headers())
            Log.e(TAG, "onError error code : " + e.code() + "\nerror msg : " + e.message())
            // Only 400, 500 and 502 get their own handling; every other status passes through the
            // HTTP code and Retrofit's message.
            when (e.code()) {
                400 -> error400(e)
                500 -> netCallBack.onFailure(e.code(), "服务器端错误")
                502 -> netCallBack.onFailure(e.code(), "系统超时，请稍后尝试！")
                else -> netCallBack.onFailure(e.code(), e.message())
            }
        } else if (e is NumberFormatException || e is JsonSyntaxException) {
            L.e("apicallback" + e.localizedMessage)
            netCallBack.onFailure(-1001, "数据解析失败")
        } else if (e is ConnectException ||
                e is UnknownHostException ||
                e is UnknownServiceException ||
                e is SocketTimeoutException) {
            L.e(e.localizedMessage)
            netCallBack.onFailure(-1000, "网络异常，请检查您当前的网络设置")
        } else if (e is NullPointerException) {//数据异常
            FCHelper.log("NullPointerException:" + e.localizedMessage)
            L.e(e.localizedMessage)
            netCallBack.onFailure(-1002, "数据异常")
        } else {
            FCHelper.log("UnknownError:" + (e.localizedMessage ?: "Unknown Error"))
            L.e(TAG, e.localizedMessage)
            netCallBack.onFailure(499999, e.localizedMessage ?: "Unknown Error")
        }

        // Runs after every branch, including the 400 path that routes to the invalid-login screen
        // without calling onFailure.
        netCallBack.onCompleted()
    }

    /**
     * T & Any is the definitely non-null form of T, matching RxJava's rule that onNext is never
     * given null.
     */
    override fun onNext(t: T & Any) {
        Log.d(TAG, " ApiCallback: -------- onNext -------- ")
        netCallBack.onSuccess(t)
    }


    /**
     * failure code code=400
     *
     * @param exp 异常
     */
    private fun error400(exp: HttpException) {
        Log.d(TAG, "error400")
        var jsonStr: String? = null
        try {
            // Reading the error body consumes it. An IOException leaves jsonStr null, which leads
            // to the else branch below.
            jsonStr = exp.response()?.errorBody()!!.source().readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // An empty body sends onFailure with the HTTP status and message.
        if (!TextUtils.isEmpty(jsonStr)) {
            // A null parse result is reported as -1001, the same code onError uses for parse
            // failures.
            val error400: HttpError? = GsonUtils.fromJson(jsonStr!!, HttpError::class.java)

            if (error400 == null) {
                L.d(TAG, "解析错误数据失败")
                netCallBack.onFailure(-1001, "解析错误数据失败")
            } else {
                L.d(TAG, "400 error: $error400")
                val errorCode400 = error400.errCode
                // A null or empty zhMessage falls back to "未知异常".
                val errorMessage400: String = if (TextUtils.isEmpty(error400.zhMessage))
                    "未知异常" else error400.zhMessage!!

                // Example: an HttpError whose errCode is 415001 opens the invalid-login route and
                // calls no onFailure. An errCode of 400123 gives onFailure(400123, message).
                when (error400.errCode) {
                    408002, 415001 ->
                        //登录信息失效或无效
                        showInvalidDialog(errorMessage400)
                    else -> {
                        netCallBack.onFailure(error400.errCode, errorMessage400)

                    }
                }
            }
        } else {
            L.d(TAG, "返回error信息为null")
            netCallBack.onFailure(exp.code(), exp.message())
        }
    }

    /**
     * 登陆信息失效个性化提示
     */
    private fun showInvalidDialog(errorMsg: String) {
        //登录信息失效或无效，重新登录
        val bundle = HashMap<String, Any>()
        bundle.put("error_msg", errorMsg)
        // Passes the message under "error_msg". FLAG_ACTIVITY_NEW_TASK lets Android start an
        // activity when no Activity context is held here.
        ARHelper.routerToWithJson( "/user/token/invalid/activity", bundle, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        private val TAG = ApiCallback::class.java.simpleName
    }
}
