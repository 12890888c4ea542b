/*
 * Holds a code string, a message and a list of entries that keep a subset of the sentence fields:
 * sid, english, voice, collectionstate, play and locationVoice. This is a separate type from
 * Sentence.DataBean, so the two can't be swapped even though their shared fields have the same
 * names. Fields are bare, with getters and setters and no checks.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 模拟测试
 */
public class TestDetail {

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
     * Returns the stored list, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String sid;
        private String english;
        private String voice;
        private String collectionstate;
        private int play;//客户端用 1 正在播放
        /**
         * Starts as the empty string rather than null, so a fresh entry passes an isEmpty test
         * without a null guard; setLocationVoice(null) still makes it null.
         */
        private String locationVoice = "";//客户端用 本地录音 没有录音为""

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

        public int getPlay() {
            return play;
        }

        public void setPlay(int play) {
            this.play = play;
        }

        public String getLocationVoice() {
            return locationVoice;
        }

        public void setLocationVoice(String locationVoice) {
            this.locationVoice = locationVoice;
        }
    }
}
