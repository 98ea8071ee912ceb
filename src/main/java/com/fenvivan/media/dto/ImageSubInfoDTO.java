/*
 * Holds a page of picture works as a result code and a flat list. Each entry joins the work's id,
 * title, cover and picture count with its author's nick name and head image.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * A page of picture works.
 */
public class ImageSubInfoDTO {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String works_id;
        private String works_title;
        private String works_cover_img;
        /**
         * works_imgs_count is an int, unlike the counts that other replies carry as text.
         */
        private int works_imgs_count;
        private String nick_name;
        private String head_img;

        public String getWorks_id() {
            return works_id;
        }

        public String getWorks_title() {
            return works_title;
        }

        public String getWorks_cover_img() {
            return works_cover_img;
        }

        public int getWorks_imgs_count() {
            return works_imgs_count;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
