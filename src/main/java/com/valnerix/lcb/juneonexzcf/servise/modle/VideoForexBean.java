/*
 * Holds a forex video page: an integer code and a list of DataBean rows, each with id, title,
 * thumbnail, address and time as text. VideoForexAdapter binds each row to a list item and copies
 * the title, url and img onto the holder for the tap that follows.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Forex video page of one channel.
 */
public class VideoForexBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One video; url is an mp4 address or a page that VideoActivity resolves.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String img;
        /**
         * Passed unchanged to the holder; whether it needs resolving is decided later, not here.
         */
        private String url;
        /**
         * Shown as text in the item's time view, without parsing.
         */
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
