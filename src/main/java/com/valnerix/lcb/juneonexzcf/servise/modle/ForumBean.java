/*
 * Gson parses one forum page, where each post can carry its replies inline. Posts come back with
 * numeric counters, while the saved CollectInfo keeps them as text and its key as a Long. Code
 * that follows a post must therefore convert id, laud and reply_num when copying across.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Forum page.
 */
public class ForumBean {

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
     * One forum post. id is the post, user_id its author; islaud is 0 when the user has not
     * praised it.
     */
    public static class DataBean {

        /**
         * An int here but a Long key in CollectInfo, so copying needs boxing, for example 42
         * becomes 42L.
         */
        private int id;
        private String user_id;
        private String user;
        private String content;
        private String time;
        private String type;
        /**
         * Numeric here; CollectInfo stores it as text, so 7 becomes "7".
         */
        private int laud;
        private int reply_num;
        /**
         * Gson sets 0 when the key is missing, which reads the same as not praised.
         */
        private int islaud;
        /**
         * Replies use ReplyBean.DataBean's fields; the list is null when the post has no reply
         * key.
         */
        private List<ReplyBean.DataBean> reply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getLaud() {
            return laud;
        }

        public void setLaud(int laud) {
            this.laud = laud;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public int getIslaud() {
            return islaud;
        }

        public void setIslaud(int islaud) {
            this.islaud = islaud;
        }

        public List<ReplyBean.DataBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean.DataBean> reply) {
            this.reply = reply;
        }
    }
}
