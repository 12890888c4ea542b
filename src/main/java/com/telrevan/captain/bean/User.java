/*
 * Holds a code string, a message and one nested entry with a token and ten more strings. All
 * eleven entry fields are Strings, including ones whose names suggest dates, states or counts, so
 * callers must parse them as needed. Each member is a plain field with a getter and a setter;
 * nothing is validated and any field can be null.
 */
package com.telrevan.captain.bean;

/**
 * 登录用户
 */
public class User {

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
     * Null until setData runs, so check it before reading the token or any other entry field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares the token field name with Register.DataBean but is a separate type, so the two are
     * not interchangeable.
     */
    public static class DataBean {
        private String token;
        private String nickname;
        private String headportrait;
        private String wechatnumber;
        private String mailbox;
        private String school;
        private String enrolmenttime;
        /**
         * effectivedate and effectivestate are separate strings, and nothing here keeps them
         * consistent with each other.
         */
        private String effectivedate;
        private String effectivestate;
        /**
         * integral is text, not a number, so adding to it needs parsing first.
         */
        private String integral;
        /**
         * learningplanState is also a String, so tests against it are string comparisons.
         */
        private String learningplanState;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        public String getWechatnumber() {
            return wechatnumber;
        }

        public void setWechatnumber(String wechatnumber) {
            this.wechatnumber = wechatnumber;
        }

        public String getMailbox() {
            return mailbox;
        }

        public void setMailbox(String mailbox) {
            this.mailbox = mailbox;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getEnrolmenttime() {
            return enrolmenttime;
        }

        public void setEnrolmenttime(String enrolmenttime) {
            this.enrolmenttime = enrolmenttime;
        }

        public String getEffectivedate() {
            return effectivedate;
        }

        public void setEffectivedate(String effectivedate) {
            this.effectivedate = effectivedate;
        }

        public String getEffectivestate() {
            return effectivestate;
        }

        public void setEffectivestate(String effectivestate) {
            this.effectivestate = effectivestate;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getLearningplanState() {
            return learningplanState;
        }

        public void setLearningplanState(String learningplanState) {
            this.learningplanState = learningplanState;
        }
    }
}
