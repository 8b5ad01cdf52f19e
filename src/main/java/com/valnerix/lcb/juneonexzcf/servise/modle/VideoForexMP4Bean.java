/*
 * Holds the reply of a resolve request: a code, a message and one DataBean carrying the playable
 * address.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Resolved mp4 address of a forex video.
 */
public class VideoForexMP4Bean {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data, so check it before calling getMp4.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null if the reply has no mp4 field.
         */
        private String mp4;

        public String getMp4() {
            return mp4;
        }

        public void setMp4(String mp4) {
            this.mp4 = mp4;
        }
    }
}
