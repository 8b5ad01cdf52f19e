/*
 * Persists the account of the current user as a greenDAO row, so the session survives restarts. A
 * login builds one with the full constructor and inserts it; screens then read and change the
 * profile fields and counters through the setters and update the row. Being logged in depends on
 * the isLogin column, not on whether a row exists, so a logout can keep the row and only change
 * that flag.
 */
package com.valnerix.lcb.juneonexzcf.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user. TipsUtil.getUserinfo reads the first row and counts it only when isLogin
 * is "1".
 */
@Entity
public class UserInfo {

    /**
     * Null on a new object so greenDAO assigns the key; readers that take the first row depend on
     * there being one current account row.
     */
    @Id(autoincrement = true)
    private Long id;
    private String nick;
    private String sex;
    private String introduce;
    private String picUri;
    private String userId;
    private String token;
    private String type;
    /**
     * Stored in the row as the caller passes it; nothing here changes its form.
     */
    private String pw;
    /**
     * A string flag, not a boolean, so any value other than "1" counts as logged out, including
     * null.
     */
    private String isLogin;
    private String phone;
    private String email;
    /**
     * Plain ints that default to 0 when a row is created with the empty constructor; nothing here
     * keeps them in step with the server.
     */
    private int issueNum;
    private int attentionNum;
    private int collectNum;
    private int fansNum;

    public UserInfo() {
    }

    /**
     * All columns but the id, in column order; LoginActivity stores a new login with it.
     */
    public UserInfo(String nick, String sex, String introduce, String picUri, String userId,
            String token, String type, String pw, String isLogin, String phone, String email,
            int issueNum, int attentionNum, int collectNum, int fansNum) {
        // Eleven of the parameters are adjacent Strings, so swapping two of them in a call still
        // compiles and silently stores values in the wrong columns; the id stays null so insert
        // assigns it.
        this.nick = nick;
        this.sex = sex;
        this.introduce = introduce;
        this.picUri = picUri;
        this.userId = userId;
        this.token = token;
        this.type = type;
        this.pw = pw;
        this.isLogin = isLogin;
        this.phone = phone;
        this.email = email;
        this.issueNum = issueNum;
        this.attentionNum = attentionNum;
        this.collectNum = collectNum;
        this.fansNum = fansNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(int issueNum) {
        this.issueNum = issueNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }
}
