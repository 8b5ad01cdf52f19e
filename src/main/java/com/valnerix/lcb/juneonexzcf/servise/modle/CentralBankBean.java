/*
 * Gson parses one central-bank page into code and a list of items. Unknown keys are ignored and a
 * missing list stays null, so callers must check data before iterating.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Central-bank list of one channel page.
 */
public class CentralBankBean {

    /**
     * 0 when the key is absent, because Gson leaves primitives at their default.
     */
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
     * One central-bank article. The keys are capitalised as in the hot-recommend feed of the same
     * service.
     */
    public static class DataBean {

        /**
         * Gson matches field names exactly, so renaming these to lower case without a
         * serialized-name annotation would leave them null.
         */
        private String Title;
        private String Url;
        private String Thumb2;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public void setThumb2(String Thumb2) {
            this.Thumb2 = Thumb2;
        }
    }
}
