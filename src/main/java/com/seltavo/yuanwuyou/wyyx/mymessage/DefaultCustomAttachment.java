/*
 * Fallback attachment for type codes that have no class of their own. It stores the data object as
 * a raw JSON string and parses it again when packed.
 */
package com.seltavo.yuanwuyou.wyyx.mymessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        // Type 0 is fixed, so toJson writes type 0 whatever code the message was parsed from.
        super(0);
        //这类消息为默认消息
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject obj = null;
        try {
            // If parsing throws, null is returned and the envelope gets no "data" key.
            obj = JSON.parseObject(content);
        } catch (Exception e) {

        }
        return obj;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }
}
