package com.quanorio.owner.ui.questionnaire.list

import com.quanorio.owner.bean.questionnaire.QuestionnaireModel
import com.quanorio.owner.mvp.MvpView2

/**
 * 问卷调查列表视图
 */
interface QuestionnaireListView : MvpView2 {

    /**
     * 显示问卷列表
     */
    fun showQuestionnaires(questionnaires: List<QuestionnaireModel>?, hasMore: Boolean)

    /**
     * 追加问卷列表
     */
    fun appendQuestionnaires(questionnaires: List<QuestionnaireModel>?, hasMore: Boolean)

    /**
     * 隐藏刷新加载
     */
    fun hideRefreshLoading()

    /**
     * 隐藏加载更多
     */
    fun hideLoadMoreLoading()

    /**
     * 显示空状态
     */
    fun showEmptyState()

    /**
     * 显示没有更多数据
     */
    fun showNoMoreData()
}
