/*
 * Holds a code string, a message and a nested entry with a version string and an appurl string.
 * Both are kept as text, and nothing here compares versions, so any ordering must be worked out by
 * the caller. Fields stay null until their setters run.
 */
package com.telrevan.captain.bean;

/**
 * 最新版本
 */
public class Version {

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String version;
        private String appurl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }
    }
}
