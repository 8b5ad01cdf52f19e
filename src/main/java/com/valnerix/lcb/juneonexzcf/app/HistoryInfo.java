/*
 * Persists one viewed item as a greenDAO row so the history screen can list it later. Callers set
 * the fields and insert; greenDAO builds the table and DAO from the fields. Nothing here limits
 * duplicates, so opening the same url twice gives two rows unless the caller checks first.
 */
package com.valnerix.lcb.juneonexzcf.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One opened article or video, for the history list.
 */
@Entity
public class HistoryInfo {

    /**
     * Null on a new object so greenDAO assigns the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String url;
    private String img;
    private String time;
    /**
     * Free text kept beside the title; its form is whatever the caller stored.
     */
    private String content;

    public HistoryInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
