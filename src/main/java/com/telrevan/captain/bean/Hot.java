/*
 * Models a paged hot-topic list response with code, msg and pageCount around a list of DataBean
 * items. Each item carries hid, a picture URL, a title, a release time and a view count. Every
 * field is set through a plain setter.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 热点列表
 */
public class Hot {

    private String code;
    private String msg;
    /**
     * Unlike code and msg, pageCount is held as an int.
     */
    private int pageCount;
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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry. watchNumber is its only numeric field, and releasetime stays as text.
     */
    public static class DataBean {
        private String hid;
        private String pictureurl;
        private String title;
        private String releasetime;
        private int watchNumber;

        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public void setReleasetime(String releasetime) {
            this.releasetime = releasetime;
        }

        public int getWatchNumber() {
            return watchNumber;
        }

        public void setWatchNumber(int watchNumber) {
            this.watchNumber = watchNumber;
        }
    }
}
