package com.fenvivan.media.dto;

/**
 * Reply that carries only a result code and a message.
 */
public class BaseResultDTO {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
