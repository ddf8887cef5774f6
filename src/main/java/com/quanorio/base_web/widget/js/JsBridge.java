/*
 * Maps handler names to response callbacks, with registration and later removal by name.
 */
package com.quanorio.base_web.widget.js;

public interface JsBridge {
    void registerHandler(String handlerName, JsResponseCallback webViewHandler);

    void unregisterHandler(String handlerName);
}
