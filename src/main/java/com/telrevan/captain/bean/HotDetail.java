/*
 * Models a single hot-topic detail response, with code and msg around one DataBean rather than a
 * list. The DataBean carries a title, releasetime, releasepeople and content, plus the int
 * counters watchNumber, likeNumber and likeState. Its labels are held as a list of
 * LabelEntityBean, each of which wraps a single labelname.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 热点详情
 */
public class HotDetail {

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

    /**
     * data here is one object, unlike the list in Hot, so a JSON mapper expects an object under
     * "data", not an array.
     */
    public static class DataBean {
        private String title;
        private String releasetime;
        private String releasepeople;
        /**
         * The element type LabelEntityBean is declared beside DataBean at the top level of
         * HotDetail, not nested inside it, so outside code refers to it as
         * HotDetail.LabelEntityBean.
         */
        private List<LabelEntityBean> labelEntity;
        private String content;
        private int watchNumber;
        private int likeNumber;
        private int likeState;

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

        public String getReleasepeople() {
            return releasepeople;
        }

        public void setReleasepeople(String releasepeople) {
            this.releasepeople = releasepeople;
        }

        public List<LabelEntityBean> getLabelEntity() {
            return labelEntity;
        }

        public void setLabelEntity(List<LabelEntityBean> labelEntity) {
            this.labelEntity = labelEntity;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getWatchNumber() {
            return watchNumber;
        }

        public void setWatchNumber(int watchNumber) {
            this.watchNumber = watchNumber;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getLikeState() {
            return likeState;
        }

        public void setLikeState(int likeState) {
            this.likeState = likeState;
        }
    }

    public static class LabelEntityBean {
        private String labelname;

        public String getLabelname() {
            return labelname;
        }

        public void setLabelname(String labelname) {
            this.labelname = labelname;
        }
    }
}
