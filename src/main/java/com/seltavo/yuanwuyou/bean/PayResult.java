/*
 * Copies the three known keys of the Alipay result map into fields; a key absent from the map
 * leaves its field null.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.Map;

/**
 * Result map of Alipay PayTask.payV2: resultStatus, result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives an object whose three getters all return null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
