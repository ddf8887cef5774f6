/*
 * Holds one bridge message as five nullable strings: handler name, callback id, data, response id
 * and response data. fromJson and fromJsonArray build instances from JSON text, reading each key
 * only when present and leaving the rest null. toJson writes the fields back under the same keys.
 * Every JSONException is printed and swallowed, so callers get a partial message, a shorter list
 * or null rather than an exception.
 */
package com.quanorio.base_web.widget.js;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeMessage {

    /**
     * The same key constants serve both parsing and serializing, so changing one changes both the
     * incoming and the outgoing format.
     */
    private static final String KEY_RESPONSE_ID = "responseId";
    private static final String KEY_RESPONSE_DATA = "responseData";

    private static final String KEY_CALLBACK_ID = "callbackId";
    private static final String KEY_DATA = "data";
    private static final String KEY_HANDLER_NAME = "handlerName";

    private String handlerName;
    private String callbackId;
    private String data;

    private String responseId;
    private String responseData;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Returns null instead of text when a put fails. Android's JSONObject.put removes the key when
     * the value is null, so a null field is left out of the output rather than written as JSON
     * null.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(KEY_CALLBACK_ID, getCallbackId());
            jo.put(KEY_DATA, getData());
            jo.put(KEY_HANDLER_NAME, getHandlerName());
            String responseData = getResponseData();
            if (TextUtils.isEmpty(responseData)) {
                jo.put(KEY_RESPONSE_DATA, responseData);
            } else {
                Object responseJson = new JSONTokener(responseData).nextValue();
                jo.put(KEY_RESPONSE_DATA, responseJson);
            }
            jo.put(KEY_RESPONSE_DATA, getResponseData());
            jo.put(KEY_RESPONSE_ID, getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A fresh message means any absent key stays null, and the has check keeps getString from
     * throwing on a missing key. If jsonStr does not parse as an object, the exception is printed
     * and the message is returned with whatever fields were set before the failure, so all of them
     * are null when parsing fails outright.
     */
    public static BridgeMessage fromJson(String jsonStr) {
        BridgeMessage message = new BridgeMessage();
        try {
            JSONObject jo = new JSONObject(jsonStr);
            message.setHandlerName(jo.has(KEY_HANDLER_NAME) ? jo.getString(KEY_HANDLER_NAME) : null);
            message.setCallbackId(jo.has(KEY_CALLBACK_ID) ? jo.getString(KEY_CALLBACK_ID) : null);
            message.setResponseData(jo.has(KEY_RESPONSE_DATA) ? jo.getString(KEY_RESPONSE_DATA) : null);
            message.setResponseId(jo.has(KEY_RESPONSE_ID) ? jo.getString(KEY_RESPONSE_ID) : null);
            message.setData(jo.has(KEY_DATA) ? jo.getString(KEY_DATA) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    public static List<BridgeMessage> fromJsonArray(String jsonStr) {
        List<BridgeMessage> messageList = new ArrayList<BridgeMessage>();
        try {
            JSONArray array = new JSONArray(jsonStr);
            // One bad element ends the whole loop. For example, in an array of three where the
            // second entry is not an object, getJSONObject throws at index 1 and the list holds
            // only the first message. Input that is not an array gives an empty list.
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject jo = array.getJSONObject(i);
                message.setHandlerName(jo.has(KEY_HANDLER_NAME) ? jo.getString(KEY_HANDLER_NAME) : null);
                message.setCallbackId(jo.has(KEY_CALLBACK_ID) ? jo.getString(KEY_CALLBACK_ID) : null);
                message.setResponseData(jo.has(KEY_RESPONSE_DATA) ? jo.getString(KEY_RESPONSE_DATA) : null);
                message.setResponseId(jo.has(KEY_RESPONSE_ID) ? jo.getString(KEY_RESPONSE_ID) : null);
                message.setData(jo.has(KEY_DATA) ? jo.getString(KEY_DATA) : null);
                messageList.add(message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return messageList;
    }
}
