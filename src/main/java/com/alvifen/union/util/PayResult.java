package com.alvifen.union.util;

import java.util.Map;

/**
 * Result map of an Alipay payment: resultStatus ("9000" = paid) and result (the signed reply to
 * verify on the server).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
