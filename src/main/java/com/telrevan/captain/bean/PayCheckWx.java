/*
 * Holds a code string, a message and one nested entry with three strings: prepayid, noncestr and
 * sign. No field is checked or derived, and each getter returns exactly what its setter stored, or
 * null before that.
 */
package com.telrevan.captain.bean;

/**
 * 微信支付订单
 */
public class PayCheckWx {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setData is called, so check it before reading the nested strings.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only stores the three strings; nothing here computes or checks one from the others.
     */
    public static class DataBean {
        private String prepayid;
        private String noncestr;
        private String sign;

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
