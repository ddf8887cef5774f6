/*
 * Lets the user pick one kind of identity change and submit it after a confirmation dialog.
 * onCreate inflates the view binding, then initView reads the launch map and uses its
 * authentication_type and id_card_type entries to enable, dim or hide the choice rows. Each row
 * click stores a numeric code in selectedType and highlights one indicator. The submit button
 * opens a reused confirmation dialog whose confirm action passes the code, account id and team id
 * to the presenter. The screen closes when the presenter calls onUpdateFinished.
 */
package com.quanorio.biz_real_name.update

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.ext.hasVisible
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityUpdateIdentityInfoBinding
import com.quanorio.biz_real_name.update.presenter.PersonIdentityUpdatePresenter
import com.quanorio.biz_real_name.update.presenter.PersonIdentityUpdateView
import java.util.Locale

/**
 * Serves as its own click listener and as the view the presenter calls back.
 */
class PersonIdentityUpdateActivity : MvpActivity<PersonIdentityUpdateView, PersonIdentityUpdatePresenter>(), View.OnClickListener, PersonIdentityUpdateView {

    companion object {
        private val TAG = PersonIdentityUpdateActivity::class.java.simpleName
    }

    private var binding: BizRealNameActivityUpdateIdentityInfoBinding? = null
    /**
     * Throws if read before onCreate assigns binding, so every view access must come after
     * inflation.
     */
    private val getBinding get() = binding!!
    /**
     * Null until a row is clicked, then one of 10, 20, 25, 30 or 40 as mapped in onClick.
     */
    private var selectedType: Int? = null
    /**
     * Created on the first submit and reused for later ones.
     */
    private var dialog: BossAlterDialog? = null
    /**
     * Launch arguments; when the intent has no map_params this stays null and every read helper
     * returns its default.
     */
    private var params: HashMap<String, Any>? = null

    override fun createPresenter(): PersonIdentityUpdatePresenter {
        return PersonIdentityUpdatePresenter(this)
    }

    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "---- onCreate ---")
        // Inflation and setContentView must precede initView, because each init step reaches views
        // through getBinding.
        binding = BizRealNameActivityUpdateIdentityInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(getBinding.root)
        initView()
    }

    private fun initView() {
        initTitle()
        // Must run before readAuthenticationType and readIdCardType below, which both read params.
        initParams()
        setBackButton()
        initNotifyBar()
        val authenticationType = readAuthenticationType()
        // A value of 20 locks the name and card number rows at 0.3 alpha and opens only re-auth;
        // any other value, including the default 0, does the reverse.
        if (authenticationType == 20) {
            getBinding.clName.isEnabled = false
            getBinding.clCardNumber.isEnabled = false
            getBinding.clName.alpha = 0.3f
            getBinding.clCardNumber.alpha = 0.3f

            getBinding.clReAuth.isEnabled = true
            getBinding.clReAuth.alpha = 1f
        } else {
            getBinding.clName.isEnabled = true
            getBinding.clCardNumber.isEnabled = true
            getBinding.clName.alpha = 1f
            getBinding.clCardNumber.alpha = 1f

            getBinding.clReAuth.isEnabled = false
            getBinding.clReAuth.alpha = 0.3f
        }
        // Expiry and temporary rows are enabled whatever the authentication type.
        getBinding.clCardExpire.isEnabled = true
       getBinding.clCardExpire.alpha = 1f
        getBinding.clCardTemporary.isEnabled = true
        getBinding.clCardTemporary.alpha = 1f
       // The temporary row is visible only when id_card_type is 20; a missing or non-Int value
       // reads as 0 and hides it.
       if (readIdCardType() == 20) {
            getBinding.clCardTemporary.hasVisible(true)
        } else {
            getBinding.clCardTemporary.hasVisible(false)
        }
        // All clicks go to onClick, which dispatches on view id; disabled rows get no click, so
        // locked rows cannot be chosen.
        getBinding.btnSubmit.setOnClickListener(this)
        getBinding.clName.setOnClickListener(this)
        getBinding.clCardNumber.setOnClickListener(this)
        getBinding.clCardExpire.setOnClickListener(this)
        getBinding.clCardTemporary.setOnClickListener(this)
        getBinding.clReAuth.setOnClickListener(this)
    }

    private fun initParams() {
        params = intent.getSerializableExtra("map_params") as HashMap<String, Any>?
    }

    private fun initTitle() {
        getBinding.layoutTitle.tvTitle.text = getString(R.string.biz_real_name_change_identity_info)
    }
    private fun initNotifyBar() {
        getBinding.notify.setNotifyType(3)
        getBinding.notify.setTitle(resources.getString(R.string.biz_real_name_change_identity_info_tip_title))
        getBinding.notify.setSubTitle(resources.getString(R.string.biz_real_name_change_identity_info_tip_subtitle))
        getBinding.notify.showContainer()
    }
    /**
     * Each row maps to a fixed code passed to selectType; the submit button opens the confirmation
     * instead.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_submit -> showConfirmDialog()
            R.id.cl_name -> selectType(10)
            R.id.cl_card_number -> selectType(20)
            R.id.cl_re_auth -> selectType(25)
            R.id.cl_card_expire -> selectType(30)
            R.id.cl_card_temporary -> selectType(40)
        }
    }

    /**
     * Clears all five indicators before marking the one for the code, so at most one is selected;
     * e.g. clicking cl_card_expire stores 30 and selects only ivCardExpire. This is the only place
     * in the class that enables the submit button.
     */
    private fun selectType(type: Int) {
        this.selectedType = type
        getBinding.ivName.isSelected = false
        getBinding.ivCardNumber.isSelected = false
        getBinding.ivCardExpire.isSelected = false
        getBinding.ivCardTemporary.isSelected = false
        getBinding.ivReAuth.isSelected = false
        when (type) {
            10 -> getBinding.ivName.isSelected = true
            20 -> getBinding.ivCardNumber.isSelected = true
            25 -> getBinding.ivReAuth.isSelected = true
            30 -> getBinding.ivCardExpire.isSelected = true
            40 -> getBinding.ivCardTemporary.isSelected =true
        }
        getBinding.btnSubmit.isEnabled = true
    }

    /**
     * The dialog is shown first and then filled in; the listener is set again on every call.
     */
    private fun showConfirmDialog() {
        if (this.dialog == null) {
            this.dialog = BossAlterDialog(this)
        }
        this.dialog!!.show()
        this.dialog!!.setContentGravity(Gravity.START)
        this.dialog!!.setContentText(getString(R.string.biz_real_name_change_confirm_title))
        // The label from getTypeDescription fills the placeholder of the subtitle format string.
        this.dialog!!.setSubContentText(String.format(Locale.getDefault(), getString(R.string.biz_real_name_change_confirm_subtitle), getTypeDescription()))
        this.dialog!!.setConfirmTextRes(R.string.confirmed)
        this.dialog!!.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                // Sends the stored code, or 0 when none is set, with the account and team ids,
                // then dismisses; loading and finishing are left to the presenter.
                val mvpPresenter = mvpPresenter as PersonIdentityUpdatePresenter?
                mvpPresenter?.submitIdentityUpdate(selectedType?:0, readAccountId(), readTeamId())
                this@PersonIdentityUpdateActivity.dialog!!.dismiss()
            }

            override fun onCancel() {
                this@PersonIdentityUpdateActivity.dialog!!.dismiss()
            }
        })
    }

    /**
     * Returns the empty string when selectedType is null or has no branch here.
     */
    private fun getTypeDescription(): String {
        var type = ""
        when (this.selectedType) {
            10 -> type = getString(R.string.change_type_name)
            20 -> type = getString(R.string.change_type_id_card_number)
            30 -> type = getString(R.string.biz_real_name_change_type_id_card_expire)
            40 -> type = getString(R.string.biz_real_name_change_type_id_card_temporary)
        }
        return type
    }

    /**
     * Each read helper returns its default when params is null, the key is absent, or the value
     * has another type, because the safe cast then yields null.
     */
    private fun readAccountId(): String {
        return (params?.get("account_id") as? String) ?:  ""
    }

    private fun readTeamId(): String {
        return (params?.get("team_id") as? String) ?:  ""
    }

    private fun readIdCardType(): Int {
        return (params?.get("id_card_type") as? Int) ?: 0
    }

    private fun readAuthenticationType(): Int {
        return (params?.get("authentication_type") as? Int) ?: 0
    }

    /**
     * Called by the presenter after a successful submit.
     */
    override fun onUpdateFinished() {
        finish()
    }
}
