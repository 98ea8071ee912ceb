package com.fenvivan.media.dto;

/**
 * Reply to getH5: data.content is the address of the page to open.
 */
public class AppInfoDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
