package com.seltavo.yuanwuyou.bean.test;

/**
 * Envelope fields shared by the sample beans.
 */
public class ExampleBaseBean {

    public boolean successful;
    public int messageId;
    public String message;
    public String timestamp;
}
