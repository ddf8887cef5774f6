/*
 * Groups the registration flow's constants into nested objects by purpose: result keys, action,
 * load, error and step codes, and the flow's web address.
 */
package com.quanorio.biz_business_registration.b

object AppConstants {

    object ResultKeys {
        const val SIGN_RESULT = "sign_result"
        const val AUTHORITY = "authority"
    }

    /**
     * Values 10 and 20 match PageConstants.CodeConstants.
     */
    object ActionCodes {
        const val ACTION_FIRST = 10
        const val ACTION_SECOND = 20
    }

    /**
     * 加载状态的code
     */
    object LoadCodes {
        const val LOAD_ONE = 1
        const val LOAD_TWO = 2
        const val LOAD_THREE = 3
    }


    object ErrorCodes {
        const val ERROR_1001 = 1001
        const val ERROR_1002 = 1002
        const val ERROR_1003 = 1003
    }


    object ErrorCodes2 {
        const val ERROR_2001 = 2001
        const val ERROR_2003 = 2003
    }

    /**
     * 请求步骤的code
     */
    object StepCodes {
        const val STEP_ONE = 1
        const val STEP_TWO = 2
        const val STEP_THREE = 3
    }

    /**
     * 注册流程的地址
     */
    object WebUrls {
        /**
         * Same address as PageConstants.PageUrls.URL; changing one does not change the other.
         */
        const val URL = "https://boss.company.example/static/business.html"
    }
}
