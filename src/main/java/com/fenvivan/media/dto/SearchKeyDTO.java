package com.fenvivan.media.dto;

import java.util.List;

/**
 * Hot search keywords.
 */
public class SearchKeyDTO {

    private int ret;
    private String msg;
    private List<String> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
