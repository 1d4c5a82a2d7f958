/*
 * Unchecked exception that carries an error code and category for failed requests. The response
 * converter throws it with a string code and the AppError type when a parsed response reports
 * failure, while the int constructor fills a separate numeric code that stays private.
 */
package com.seltavo.yuanwuyou.base;

import com.seltavo.yuanwuyou.base.network.response.BaseResponse;

public class AppException extends RuntimeException {

    private int mErrorCode;

    //已经注册用
    public static final int ALREADY_REGISTERED = -1;


    /**
     * 异常类型
     */
    public static enum ERROR_TYPE {

        NetworkError,
        AppError
    }

    public String errorCode;
    public ERROR_TYPE type;
    public String errorMsg;
    public BaseResponse response;

    public AppException(int errorCode, String errorMsg) {
        super(errorMsg);
        mErrorCode = errorCode;

    }

    /**
     * The message goes to the RuntimeException message, so handlers such as BaseObserver read it
     * through getMessage().
     */
    public AppException(String errorCode, ERROR_TYPE type, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.type = type;
    }

}
