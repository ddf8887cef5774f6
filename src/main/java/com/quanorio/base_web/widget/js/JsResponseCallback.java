/*
 * A single-method callback through which a JsHandler sends its string reply.
 */
package com.quanorio.base_web.widget.js;

public interface JsResponseCallback {
    void respond(String data);
}
