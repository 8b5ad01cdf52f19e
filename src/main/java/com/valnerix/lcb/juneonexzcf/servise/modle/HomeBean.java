/*
 * Gson parses a home channel page through three levels: the reply, a data object, and a list of
 * items whose time, picture and link sit in an extra object. Any level can be null when the server
 * leaves it out, so readers check data, list and extra in that order. Timestamps stay numeric
 * until a screen formats them.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * News page of one home channel.
 */
public class HomeBean {

    private int code;
    /**
     * An object, not a list, so the items are reached through data.list.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * Null for an item without an extra object, which leaves it with no time, picture or
             * link.
             */
            private ExtraBean extra;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            /**
             * published_at is given to TipsUtil.getTime2, so it is epoch milliseconds.
             */
            public static class ExtraBean {

                /**
                 * A long so millisecond values fit; a missing key gives 0, which formats as the
                 * start of the epoch.
                 */
                private long published_at;
                /**
                 * Picture address as given by the server; may be null or empty.
                 */
                private String thumbnail_pic;
                /**
                 * The link opened for this item; null when absent.
                 */
                private String topic_url;

                public long getPublished_at() {
                    return published_at;
                }

                public void setPublished_at(long published_at) {
                    this.published_at = published_at;
                }

                public String getThumbnail_pic() {
                    return thumbnail_pic;
                }

                public void setThumbnail_pic(String thumbnail_pic) {
                    this.thumbnail_pic = thumbnail_pic;
                }

                public String getTopic_url() {
                    return topic_url;
                }

                public void setTopic_url(String topic_url) {
                    this.topic_url = topic_url;
                }
            }
        }
    }
}
