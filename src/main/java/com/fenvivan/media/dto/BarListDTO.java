/*
 * Holds a search reply: a result code and a list of topics. Each topic has an id, a title, a
 * cover, a follower count and whether the user follows it.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Topics found by a search.
 */
public class BarListDTO {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String topic_id;
        private String title;
        private String cover_img;
        /**
         * The follower count arrives as text and is not parsed here.
         */
        private String follows;
        /**
         * is_follow is an int flag, not a boolean.
         */
        private int is_follow;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getFollows() {
            return follows;
        }

        public int getIs_follow() {
            return is_follow;
        }
    }
}
