/*
 * Holds a result code and the keywords as a plain list of Strings.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Hot search keywords.
 */
public class SearchKeyDTO {

    private int ret;
    private List<String> data;

    public int getRet() {
        return ret;
    }

    public List<String> getData() {
        return data;
    }
}
