/*
 * Persists a followed forum post as a greenDAO row. It copies the counters and praise flag that
 * the post had when it was followed, so they do not track later changes on the server. Rows are
 * built with the full constructor and read back through the getters.
 */
package com.valnerix.lcb.juneonexzcf.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A followed forum post. id is the post id, so one post is followed at most once.
 */
@Entity
public class CollectInfo {

    /**
     * Although the key is marked autoincrement, greenDAO only generates a value when this is null.
     * A post id passed in is stored as given, so following the same post again hits the same key
     * instead of adding a row.
     */
    @Id(autoincrement = true)
    private Long id;
    private String user;
    private String time;
    private String content;
    /**
     * Stored as text although the forum reply gives laud and reply_num as numbers, so the caller
     * converts them; for example 12 becomes "12".
     */
    private String laud;
    private String reply_num;
    private String type;
    private String user_id;
    /**
     * Kept as an int, unlike the counters, so the row can be compared straight against the forum
     * reply's islaud.
     */
    private int islaud;

    public CollectInfo() {
    }

    /**
     * A snapshot of the post, as ForumAdapter stores it.
     */
    public CollectInfo(Long id, String user, String time, String content, String laud,
            String reply_num, String type, String user_id, int islaud) {
        // The id is written as given and is never generated here; passing null would give the row
        // a database-chosen key and break the one-row-per-post rule.
        this.id = id;
        this.user = user;
        this.time = time;
        this.content = content;
        this.laud = laud;
        this.reply_num = reply_num;
        this.type = type;
        this.user_id = user_id;
        this.islaud = islaud;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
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

    public String getLaud() {
        return laud;
    }

    public void setLaud(String laud) {
        this.laud = laud;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIslaud() {
        return islaud;
    }

    public void setIslaud(int islaud) {
        this.islaud = islaud;
    }
}
