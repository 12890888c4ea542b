/*
 * Parses the auth result map: resultStatus is copied directly, and the result string is split on &
 * into key=value pairs, of which three keys are kept.
 */
package com.telrevan.thishere.alipay;

import java.util.Map;

/**
 * 支付宝授权结果：result 为 "key=value&..." 形式，含 alipay_open_id、auth_code、result_code
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets 是否去掉值两侧的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result string, only resultStatus is set and the other fields stay null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first = keeps any = inside the value; a pair with no = is skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // With removeBrackets, auth_code="abc" gives abc; the length check keeps a lone quote
            // character from being taken as both the opening and the closing quote.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
