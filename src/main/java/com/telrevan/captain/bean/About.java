/*
 * Holds a response with only a code and a message, both kept as strings and set through plain
 * setters.
 */
package com.telrevan.captain.bean;

/**
 * 版本声明
 */
public class About {

    private String code;
    private String msg;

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
}
