/*
 * Holds one page of replies to a post: an integer code, a message and a list of DataBean rows,
 * each with a user and the reply text. Only the rows are Serializable, not this outer type, so a
 * caller passes the list or single rows between screens rather than the whole reply.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;
import java.io.Serializable;

/**
 * Replies page of a forum post.
 */
public class ReplyBean {

    private int code;
    private String msg;
    /**
     * Null when the body has no data field, so a reader must check before iterating.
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
     * One reply. Serializable, as a post's replies travel in an intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * Both fields are Strings, which are Serializable, so a whole row can be written into an
         * intent extra; adding a field of a non-serializable type would make that fail at runtime.
         */
        private String user;
        private String content;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
