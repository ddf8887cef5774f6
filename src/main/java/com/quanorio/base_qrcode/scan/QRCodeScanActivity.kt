/*
 * Runs a QR scan screen and returns the decoded text to its caller. onCreate inflates the layout,
 * sets the header label, reads an optional "title" parameter from the intent, wires the back
 * button and asks for camera permission. The scanner view is only built once permission is
 * granted. Its finder shows the title when one was passed, and it is added to contentFrame. Until
 * then scannerView stays null, so the camera calls in onResume and onPause do nothing. A non-empty
 * result is sent back under "scan_result" with RESULT_OK. An empty one shows a toast and restarts
 * decoding two seconds later.
 */
package com.quanorio.base_qrcode.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.permission.BasePermissionActivity
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_qrcode.R
import com.quanorio.base_qrcode.databinding.BaseQrcodeActivityQrcodeScanBinding
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * 二维码扫描页面
 *
 * 使用ZXing进行二维码扫描
 */
class QRCodeScanActivity : BasePermissionActivity(), ZXingScannerView.ResultHandler {
    
    companion object {
        const val TAG = "QRCodeScanActivity"
    }
    
    private var binding: BaseQrcodeActivityQrcodeScanBinding? = null
    
    private var scannerView: ZXingScannerView? = null

    private var title: String = ""

    override fun contentView(): Int {
        return R.layout.base_qrcode_activity_qrcode_scan
    }
    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = BaseQrcodeActivityQrcodeScanBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        
        // initTitle and bindBackButton look views up with findViewById, so they must run after
        // setContentView.
        initTitle()

        readTitleFromIntent()
        bindBackButton()
        requestCameraPermission2()
    }
    
    private fun bindBackButton() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            reset()
            transparentStatusBar()
            ImmersionBar.hideStatusBar(this@QRCodeScanActivity.window)
            navigationBarEnable(true)
            init()
        }
    }

    /**
     * 从Intent的参数中读取title
     */
    private fun readTitleFromIntent() {
        val paramMap = ARHelper.getParamsMapFromIntentByJson(intent)
        // The value read here is only used later, when the scanner's finder view is created in
        // initScan.
        title = ARHelper.getStrFromParamsMap(paramMap, "title")
    }

    private fun requestCameraPermission2() {
        requestWithPermissionCheck(isSettingNeedRequestAgain = true, permissionCheckCallBack = object : PermissionHelper.PermissionCheckCallBack {
            override fun onGrant() {
                // 权限已授予，开始扫描
                initScan()
            }
        }, permissionsType = "CAMERA")
    }

    /**
     * 开始扫描
     */
    private fun initScan() {
        scannerView = object : ZXingScannerView(this@QRCodeScanActivity) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomViewFinderView(context).apply {
                    // With no title, the finder keeps its default prompt from the string resource.
                    if (this@QRCodeScanActivity.title.isNotEmpty()) {
                        setTopText(this@QRCodeScanActivity.title)
                    }
                }
            }

        }
        // The scanner is added as a child of contentFrame, so it fills whatever space that
        // container gets in the layout.
        binding?.contentFrame?.addView(scannerView)
    }
    
    override fun onResume() {
        super.onResume()
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }
    
    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

    private fun initTitle() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.base_qrcode_scan_title)
    }
    
    /**
     * ZXing扫描结果回调
     */
    override fun handleResult(result: Result?) {
        val scanResult = result?.text
        L.d(TAG, "scanResult: $scanResult")
        if (scanResult?.isNotEmpty()!!) {
            val resultIntent = Intent()
            resultIntent.putExtra("scan_result", scanResult)
            // The "scan_result" key is the one ScanResultRouter reads back.
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            showScanFailed()
        }
    }
    
    /**
     * 显示扫描失败
     */
    private fun showScanFailed() {
        ToastUtils.showShort(getString(R.string.base_qrcode_scan_failed))
        Handler().postDelayed({
            // resumeCameraPreview registers this activity as the handler again, so the next frame
            // can be decoded. The delay gives a two-second pause after the toast.
            scannerView!!.resumeCameraPreview(this)
        }, 2000)
    }
    
    override fun onBackPressed() {
        // The activity finishes without calling setResult, so the caller receives RESULT_CANCELED.
        // The back button in the header also ends up here.
        finish()
        overridePendingTransition(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
    }
}
