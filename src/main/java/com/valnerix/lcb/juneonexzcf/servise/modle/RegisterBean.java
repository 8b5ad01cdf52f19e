/*
 * Holds only the integer code of a register reply; it carries no message or data.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Register reply.
 */
public class RegisterBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
