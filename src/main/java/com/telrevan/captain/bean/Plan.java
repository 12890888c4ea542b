/*
 * Holds a code string, a message and one nested entry of three strings: learntime, learnedNumber
 * and learnTotalNumber. The two number-named fields are kept as text, so any ratio between them
 * must parse both first.
 */
package com.telrevan.captain.bean;

/**
 * 学习计划
 */
public class Plan {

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
     * Null until setData runs, so callers reading the nested fields must check it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including the two whose names suggest numbers, and none has a
     * default other than null.
     */
    public static class DataBean {
        private String learntime;
        private String learnedNumber;
        private String learnTotalNumber;

        public String getLearntime() {
            return learntime;
        }

        public void setLearntime(String learntime) {
            this.learntime = learntime;
        }

        public String getLearnedNumber() {
            return learnedNumber;
        }

        public void setLearnedNumber(String learnedNumber) {
            this.learnedNumber = learnedNumber;
        }

        public String getLearnTotalNumber() {
            return learnTotalNumber;
        }

        public void setLearnTotalNumber(String learnTotalNumber) {
            this.learnTotalNumber = learnTotalNumber;
        }
    }
}
