/*
 * Carries a quote list: a text code and a list of DataBean rows, each a quote plus two display
 * fields. The quote fields are all text, so a reader must parse any number itself. The two display
 * fields start as false and null until an adapter sets them.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

import java.util.List;

/**
 * Quotes for the simulated market. Its code is text, e.g. "200".
 */
public class PropertyMarketBean {

    /**
     * Unlike the int codes of the other replies, this one must be compared as text, e.g.
     * "200".equals(code), not with ==.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One quote. select and state are set by OptionAddAdapter to mark rows saved in PropertyInfo.
     */
    public static class DataBean {

        private String name;
        private String code;
        private String close;
        private String zdf;
        /**
         * A new row starts as false, so every quote reads as not saved until something marks it.
         */
        private boolean select;
        /**
         * Stays null until set, so a reader that compares it must guard against null.
         */
        private String state;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
