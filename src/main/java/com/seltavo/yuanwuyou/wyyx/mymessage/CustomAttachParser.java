/*
 * Converts custom message attachments to and from a JSON envelope of the form {"type": int,
 * "data": object}. packData builds the envelope, and CustomAttachment.toJson calls it. parse reads
 * the envelope back: type 1 gives a GuessAttachment, any other code gives a
 * DefaultCustomAttachment, and the "data" object is then loaded into it.
 */
package com.seltavo.yuanwuyou.wyyx.mymessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";  //自定义消息的分类标识的key值
    private static final String KEY_DATA = "data";  //自定义消息的数据内容的key值，这样便于解析

    // 打包数据
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data object leaves out the "data" key, so packData(1, null) gives {"type":1}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    // 解析数据
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // Any exception is swallowed, such as unparsable text or a missing "type" whose null
        // Integer fails to unbox. parse then returns null, or the attachment already created if
        // fromJson threw.
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case 1:
                    attachment = new GuessAttachment();
                    break;
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // data may be null here; fromJson ignores that case.
            attachment.fromJson(data);
        } catch (Exception e) {

        }

        return attachment;
    }
}
