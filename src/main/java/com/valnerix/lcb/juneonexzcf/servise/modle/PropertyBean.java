/*
 * Holds the account reply: an integer code and one DataBean with a balance and a profit. Fields
 * are set and read only through plain getters and setters, with no checks and no defaults beyond
 * Java's zero and null.
 */
package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Simulated account money.
 */
public class PropertyBean {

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

    public static class DataBean {

        /**
         * The balance is text while the profit is a double, so a caller that does arithmetic on
         * the balance must parse it first.
         */
        private String balance;
        private double profit;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
