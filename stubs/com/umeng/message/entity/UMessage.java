/*
 * Stand-in for Umeng push's com.umeng.message.entity.UMessage: a push message read from its JSON,
 * {"body": {"title": .., "ticker": .., "text": ..}, ...}.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    /**
     * Only three fields here; the library's UMessage also reads custom, extra and more.
     */
    public String title;
    public String ticker;
    public String text;
    private final JSONObject mRaw;

    public UMessage(JSONObject json) throws JSONException {
        mRaw = json;
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        ticker = body.optString("ticker");
        text = body.optString("text");
    }

    /** The JSON the message was read from. */
    public JSONObject getRaw() {
        return mRaw;
    }
}
