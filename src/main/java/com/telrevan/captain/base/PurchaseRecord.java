/*
 * Holds the order-list response that PurchaseRecordActivity parses with fastjson: a code, a
 * message and a list of DataBean rows. fastjson fills the fields through the setters, so the
 * property names must match the response keys.
 */
package com.telrevan.captain.base;

import java.util.List;

/**
 * 购买记录
 */
public class PurchaseRecord {

    /**
     * Kept as a String here, although PurchaseRecordActivity checks the same key as an int through
     * a generic JSON object.
     */
    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. The price, time and id are all kept as the server's text, and nothing is
     * parsed as a number here.
     */
    public static class DataBean {
        private String paymentmethod;//A 支付宝 B 微信
        private String ordername;
        private String orderid;
        private String ordertime;
        private String orderprice;

        public String getPaymentmethod() {
            return paymentmethod;
        }

        public void setPaymentmethod(String paymentmethod) {
            this.paymentmethod = paymentmethod;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(String orderprice) {
            this.orderprice = orderprice;
        }
    }
}
