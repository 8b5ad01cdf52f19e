/*
 * Gson fills data from the reply's data key and leaves it null when that key is missing.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Article reply for type 1 links: data is the article HTML.
 */
public class ArticleBean1 {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
