package com.telrevan.captain.bean;

import java.util.List;

/**
 * 今日学习
 */
public class StudyToday {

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

    public static class DataBean {
        private String sid;
        private String english;
        private String chinese;
        private String keyword;
        private String difficulty;
        private String errorword;
        private String errorwordvoice;
        private String analysis;
        private String voice;
        private String collectionstate;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getEnglish() {
            return english;
        }

        public void setEnglish(String english) {
            this.english = english;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public String getErrorword() {
            return errorword;
        }

        public void setErrorword(String errorword) {
            this.errorword = errorword;
        }

        public String getErrorwordvoice() {
            return errorwordvoice;
        }

        public void setErrorwordvoice(String errorwordvoice) {
            this.errorwordvoice = errorwordvoice;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getCollectionstate() {
            return collectionstate;
        }

        public void setCollectionstate(String collectionstate) {
            this.collectionstate = collectionstate;
        }
    }
}
