/*
 * Gson parses a quote list for one market channel into status, message and rows. All prices stay
 * text as the server sent them, so sorting or arithmetic needs parsing and must cope with
 * non-numeric values.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Market quotes of one channel.
 */
public class MarketBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data key.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One quote: latest price (zxj), change (zd) and change percent (zdf), all as text.
     */
    public static class DataBean {

        private String name;
        /**
         * Held as text so the server's formatting, such as trailing zeros, is shown as sent.
         */
        private String zxj;
        private String zd;
        private String zdf;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZxj() {
            return zxj;
        }

        public void setZxj(String zxj) {
            this.zxj = zxj;
        }

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }
    }
}
