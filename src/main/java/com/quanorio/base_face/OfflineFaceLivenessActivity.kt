/*
 * Runs the face SDK's liveness check as an activity built on the SDK's own liveness screen.
 * onCreate initializes the SDK singleton, writes the detection settings, then creates the dialog
 * builder. When the base class reports completion, a success returns the "bestImage0" entry as a
 * result extra and finishes. Any of three timeout statuses shows a dialog whose confirm button
 * finishes the activity. The shared builder exists only after onCreate has run, and showAlert
 * depends on it.
 */
package com.quanorio.base_face

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusEnum
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.FaceLivenessActivity

/**
 * 离线活体检测
 */
class OfflineFaceLivenessActivity : FaceLivenessActivity() {
    private lateinit var alertDialog: AlertDialog.Builder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFaceSdk()
        alertDialog = AlertDialog.Builder(this)
    }

    private fun initFaceSdk() {
        FaceSDKManager.getInstance().initialize(
            this, "YOUR_LICENSE_ID",
            "boss-owner-idl-license-release.face-android"
        )
        // Settings are written right after initialize, so the config changes apply to the
        // initialized manager.
        configFaceSdk()
    }

    /**
     * 设置最佳人脸SDK的检测参数
     */
    private fun configFaceSdk() {
        // The manager's config object is changed in place and then assigned back at the end, so
        // the manager holds the updated settings.
        val config = FaceSDKManager.getInstance().faceConfig
        val livenessTypeList = ArrayList<LivenessTypeEnum>()
        livenessTypeList.add(LivenessTypeEnum.Mouth)
        livenessTypeList.add(LivenessTypeEnum.Eye)
        livenessTypeList.add(LivenessTypeEnum.HeadLeftOrRight)
        config.livenessTypeList = livenessTypeList
        // Asks the SDK to randomize the order of the three actions in the list above.
        config.isLivenessRandom = true
        config.blurnessValue = 0.5f
        config.brightnessValue = 40.0f
        config.cropFaceValue = 400
        config.headPitchValue = 10
        config.headRollValue = 10
        config.headYawValue = 10
        config.minFaceSize = 200
        config.notFaceValue = 0.6f
        config.occlusionValue = 0.5f
        config.isCheckFaceQuality = true
        config.faceDecodeNumberOfThreads = 4
        config.isSound = true
        FaceSDKManager.getInstance().faceConfig = config
    }

    override fun onLivenessCompletion(
        status: FaceStatusEnum,
        message: String?,
        base64ImageMap: HashMap<String, String>?
    ) {
        super.onLivenessCompletion(status, message, base64ImageMap)
        // mIsCompletion comes from the base class, and a result is returned only when it and the
        // OK status both hold.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            finishWithBestImage(base64ImageMap)
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
            status == FaceStatusEnum.Error_LivenessTimeout ||
            status == FaceStatusEnum.Error_Timeout
        ) {
            // All three timeout kinds share one message, and any other failing status falls
            // through with no action.
            showMessageDialog("检测结果", "活体检测采集超时")
        }
    }

    private fun finishWithBestImage(map: HashMap<String, String>?) {
        // A null or empty map sets no result and leaves the activity open.
        if (map != null && map.isNotEmpty()) {
            val bestImage0 = map["bestImage0"]
            val result = Intent()
            // If the map has no "bestImage0" key, the extra is stored as null.
            result.putExtra("face_best_image_data", bestImage0)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    private fun showMessageDialog(title: String, message: String) {
        // Wraps the dialog in runOnUiThread so it is built and shown on the main thread wherever
        // the completion callback arrives.
        runOnUiThread {
            showAlert(this@OfflineFaceLivenessActivity, title, message)
        }
    }

    companion object {
        /**
         * Reuses the one builder, so each call overwrites the title, message and button set by the
         * previous call.
         */
        private fun showAlert(activity: OfflineFaceLivenessActivity, title: String, message: String) {
            activity.alertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定") { dialog, which ->
                    onDialogConfirmed(
                        activity,
                        dialog,
                        which
                    )
                }
                .show()
        }

        private fun onDialogConfirmed(
            activity: OfflineFaceLivenessActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // The dialog and button index are ignored, and confirming only closes the activity.
            activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

}
