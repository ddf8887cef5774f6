/*
 * Uploads a list of local files to S3 one at a time. initParam resets the shared state (paths,
 * keys, counter, params, callback, command type) and starts the chain. requestS3Data fetches a
 * presigned POST form for the file at index count, and uploadS3 posts that file with the form.
 * Each accepted upload stores its key and requests the next file until every file is sent, then
 * onSuccess receives the keys. A reported failure calls onFailure and ends the chain. Because the
 * state lives in this singleton, a new initParam call resets any batch still in flight.
 */
package com.quanorio.base_component.util.upload

import android.util.Log
import com.quanorio.base_component.bean.bean.s3.S3Result
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.TextHelper
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 上传s3
 **/
object UploadFileUtil : RxSubscribe() {
   private const val DEFAULT_TYPE = 0
   const val CMD_S3_TYPE_1 = 1
   const val CMD_S3_TYPE_2 = 2

   private const val UPLOAD_TYPE_S3 = DEFAULT_TYPE

   private const val TAG = "UploadFileUtil"

   /**
    * Index of the file being uploaded; uploadS3 increments it before posting, so it also counts
    * the files sent so far.
    */
   internal var count = 0

   internal var mPathList = mutableListOf<String>()

   /**
    * This is the caller's own map, not a copy; requestS3Data writes file_type into it and reuses
    * it for every file.
    */
   internal var params = hashMapOf<String, Any>()

   /**
    * 回调监听
    */
   interface UploadCallback {
      fun onSuccess(listFileUrl: MutableList<String>)//上传S3成功将Key列表返回
      fun onFailure()//上传失败
   }

   var callback: UploadCallback? = null
   /**
    * Collects the keys in upload order; onSuccess receives this same list instance.
    */
   internal var mKeyList = mutableListOf<String>()

   /**
    * 上传文件方法
    * @param filePath 上传文件路径(全路径)
    * @param map 请求参数
    * @param callback 回调监听
    */
   fun initParam(filePath: List<String>, map: HashMap<String, Any>, callback: UploadCallback) {
      this.mPathList.clear()
      this.mKeyList.clear()
      this.mPathList.addAll(filePath)
      this.callback = callback
      this.params = map
      count = 0
      // The overload without cmdType always uses the first S3 endpoint.
      mCmdType = CMD_S3_TYPE_1
      // With an empty filePath, mPathList[0] in requestS3Data throws IndexOutOfBoundsException.
      initUploadType(map)
   }

   /**
    * 上传文件方法
    * @param filePath 上传文件路径(全路径)
    * @param map 请求参数
    * @param callback 回调监听
    */
   fun initParam(filePath: List<String>, map: HashMap<String, Any>, callback: UploadCallback, cmdType: Int) {
      this.mPathList.clear()
      this.mKeyList.clear()
      this.mPathList.addAll(filePath)
      this.callback = callback
      this.params = map
      count = 0
      mCmdType = cmdType
      initUploadType(map)
   }


   /**
    * Chooses the endpoint in requestS3Data; any value other than the two constants falls back to
    * getS3Data.
    */
   private var mCmdType: Int = CMD_S3_TYPE_1

   /**
    * 上传方法
    */
   private fun initUploadType(params: HashMap<String, Any>) {
      // UPLOAD_TYPE_S3 is a constant, so the else branch is the only path taken.
      when (UPLOAD_TYPE_S3) {
         else -> {
            requestS3Data(params)
         }
      }
   }

   /**
    * 获取Key
    */
   private fun requestS3Data(params: HashMap<String, Any>) {
      // file_type is overwritten for each file from its name; the !! throws if
      // getFileTypeByFileName returns null.
      params["file_type"] = TextHelper.getFileTypeByFileName(UploadFileUtil.mPathList[count])!!
      // Through onSubscribe, this request runs on the IO scheduler and its callbacks run on the
      // main thread.
      onSubscribe(
         when (mCmdType) {
            CMD_S3_TYPE_1 -> {
               NetFactory.network().getS3Data(params)
            }
            CMD_S3_TYPE_2 -> {
               NetFactory.network().getS3Data2(params)
            }
            else -> NetFactory.network().getS3Data(params)
         },
         ApiCallback(object : NetCallBack<S3Result> {
            override fun onSuccess(response: S3Result) {
               Log.e("UploadFileUtils3Request", response.toString())
               // Without data there is no presigned form, so the whole batch is reported as
               // failed.
               if (response.data == null)
               {
                  callback?.onFailure()
                  return
               }

               uploadS3(response)
            }

            // Keys already collected are not delivered; the batch just ends with onFailure.
            override fun onFailure(errorCode: Int, errMsg: String) {
               Log.e("UploadFileUtils3Request", errorCode.toString() + errMsg)
               callback?.onFailure()
            }

            override fun onCompleted() {

            }
         }))
   }

   /**
    * 上传s3
    */
   private fun uploadS3(response: S3Result) {
      // Reports failure instead of indexing past the end of the path list.
      if (count >= mPathList.size) {
         callback?.onFailure()
         return
      }
      val file = File(mPathList[count]) //得到文件
      // The stored file name is the current epoch millis followed by whatever
      // getFileTypeByFileName returns for the path.
      val name = System.currentTimeMillis().toString() + TextHelper.getFileTypeByFileName(mPathList[count])!!
      // Incremented before the upload completes, so onResponse can compare count with the list
      // size. For example, with 3 files, count is 3 after the third file is sent, and 3 == 3
      // triggers onSuccess.
      count++
      //分段
      val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), file)

      //获取s3相关数据
      val mPolicy = response.data?.fields?.amzPolicy ?: ""
      // Missing form fields become empty strings, but a missing url ends the chain with no
      // callback.
      val mSignature = response.data?.fields?.amzSignature ?: ""
      val mAlgorithm = response.data?.fields?.amzAlgorithm ?: ""
      val mAcl = response.data?.fields?.amzAcl ?: ""
      val mKey = response.data?.fields?.amzKey ?: ""
      val mCredential = response.data?.fields?.amzCredential ?: ""
      val mDate = response.data?.fields?.amzDate ?: ""
      val mUrl = response.data?.url ?: return

      //设置上传超时时间
      val okHttpClient = OkHttpClient.Builder().readTimeout(40, TimeUnit.SECONDS)
         .writeTimeout(40, TimeUnit.SECONDS)
         .connectTimeout(40, TimeUnit.SECONDS)
         .build()

      //进行上传到s3
      val body = MultipartBody.Builder()
         .setType(MultipartBody.FORM)
         .addFormDataPart("policy", mPolicy)
         .addFormDataPart("x-amz-signature", mSignature)
         .addFormDataPart("x-amz-algorithm", mAlgorithm)
         .addFormDataPart("acl", mAcl)
         .addFormDataPart("key", mKey)
         .addFormDataPart("x-amz-credential", mCredential)
         .addFormDataPart("x-amz-date", mDate)
         .addFormDataPart("file", name, requestFile).build()

      // The POST goes to the presigned url, with the file part added last in the form because S3
      // POST uploads require the file to be the final field.
      val request = Request.Builder().url(mUrl).post(body).build()
      // enqueue runs the upload asynchronously, so these callbacks, including onSuccess and
      // onFailure, arrive on an OkHttp background thread rather than on the main thread.
      okHttpClient.newCall(request).enqueue(object : Callback {
         override fun onFailure(call: Call, e: IOException) {
            Log.e("UploadFileUtils3", e.toString())
            callback?.onFailure()
         }

         override fun onResponse(call: Call, response: Response) {
            // OkHttp reports any HTTP status here, so a rejected upload is reported as a failure
            // and only accepted uploads have their key stored.
            if (!response.isSuccessful) {
               Log.e("UploadFileUtils3", response.toString())
               callback?.onFailure()
               return
            }
            // mKey is the key from the presigned form that was fetched for this particular file.
            mKeyList.add(mKey)
            if (count == mPathList.size) {
               callback?.onSuccess(mKeyList)
            } else {
               // Fetches a fresh presigned form for the file now at index count.
               requestS3Data(params)
            }
            Log.e("UploadFileUtils3", response.toString())
         }
      })
   }

}
