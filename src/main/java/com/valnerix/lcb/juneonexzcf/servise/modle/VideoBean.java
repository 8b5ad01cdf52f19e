/*
 * Holds a video page reply: an integer code, a message and a list of DataBean, each wrapping a
 * list of ListBean videos. A reader reaches the videos with data.get(0).getList(), so a null or
 * empty data list must be checked before that call. Each video has text ids and links, counts kept
 * as integer text, and two int flags for the collect and praise state.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Video page of one channel; the videos are in the first DataBean's list.
 */
public class VideoBean {

    private int code;
    private String msg;
    /**
     * Null or empty when the reply has no data; data.get(0) then throws, so check the size first.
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

    public static class DataBean {

        /**
         * May be null or empty for a channel with no videos.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One video. The counts are integer text; a flag of 0 means collected or praised.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String img;
            private String mp4;
            /**
             * The count is stored as text. To change it by one, parse it and store the result back
             * as text: Integer.parseInt("12") + 1 gives 13, and String.valueOf(13) is set back. A
             * non-numeric value makes parseInt throw.
             */
            private String collect_num;
            private String laud_num;
            /**
             * An int where 0 means collected, so a freshly built ListBean reads as collected until
             * this is set, because its int defaults to 0.
             */
            private int is_collect;
            /**
             * Follows the same rule as is_collect: 0 reads as praised, and that includes the
             * default value of a new object.
             */
            private int is_laud;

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

            public String getMp4() {
                return mp4;
            }

            public void setMp4(String mp4) {
                this.mp4 = mp4;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getLaud_num() {
                return laud_num;
            }

            public void setLaud_num(String laud_num) {
                this.laud_num = laud_num;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_laud() {
                return is_laud;
            }

            public void setIs_laud(int is_laud) {
                this.is_laud = is_laud;
            }
        }
    }
}
