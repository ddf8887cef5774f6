/*
 * A fallback JsHandler that ignores the incoming data and answers any non-null callback with a
 * fixed string.
 */
package com.quanorio.base_web.widget.js;

public class DefaultJsHandler  implements JsHandler {

    String handlerName = "DefaultHandler";

    @Override
    public void handler(String data, JsResponseCallback callback) {
        if (callback != null) {
            callback.respond("DefaultHandler response data");
        }
    }
}
