/*
 * Request callback: setParams fills the supplied parameter map, onSuccess receives the response as
 * a String, and error receives the exception.
 */
package com.seltavo.yuanwuyou.bean.test;

import android.content.Context;

import java.util.Map;

public interface IHttpCallback {
    /**
     * 设置请求参数
     *
     * @param params
     */
    public void setParams(Context context, Map<String, Object> params);

    /**
     * 请求返回成功
     *
     * @param data
     */
    public void onSuccess(String data);

    /**
     * 失败
     */
    public void error(Exception e);
}
