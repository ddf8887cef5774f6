/*
 * String constants shared by the interceptors: method names compared with OkHttp's request method,
 * API version labels, and the two request-type tags that choose which token signs a request.
 */
package com.quanorio.base_component.net.constant

object NetConstants {
    object RequestMethod {
        val GET = "GET"
        val POST = "POST"
        val PUT = "PUT"
        val DELETE = "DELETE"
    }

    object ApiVersion {
        val V1 = "1.0"
        val V2 = "2.0"
    }

    /**
     * checkRequestType returns these tags and getHeaderBySign compares against them, so only the
     * two values being distinct matters.
     */
    object RequestType {
        //来自于boss的请求
        const val REQUEST_LOCAL = "REQUEST_BOSS"
        //来自于ums的请求
        const val REQUEST_UMS = "REQUEST_UMS"
    }
}
