/*
 * Subclasses BaseResponse without adding any fields or behavior.
 */
package com.seltavo.yuanwuyou.base.network.response;

public class ResponseRegister extends BaseResponse {
}
