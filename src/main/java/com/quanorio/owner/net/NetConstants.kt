/*
 * String constants for HTTP method names and the two API version labels.
 */
package com.quanorio.owner.net

class NetConstants {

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
}
