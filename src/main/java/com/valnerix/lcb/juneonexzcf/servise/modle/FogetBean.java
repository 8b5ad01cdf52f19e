/*
 * Gson fills code and msg; a missing code reads as 0 and a missing msg as null.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Password reset reply; msg is shown to the user.
 */
public class FogetBean {

    private int code;
    private String msg;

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
}
