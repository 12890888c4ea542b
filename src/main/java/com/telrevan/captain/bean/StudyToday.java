/*
 * Holds a code string, a message and a list of Sentence.DataBean entries, so each item has exactly
 * the fields of a Sentence entry, client-side ones included. getData returns the stored list
 * itself, which is null until set.
 */
package com.telrevan.captain.bean;

import java.util.List;

/**
 * 今日学习
 */
public class StudyToday {

    private String code;
    private String msg;
    private List<Sentence.DataBean> data;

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

    public List<Sentence.DataBean> getData() {
        return data;
    }

    public void setData(List<Sentence.DataBean> data) {
        this.data = data;
    }
}
