/*
 * Shared status envelope: result code, message, timestamp and success flag.
 */
package com.seltavo.yuanwuyou.base.network.response;

public class BaseResponse {

    public final static int SUCCESS = 1;
    public final static int FAILT = -1;

    public String resCode;
    public String resMsg;
    public String timestamp;

    public boolean successful;


    /**
     * True only when resCode parses to 1; a null or non-numeric resCode throws
     * NumberFormatException.
     */
    public boolean isResponseState() {
        return Integer.parseInt(resCode) == SUCCESS;
    }

}
