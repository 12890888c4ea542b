/*
 * Holds a code string, a message and a list of entries, each with an id, title, content, time text
 * and a watch state. Members are bare fields behind getters and setters with no validation, and
 * the string fields and the list stay null until set.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 通知消息
 */
public class Message {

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
     * Hands back the stored list reference, so callers that change it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nid;
        private String title;
        private String content;
        private String messagetime;
        /**
         * The only int field in the entry: it reads 0 when never set, while the string fields read
         * null.
         */
        private int watchState;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMessagetime() {
            return messagetime;
        }

        public void setMessagetime(String messagetime) {
            this.messagetime = messagetime;
        }

        public int getWatchState() {
            return watchState;
        }

        public void setWatchState(int watchState) {
            this.watchState = watchState;
        }
    }
}
