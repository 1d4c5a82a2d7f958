/*
 * Base for custom attachments. Each subclass fixes a type code and packs and parses its own data
 * object. This class wraps that object in the parser's envelope in toJson and unwraps it in
 * fromJson.
 */
package com.seltavo.yuanwuyou.wyyx.mymessage;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    /**
     * 消息类型
     */
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 开发者需要实现的抽象方法，将该消息类的数据打包成json格式
     */
    protected abstract JSONObject packData();

    /**
     * 开发者需要实现的抽象方法，解析出该消息类的数据
     */
    protected abstract void parseData(JSONObject data);

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public void fromJson(JSONObject data) {
        // Because of this guard, parseData never receives null.
        if (data != null) {
            parseData(data);
        }
    }
}
