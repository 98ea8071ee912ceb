/*
 * Holds the reply to claiming a red packet: a result code and a data object with the packet's
 * title and its amount as a String.
 */
package com.fenvivan.media.dto;

/**
 * A claimed red packet.
 */
public class RedPacketDataDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }
    }
}
