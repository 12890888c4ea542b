/*
 * Models a learning statistics response: code and msg, one learningplan object holding learned and
 * total counts, and a data list of DataBean entries that each pair a datetime with a number.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 学习统计
 */
public class LearningData {

    private String code;
    private String msg;
    private LearningplanBean learningplan;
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

    public LearningplanBean getLearningplan() {
        return learningplan;
    }

    public void setLearningplan(LearningplanBean learningplan) {
        this.learningplan = learningplan;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class LearningplanBean {
        /**
         * Both counts are strings, so a caller must parse them before doing arithmetic. For
         * example, "30" and "120" give 25 percent after Integer.parseInt.
         */
        private String learnedNumber;
        private String learnTotalNumber;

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

    /**
     * One statistics entry, with datetime kept as text and number as an int.
     */
    public static class DataBean {
        private String datetime;
        private int number;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
