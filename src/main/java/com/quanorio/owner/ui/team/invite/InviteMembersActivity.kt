/*
 * Shows a QR code that invites people into a team. onCreate sets the title, then showQrCode reads
 * the team id, name and optional QR content from the launching intent, renders a bitmap through
 * QRCodeUtils and puts it in the image view. The bitmap is kept in a field so that onDestroy can
 * recycle it once the screen goes away.
 */
package com.quanorio.owner.ui.team.invite

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.util.QRCodeUtils
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.base.BaseActivity

class InviteMembersActivity : BaseActivity() {
    @BindView(R.id.iv_qrcode)
    lateinit var imageView: ImageView

    @BindView(R.id.tv_team_name)
    lateinit var mTeamNameTv: TextView

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView
    private var teamId: String? = null
    private var teamName: String? = null
    private var qrCode: String? = null

    /**
     * 二维码图片
     */
    private var qrCodeBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_members
    }

    override fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitle()
        showQrCode()
    }

    /**
     * 显示二维码
     */
    private fun showQrCode() {
        teamId = intent.getStringExtra(EXTRA_TEAM_ID)
        teamName = intent.getStringExtra(EXTRA_TEAM_NAME)
        qrCode = intent.getStringExtra(EXTRA_QRCODE)
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamName)) {
            finish()
        }
        mTeamNameTv.text = teamName
        // The fallback content joins the logged-in account id and the team id with a hyphen, so
        // account A7 and team T3 give A7-T3.
        val content = OwnerApp.getInstance()?.getAccountLogin()?.accountId!! + "-" + teamId
        // A non-empty qrcode extra is encoded as it is; otherwise the fallback content is encoded.
        qrCodeBitmap = QRCodeUtils.createQRCode(if (qrCode.isNullOrEmpty()) content else qrCode)
        imageView.setImageBitmap(qrCodeBitmap)
    }

    private fun setupTitle() {
        mTitleTv.text = "团队二维码"
    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copied to a local so the null check smart-casts; the field is cleared after recycling so
        // the freed bitmap is not kept.
        val bitmap: Bitmap? = qrCodeBitmap
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle()
            qrCodeBitmap = null
        }
    }

    companion object {
        private val TAG = InviteMembersActivity::class.java.simpleName

        private const val EXTRA_TEAM_ID = "teamId"
        private const val EXTRA_TEAM_NAME = "teamName"
        private const val EXTRA_QRCODE = "qrcode"
    }
}
