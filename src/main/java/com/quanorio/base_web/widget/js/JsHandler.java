/*
 * Handles one string of data and may reply through the given callback.
 */
package com.quanorio.base_web.widget.js;

public interface JsHandler {
    void handler(String data, JsResponseCallback callback);
}
