package com.quanorio.base_push_aliyun.message

/**
 * Declares a class with no body, members or constructor parameters.
 */
class PushMessageHelper
