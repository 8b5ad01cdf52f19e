/*
 * Gson parses the login reply into a status code and the account. The account's values become the
 * stored UserInfo, where the numeric id has to turn into the text userId.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Login reply.
 */
public class LoginBean {

    /**
     * 0 when the key is missing.
     */
    private int code;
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

    /**
     * The logged-in account.
     */
    public static class DataBean {

        /**
         * An int here, while UserInfo keeps userId as text, so the copy converts it, for example
         * 105 becomes "105".
         */
        private int id;
        private String name;
        private String phone;
        /**
         * Null when the server sends no token key.
         */
        private String token;
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
    }
}
