/*
 * Holds a generic reply made of an integer code, a message and an integer data value, with no
 * checks in the setters.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Reply of a collect, praise, delete or post request. What data means depends on the request:
 * collect state, praise toggle, or 1 for a done delete.
 */
public class RequestSuccessfulBean {

    private int code;
    private String msg;
    /**
     * An int, so a missing value reads as 0, and a caller cannot tell that apart from a real 0.
     */
    private int data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
