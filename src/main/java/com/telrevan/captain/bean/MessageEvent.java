/*
 * Wraps one string fixed at construction; with no setter, nothing in the class changes the message
 * afterwards.
 */
package com.telrevan.captain.bean;

/**
 * EventBus 消息
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
