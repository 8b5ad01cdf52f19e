/*
 * Gson reads the nested object, so callers must check both data and data.article for null before
 * using the HTML.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Article reply for type 3 links: the HTML sits in data.article.
 */
public class ArticleBean3 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no article key.
         */
        private String article;

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }
    }
}
