/*
 * Holds the reply that lists postable topics: a result code and, for each topic, its id, title and
 * cover address. It has no follow data.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Topics the user may post to.
 */
public class BarPublishListDTO {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * topic_id is kept as a String, as in BarListDTO.
         */
        private String topic_id;
        private String title;
        private String cover_img;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
