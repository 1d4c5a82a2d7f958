package com.seltavo.yuanwuyou.base.util;

/**
 * EventBus message carrying one int code. Callers read it as code or as type; both hold the value.
 */
public class EventMessage {

    public final int code;
    public final int type;

    public EventMessage(int code) {
        this.code = code;
        this.type = code;
    }
}
