/*
 * Persists one saved article as a greenDAO row; the greenDAO generator builds the table and its
 * DAO from these fields, and callers fill them through the setters before inserting. Every column
 * but the key is text, so time keeps whatever format the caller wrote.
 */
package com.valnerix.lcb.juneonexzcf.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A collected article, for 我的收藏. mId is the article url.
 */
@Entity
public class ArttentionCollectInfo {

    /**
     * When this is null, greenDAO picks the next key on insert, so a new entry is inserted with it
     * unset.
     */
    @Id(autoincrement = true)
    private Long id;
    private String mId;
    private String title;
    private String url;
    private String pic;
    private String time;

    public ArttentionCollectInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
