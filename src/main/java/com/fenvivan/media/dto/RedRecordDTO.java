/*
 * Holds the red packet reply: a result code, then a data object with the balance and a list of
 * records. Each record has a title, a time and an amount.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * The red packet balance and its records; a spending amount is negative.
 */
public class RedRecordDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String time;
            /**
             * amount is a String, so a spending record's minus sign comes as part of the text.
             */
            private String amount;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
