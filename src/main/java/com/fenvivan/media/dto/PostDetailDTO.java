package com.fenvivan.media.dto;

/**
 * One post with its author, as a topic page lists it.
 */
public class PostDetailDTO {

    private int ret;
    private BarPostListDTO.DataBean.ListBean data;

    public int getRet() {
        return ret;
    }

    public BarPostListDTO.DataBean.ListBean getData() {
        return data;
    }
}
