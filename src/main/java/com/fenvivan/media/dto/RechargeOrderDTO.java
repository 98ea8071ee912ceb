/*
 * Holds the order reply: a result code, a message, and a data object whose only field is the order
 * number as a String.
 */
package com.fenvivan.media.dto;

/**
 * The order made for a VIP level.
 */
public class RechargeOrderDTO {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
