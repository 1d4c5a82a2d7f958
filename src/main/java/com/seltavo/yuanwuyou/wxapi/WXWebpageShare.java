/*
 * Shares a web page to WeChat. It creates an API instance for the given app id, stops with a
 * message if WeChat is not installed, then wraps the URL, title, description and thumbnail in a
 * message and sends one request. The type argument chooses a chat (1) or the timeline (2).
 */
package com.seltavo.yuanwuyou.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.e.a_2;

/**
 * 微信分享网页
 */

public class WXWebpageShare {

    /**
     * 分享
     *
     * @param context
     * @param appid
     *          应用在微信注册的appId
     * @param webpageUrl
     *          要分享的网页的url
     * @param title
     *          要分享的网页的标题
     * @param description
     *          要分享的网页的简介
     * @param thumb
     *          要分享的网页的缩略图
     * @param type
     *          1-分享给好友 2-分享到朋友圈
     */
    public static void shareWebpage(Context context, String appid, String webpageUrl, String title,
                                    String description, Bitmap thumb, int type) {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI (context, appid);

        // 判断有没有安装微信
        boolean IsWXAppInstalledAndSupported = api.isWXAppInstalled ();
        // No request is sent in this case.
        if (!IsWXAppInstalledAndSupported) {
            a_2.a("您还没有安装微信");
            return;
        }

        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject ();
        webpage.webpageUrl = webpageUrl;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage (webpage);

        // 填写标题、描述、缩略图
        msg.title = title;
        msg.description = description;
        msg.setThumbImage (thumb);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req ();
        // Every request from here carries the same fixed transaction string, so responses to them
        // can't be told apart by it.
        req.transaction = "webpage";
        req.message = msg;

        // A type other than 1 or 2 leaves scene unset, so whatever default the request has
        // applies.
        if(type == 1) {
            // 1代表分享给好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if(type == 2) {
            // 2代表分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // The return value of sendReq is not checked.
        api.sendReq (req);
    }
}
