/*
 * Holds a code string, a message and a list of entries, each with an id, a day count, limitnumber,
 * price and rebate text, and a selection state set by the client. Every member is a plain field
 * with a getter and a setter and no checks, so the object fields stay null until set.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 会员套餐
 */
public class Meal {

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

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object; it is
     * null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int days;
        private String limitnumber;
        /**
         * An int, so it reads 0 until setType is called.
         */
        private int type;//客户端用 0 未选 1 取消选中 2 选中
        /**
         * price and rebate are text, so any arithmetic on them needs parsing first.
         */
        private String price;
        private String rebate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getLimitnumber() {
            return limitnumber;
        }

        public void setLimitnumber(String limitnumber) {
            this.limitnumber = limitnumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }
    }
}
