package com.fenvivan.media.dto;

/**
 * Reply to getUploadToken: data is the token an upload through the UploadManager needs.
 */
public class UploadTokenDTO {

    private int ret;
    private String msg;
    private String data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
