/*
 * Collects a handwritten signature on a SignaturePad and submits it for one contract. onCreate
 * inflates the view binding, reads the team, staff and contract ids from a serialized map extra,
 * then sets up the pad listener that toggles the tip text and the submit button. Tapping confirm
 * encodes the pad bitmap to Base64 and passes it with the three ids to
 * HandwrittenSignaturePresenter. When the presenter calls back onSubmitSuccess, the activity posts
 * a HandwrittenSignatureEvent on the default EventBus and closes.
 */
package com.quanorio.biz_sign.sign.handwritten

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.lordebex.util.BitmapUtils
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.event.HandwrittenSignatureEvent
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.databinding.BizSignActivityHandwrittenSignatureBinding
import com.quanorio.biz_sign.sign.handwritten.presenter.HandwrittenSignaturePresenter
import com.quanorio.biz_sign.sign.handwritten.presenter.HandwrittenSignatureView
import org.greenrobot.eventbus.EventBus

class HandwrittenSignatureActivity : MvpActivity<HandwrittenSignatureView, MvpPresenter<HandwrittenSignatureView>>(), View.OnClickListener, HandwrittenSignatureView {
    private var teamId: String? = null
    private var staffId: String? = null
    private var contractId: String? = null
    /**
     * Starts at 11, and readIntentParams sets it back to 11 whenever the map has no Int under the
     * from_type key.
     */
    private var fromType: Int = 11
    private var binding: BizSignActivityHandwrittenSignatureBinding? = null

    /**
     * Called by the MvpActivity base; the presenter attaches this activity as its view in its own
     * init block.
     */
    override fun createPresenter(): MvpPresenter<HandwrittenSignatureView> {
        return newPresenter()
    }

    override fun contentView(): Int {
        return R.layout.biz_sign_activity_handwritten_signature
    }

    companion object {
        private val TAG = HandwrittenSignatureActivity::class.java.simpleName
        private const val TEAM_ID_KEY = "team_id"
        private const val STAFF_ID_KEY = "staff_id"
        private const val CONTRACT_ID_KEY = "contract_id"
        private const val FROM_TYPE_KEY = "from_type"
    }

    /**
     * bindViews must run before setupSignaturePad, because setupSignaturePad uses the lateinit
     * views that bindViews assigns. readIntentParams may call finish, but onCreate still goes on
     * to setupSignaturePad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        readIntentParams()
        setupSignaturePad()
    }

    /**
     * Assigned in bindViews; reading any of these before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTipsTv: TextView
    lateinit var mSignaturePad: SignaturePad
    lateinit var mClearBtn: ImageView
    lateinit var mSubmitBtn: ImageView

    /**
     * Sets the binding root as the content view and routes close, clear and confirm taps to this
     * activity's onClick.
     */
    private fun bindViews() {
        binding = BizSignActivityHandwrittenSignatureBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        mTipsTv = binding!!.tvTips
        mSignaturePad = binding!!.signaturePad
        mClearBtn = binding!!.ivClearSign
        mSubmitBtn = binding!!.ivConfirmSign
        binding!!.ivClose.setOnClickListener(this)
        mClearBtn.setOnClickListener(this)
        mSubmitBtn.setOnClickListener(this)
    }

    protected fun newPresenter(): HandwrittenSignaturePresenter {
        return HandwrittenSignaturePresenter(this)
    }

    /**
     * Dispatches by view id; ids other than the three registered in bindViews fall through and do
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.iv_clear_sign -> {
                mSignaturePad.clear()
            }
            R.id.iv_confirm_sign -> {
                BossTrackHelper.trackTouchEvent("EVENT_SIGN_CONTRACT")
                submitSignature()
            }
        }
    }

    /**
     * Reads every value from one HashMap under the map_params extra, so a missing or non-map extra
     * leaves all ids null. The staff id is read under stuff_id. If any of the three ids is null or
     * empty, the activity finishes. For example, a map with team_id and contract_id but an empty
     * stuff_id string closes the screen.
     */
    private fun readIntentParams() {
        val param: HashMap<*, *>? = intent.getSerializableExtra("map_params") as? HashMap<*, *>
        teamId = param?.get(TEAM_ID_KEY) as? String
        staffId = param?.get("stuff_id") as? String
        contractId = param?.get(CONTRACT_ID_KEY) as? String
        fromType = param?.get(FROM_TYPE_KEY) as? Int ?: 11

        if (teamId.isNullOrEmpty() || staffId.isNullOrEmpty() || contractId.isNullOrEmpty()) {
            finish()
        }
    }

    /**
     * Submit starts disabled and is enabled only when the pad reports onSigned. onClear disables
     * it again and shows the tip text that onStartSigning hid.
     */
    private fun setupSignaturePad() {
        mSubmitBtn.isEnabled = false
        mSignaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                mTipsTv.visibility = View.GONE
            }

            override fun onSigned() {
                mSubmitBtn.isEnabled = true
            }

            override fun onClear() {
                mTipsTv.visibility = View.VISIBLE
                mSubmitBtn.isEnabled = false
            }
        })
    }

    /**
     * Encodes the transparent-background signature bitmap through BitmapUtils and sends it with
     * the three ids. The !! operators rely on readIntentParams having closed the screen when an id
     * was missing, and on createPresenter having returned a HandwrittenSignaturePresenter.
     */
    private fun submitSignature() {
        val signString = BitmapUtils.bitmapToBase64(mSignaturePad.transparentSignatureBitmap, 80)
        (mvpPresenter!! as HandwrittenSignaturePresenter).submitSignature(staffId!!, teamId!!, contractId!!, signString!!)
    }

    /**
     * The presenter calls this only after the response's ok flag is true; the event is posted
     * before the screen closes.
     */
    override fun onSubmitSuccess() {
        EventBus.getDefault().post(HandwrittenSignatureEvent())
        finish()
    }

}
