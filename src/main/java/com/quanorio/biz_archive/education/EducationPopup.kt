/*
 * Full-screen popup for picking one of six education levels, which broadcasts the pick over
 * EventBus. The constructor inflates and configures the PopupWindow, then finds the six option
 * views and the root and makes this class their click listener. selectEducation highlights the
 * option matching a label by marking exactly one view selected. show places the popup over the
 * activity's decor view. A click posts an EducationEvent for the tapped option, posts nothing for
 * the root, and then always dismisses.
 */
package com.quanorio.biz_archive.education

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quanorio.base_component.bean.bean.event.EducationEvent
import com.quanorio.biz_archive.R
import org.greenrobot.eventbus.EventBus

class EducationPopup(private val activity: Activity) : View.OnClickListener {
    private val decorView: View = activity.window.decorView
    private var contentView: View? = null
    private var popupWindow: PopupWindow? = null
    private var rootLayout: RelativeLayout? = null
    private var juniorFollowingView: TextView? = null
    private var technicalSecondaryView: TextView? = null
    private var highSchoolView: TextView? = null
    private var collegeView: TextView? = null
    private var undergraduateView: TextView? = null
    private var postgraduateView: TextView? = null

    init {
        // initViews looks views up in contentView, so initPopup must run first or the !! calls
        // throw.
        initPopup()
        initViews()
    }

    private fun initPopup() {
        contentView = activity.layoutInflater.inflate(R.layout.popup_education, null)
        // MATCH_PARENT in both directions plus focusable=true makes the popup cover the whole
        // window and take input focus.
        popupWindow = PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
        popupWindow!!.animationStyle = R.style.AnimBottomInBottomOut
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.update()
        popupWindow!!.isTouchable = true
        popupWindow!!.isFocusable = true
        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        contentView?.isFocusableInTouchMode = true
        // A transparent background lets the activity show through around the layout's own content.
        val dw = ColorDrawable(ContextCompat.getColor(activity, R.color.transparent))
        popupWindow!!.setBackgroundDrawable(dw)
    }

    private fun initViews() {
        rootLayout = contentView!!.findViewById(R.id.rl_root)
        juniorFollowingView = contentView!!.findViewById(R.id.tv_junior_following)
        technicalSecondaryView = contentView!!.findViewById(R.id.tv_technical_secondary)
        highSchoolView = contentView!!.findViewById(R.id.tv_hight)
        collegeView = contentView!!.findViewById(R.id.tv_college)
        undergraduateView = contentView!!.findViewById(R.id.tv_undergraduate)
        postgraduateView = contentView!!.findViewById(R.id.tv_postgraduate)
        // The backdrop shares the click listener, so tapping outside the options reaches onClick's
        // rl_root branch, which posts nothing and only dismisses.
        rootLayout?.setOnClickListener(this)
        juniorFollowingView?.setOnClickListener(this)
        technicalSecondaryView?.setOnClickListener(this)
        highSchoolView?.setOnClickListener(this)
        collegeView?.setOnClickListener(this)
        undergraduateView?.setOnClickListener(this)
        postgraduateView?.setOnClickListener(this)
    }

    /**
     * A null or unrecognised label returns without touching any view, so the previous highlight
     * stays. For example, "本科" selects only undergraduateView and clears the other five.
     */
    fun selectEducation(degree: String?) {
        if (degree == null) {
            return
        }
        when (degree) {
            "初中及以下" -> setSelectedStates(juniorFollowing = true, technicalSecondary = false, highSchool = false, college = false, undergraduate = false, postgraduate = false)
            "中专" -> setSelectedStates(juniorFollowing = false, technicalSecondary = true, highSchool = false, college = false, undergraduate = false, postgraduate = false)
            "高中" -> setSelectedStates(juniorFollowing = false, technicalSecondary = false, highSchool = true, college = false, undergraduate = false, postgraduate = false)
            "大专" -> setSelectedStates(juniorFollowing = false, technicalSecondary = false, highSchool = false, college = true, undergraduate = false, postgraduate = false)
            "本科" -> setSelectedStates(juniorFollowing = false, technicalSecondary = false, highSchool = false, college = false, undergraduate = true, postgraduate = false)
            "本科以上" -> setSelectedStates(juniorFollowing = false, technicalSecondary = false, highSchool = false, college = false, undergraduate = false, postgraduate = true)
            else -> {}
        }
    }

    /**
     * Relies on initViews having found all six views; a missing id in the layout makes the !!
     * throw here.
     */
    private fun setSelectedStates(juniorFollowing: Boolean, technicalSecondary: Boolean, highSchool: Boolean, college: Boolean, undergraduate: Boolean, postgraduate: Boolean) {
        juniorFollowingView!!.isSelected = juniorFollowing
        technicalSecondaryView!!.isSelected = technicalSecondary
        highSchoolView!!.isSelected = highSchool
        collegeView!!.isSelected = college
        undergraduateView!!.isSelected = undergraduate
        postgraduateView!!.isSelected = postgraduate
    }

    fun show() {
        // With NO_GRAVITY and offset 0,0 the popup is anchored at the window's top-left, and its
        // MATCH_PARENT size then fills the screen.
        popupWindow?.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    fun dismiss() {
        // The isShowing guard makes calling dismiss before show, or twice, do nothing.
        if (isShowing) {
            popupWindow!!.dismiss()
        }
    }

    val isShowing: Boolean
        get() = popupWindow != null && popupWindow!!.isShowing

    /**
     * The labels posted here are the same strings selectEducation accepts, so a receiver can pass
     * an event's value back to restore the highlight.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_junior_following -> EventBus.getDefault().post(EducationEvent("初中及以下"))
            R.id.tv_technical_secondary -> EventBus.getDefault().post(EducationEvent("中专"))
            R.id.tv_hight -> EventBus.getDefault().post(EducationEvent("高中"))
            R.id.tv_college -> EventBus.getDefault().post(EducationEvent("大专"))
            R.id.tv_undergraduate -> EventBus.getDefault().post(EducationEvent("本科"))
            R.id.tv_postgraduate -> EventBus.getDefault().post(EducationEvent("本科以上"))
            R.id.rl_root -> {}
        }
        // Runs after every click, whether or not an event was posted.
        dismiss()
    }

    companion object {
        private val TAG: String = EducationPopup::class.java.simpleName
    }
}
