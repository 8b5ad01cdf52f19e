/*
 * Gson parses a page of flash news into a status, a message and a list of items. A missing list
 * stays null, and code falls back to 0, so callers check both before reading items.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Flash news page.
 */
public class FastBean {

    /**
     * Gson leaves this at 0 when the key is absent.
     */
    private int code;
    private String msg;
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
     * One flash news item; content is HTML.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * Kept as the server's text; no parsing happens here.
         */
        private String addTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
