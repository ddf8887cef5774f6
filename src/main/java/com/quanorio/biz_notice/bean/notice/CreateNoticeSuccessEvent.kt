package com.quanorio.biz_notice.bean.notice

/**
 * Posted on EventBus when an announcement was published, so that the announcement list loads again.
 */
class CreateNoticeSuccessEvent
