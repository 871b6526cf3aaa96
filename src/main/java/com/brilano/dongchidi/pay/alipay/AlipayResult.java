/*
 * Pulls the status code out of Alipay's semicolon-separated result string.
 */
package com.brilano.dongchidi.pay.alipay;

/**
 * Alipay's answer to PayTask.pay, "resultStatus={9000};memo={...};result={...}". Status "9000" is
 * paid, "6001" cancelled by the user.
 */
public class AlipayResult {
    private static final String STATUS = "resultStatus={";

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Parts are split on ';'. If several parts match, the last one wins; if none match, or the
        // input is null, the status stays null.
        for (String part : rawResult.split(";")) {
            if (part.startsWith(STATUS) && part.endsWith("}")) {
                // For "resultStatus={9000}" the substring runs from index 14 up to just before the
                // closing brace, giving "9000".
                resultStatus = part.substring(STATUS.length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
