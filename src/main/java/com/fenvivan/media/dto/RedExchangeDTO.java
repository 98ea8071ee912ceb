package com.fenvivan.media.dto;

/**
 * Reply to an exchange; with ret 50010 data.lack is the red packet amount still missing.
 */
public class RedExchangeDTO {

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
        private String lack;

        public String getLack() {
            return lack;
        }
    }
}
