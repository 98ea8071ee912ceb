/*
 * Holds a page of refunds in two data levels. The reply's data is a DataBeanX whose own data is
 * the list, so records are read through getData().getData().
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * A page of refund records.
 */
public class RefundListDTO {

    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            /**
             * price and time are Strings, kept as sent.
             */
            private String price;
            private String time;
            private String des;
            /**
             * status_text is text only; no numeric status sits beside it.
             */
            private String status_text;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }

            public String getDes() {
                return des;
            }

            public String getStatus_text() {
                return status_text;
            }
        }
    }
}
