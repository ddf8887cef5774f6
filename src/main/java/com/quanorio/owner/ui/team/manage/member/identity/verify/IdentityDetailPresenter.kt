/*
 * Loads one member's identity record, turns it into FormItem rows for the detail screen, and
 * submits an audit decision for it. loadDetail fetches an IdentityInfo, buildItems lays out text
 * and image rows according to identityType, and the view gets both the rows and the raw record;
 * submitAudit posts the decision and tells the view on success. Both requests show loading first
 * and hide it in onCompleted. setIdentityType must be called before a detail response arrives,
 * because buildItems reads identityType when the response is handled.
 */
package com.quanorio.owner.ui.team.manage.member.identity.verify

import android.app.Activity
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.R
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import com.quanorio.owner.ui.team.manage.member.identity.adapter.FormItem
import java.util.Locale

class IdentityDetailPresenter constructor(view: IdentityDetailView) :
    RxPresenter<IdentityDetailView>() {
    /**
     * Attaches at construction so view is available to every callback; all calls go through view?,
     * so they do nothing while it is null.
     */
    init {
        attachView(view)
    }

    /**
     * Chooses the row layout in buildItems; null or any code other than 10, 20, 25, 30 or 40
     * yields an empty list.
     */
    private var identityType: Int? = null


    /**
     * Posts the id, then on success hands the built rows and the original IdentityInfo to
     * showDetail; on failure only the server message is toasted.
     */
    fun loadDetail(id: String) {
        view?.showLoading()
        val map = HashMap<String, String>(1).apply {
            put("", id)
        }
        val call = RetrofitUtil.getAPiService().getMemberIdentityDetails(map)
        subscribe(call, ApiCallback(object : NetCallBack<IdentityInfo> {
            override fun onSuccess(model: IdentityInfo) {
                onDetailLoaded(model)
            }

            private fun onDetailLoaded(response: IdentityInfo) {
                view?.showDetail(buildItems(response), response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }

    /**
     * Every label comes from string resources through the view cast to Activity; if the view is
     * not an Activity, labels and state text are null, yet rows are still added.
     */
    private fun buildItems(info: IdentityInfo?): ArrayList<FormItem> {
        val items = ArrayList<FormItem>()
        val state = info?.state
        val oldName = info?.oldName
        val nowName = info?.name
        val applyDate =
            BossDateUtils.formatDate(info?.createdAt, BossDateUtils.format_5)
        // Maps the review state code to its text: 1 pending_2, 100 agreed, 50 pending_review, -50
        // rejected_2; a null state is treated as 0 and, like any other code, gets empty text.
        val stateValue = when (state ?: 0) {
            1 -> (view as? Activity)?.getString(R.string.pending_2)
            100 -> (view as? Activity)?.getString(R.string.agreed)
            50 -> (view as? Activity)?.getString(R.string.pending_review)
            -50 -> (view as? Activity)?.getString(R.string.rejected_2)
            else -> ""
        }
        val oldCardNo = info?.oldIdentityCardId
        val oldCardFront = info?.oldIdentityCardFrontUrl
        val oldCardBack = info?.oldIdentityCardBackUrl
        val oldCardHand = info?.oldHandBustUrl
        val nowCardNo = info?.identityCardId
        val nowCardFront = info?.identityCardFrontUrl
        val nowCardBack = info?.identityCardBackUrl
        val nowCardHand = info?.handBustUrl
        val formatContent =
            if (!info?.idcardStartDate.isNullOrEmpty() && info?.idcardStartDate?.toInt()!! > 0 && !info.idcardEndDate.isNullOrEmpty() && info.idcardEndDate?.toInt()!! > 0) {
                val start = BossDateUtils.formatChange(
                    info.idcardStartDate,
                    BossDateUtils.dateFormat_13,
                    BossDateUtils.dateFormat_3
                )
                val end = BossDateUtils.formatChange(
                    info.idcardEndDate,
                    BossDateUtils.dateFormat_13,
                    BossDateUtils.dateFormat_3
                )
                String.format(Locale.getDefault(), "", start, end)
            } else {
                ""
            }
        val labelModifiedName = (view as? Activity)?.getString(R.string.updated_name)
        val labelBeforName = (view as? Activity)?.getString(R.string.update_before_name)
        val labelApplyTime = (view as? Activity)?.getString(R.string.apply_time)
        val labelApproveState = (view as? Activity)?.getString(R.string.approve_state)
        val labelIdcardNo = (view as? Activity)?.getString(R.string.idcard_no)
        val labelFontOfIdcard = (view as? Activity)?.getString(R.string.tips_6)
        val labelBackOfIdcard = (view as? Activity)?.getString(R.string.tips_7)
        val labelHandBustForIdcard = (view as? Activity)?.getString(R.string.tips_13)
        val labelName = (view as? Activity)?.getString(R.string.name)
        val labelNewIdcardNo = (view as? Activity)?.getString(R.string.id_card_no_new)
        val labelOldIdcardNo = (view as? Activity)?.getString(R.string.id_card_no_old)
        val labelNewFontOfIdcard = (view as? Activity)?.getString(R.string.id_card_front_label_new)
        val labelOldFontOfIdcard = (view as? Activity)?.getString(R.string.id_card_front_label_old)
        val labelNewBackOfIdcard = (view as? Activity)?.getString(R.string.id_card_back_label_new)
        val labelOldBackOfIdcard = (view as? Activity)?.getString(R.string.id_card_back_label_old)
        val labelNewHandBustForIdcard =
            (view as? Activity)?.getString(R.string.id_card_hand_label_new)
        val labelOldHandBustForIdcard =
            (view as? Activity)?.getString(R.string.id_card_hand_label_old)
        val labelInDate = (view as? Activity)?.getString(R.string.expiration_date_2)

        // Rows are appended in the order the screen receives them, so moving an add moves that
        // row.
        when (identityType) {
            // Type 10 compares names: new name, previous name, apply time, state, then the old
            // card number and the three old card images without icons.
            10 -> {
                items.add(FormItem(FormItem.TYPE_TEXT, labelModifiedName, nowName))
                items.add(FormItem(FormItem.TYPE_TEXT, labelBeforName, oldName))
                items.add(FormItem(FormItem.TYPE_TEXT, labelApplyTime, applyDate))
                val entity = FormItem(
                    FormItem.TYPE_TEXT,
                    labelApproveState,
                    stateValue
                )
                // Only here does a row carry state and reason, so only type 10 can show the
                // rejection notice in FormItemDelegate; other types show the state as plain text.
                if (state != null && state == -50) {
                    entity.state = state
                    entity.reason = info?.reason
                }
                items.add(entity)
                items.add(FormItem(FormItem.TYPE_TEXT, labelIdcardNo, oldCardNo))
                items.add(FormItem(FormItem.TYPE_IMAGE, labelFontOfIdcard, oldCardFront, false))
                items.add(FormItem(FormItem.TYPE_IMAGE, labelBackOfIdcard, oldCardBack, false))
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelHandBustForIdcard,
                        oldCardHand,
                        false
                    )
                )
            }

            // Type 20 compares cards: each new value is followed by its old one, and new images
            // pass hasIcon true while old ones pass false, e.g. new front (icon), old front, new
            // back (icon), old back.
            20 -> {
                items.add(FormItem(FormItem.TYPE_TEXT, labelName, oldName))
                items.add(FormItem(FormItem.TYPE_TEXT, labelApplyTime, applyDate))
                items.add(FormItem(FormItem.TYPE_TEXT, labelApproveState, stateValue))
                items.add(FormItem(FormItem.TYPE_TEXT, labelNewIdcardNo, nowCardNo))
                items.add(FormItem(FormItem.TYPE_TEXT, labelOldIdcardNo, oldCardNo))
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelNewFontOfIdcard,
                        nowCardFront,
                        true
                    )
                )
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelOldFontOfIdcard,
                        oldCardFront,
                        false
                    )
                )
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelNewBackOfIdcard,
                        nowCardBack,
                        true
                    )
                )
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelOldBackOfIdcard,
                        oldCardBack,
                        false
                    )
                )
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelNewHandBustForIdcard,
                        nowCardHand,
                        true
                    )
                )
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelOldHandBustForIdcard,
                        oldCardHand,
                        false
                    )
                )
            }

            // Types 30 and 40 share one layout with no apply time: name, state, the old card
            // number and the three old card images.
            30, 40 -> {
                items.add(FormItem(FormItem.TYPE_TEXT, labelName, oldName))
                items.add(FormItem(FormItem.TYPE_TEXT, labelApproveState, stateValue))
                items.add(FormItem(FormItem.TYPE_TEXT, labelIdcardNo, oldCardNo))
                items.add(FormItem(FormItem.TYPE_IMAGE, labelFontOfIdcard, oldCardFront, false))
                items.add(FormItem(FormItem.TYPE_IMAGE, labelBackOfIdcard, oldCardBack, false))
                items.add(
                    FormItem(
                        FormItem.TYPE_IMAGE,
                        labelHandBustForIdcard,
                        oldCardHand,
                        false
                    )
                )
            }

            // Type 25 adds text rows only; its name and card number rows are built with empty
            // keys.
            25 -> {
                items.add(FormItem(FormItem.TYPE_TEXT, labelApplyTime, applyDate))
                items.add(FormItem(FormItem.TYPE_TEXT, labelApproveState, stateValue))
                items.add(FormItem(FormItem.TYPE_TEXT, "", oldName))
                items.add(FormItem(FormItem.TYPE_TEXT, "", oldCardNo))
            }
        }
        return items
    }

    /**
     * Sends the record id, the team id, the decided state and a reason; on success the view's
     * onAuditSubmitted runs, and loading is hidden in onCompleted.
     */
    fun submitAudit(id: String, teamId: String, state: Int, reason: String) {
        view?.showLoading()
        val map = HashMap<String, Any>(2).apply {
            put("", id)
            put("state", state)
            put("team_id", teamId)
            put("reason", reason)
        }
        val call = RetrofitUtil.getAPiService().setIdentityAudit(map)
        subscribe(call, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(model: Ok) {
                onSubmitSuccess(model)
            }

            private fun onSubmitSuccess(response: Ok) {
                view?.onAuditSubmitted()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Unlike loadDetail, the toast prefixes the error code, e.g. code 400 with message
                // "bad" shows "400 bad".
                view?.showToast(errorCode.toString() + " " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }

    /**
     * Stores the code read by buildItems; it is not sent to the server.
     */
    fun setIdentityType(type: Int) {
        identityType = type
    }
}
