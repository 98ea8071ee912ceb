/*
 * Holds one response: an int ret, a msg string and a list of DataBean rows. Each row is flat,
 * carrying a topic's title, cover and follows beside one post's fields, the same post fields and
 * types BarPostListDTO.ListBean uses, so one row can show a post together with its topic without a
 * separate header. Accessors only read or replace fields.
 */
package com.fenvivan.media.dto;

import java.util.List;

public class GroundListDTO {

    /**
     * Primitive, so 0 until set.
     */
    private int ret;
    private String msg;
    /**
     * A list, not a single object as in BarPostListDTO; null until set, and the setter keeps the
     * caller's list reference rather than a copy.
     */
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields are independent and unchecked: strings are null and ints are 0 until set.
     */
    public static class DataBean {

        /**
         * topic_id appears in each row, so rows from different topics can share one list.
         */
        private String topic_id;
        private String topic_title;
        private String topic_cover_img;
        /**
         * String here, though MyNoteListDTO.DataBean declares topic_follows as int.
         */
        private String topic_follows;
        private String topic_post_id;
        private String topic_post_uid;
        private String topic_post_content;
        /**
         * Int post kind; this class gives its values no meaning and cannot tell 0 from unset.
         */
        private int topic_post_type;
        /**
         * topic_post_looks and topic_post_loves are Strings, so numeric use needs parsing and a
         * null check.
         */
        private String topic_post_looks;
        private String topic_post_cover_img;
        private String topic_post_video;
        private String topic_post_loves;
        /**
         * Int, so a row whose value was never set reads the same as one set to 0.
         */
        private int topic_post_is_love;
        /**
         * Null until set; the getter hands back the stored list itself, so edits by a caller
         * change this row.
         */
        private List<String> topic_post_imgs;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public void setTopic_title(String topic_title) {
            this.topic_title = topic_title;
        }

        public String getTopic_cover_img() {
            return topic_cover_img;
        }

        public void setTopic_cover_img(String topic_cover_img) {
            this.topic_cover_img = topic_cover_img;
        }

        public String getTopic_follows() {
            return topic_follows;
        }

        public void setTopic_follows(String topic_follows) {
            this.topic_follows = topic_follows;
        }

        public String getTopic_post_id() {
            return topic_post_id;
        }

        public void setTopic_post_id(String topic_post_id) {
            this.topic_post_id = topic_post_id;
        }

        public String getTopic_post_uid() {
            return topic_post_uid;
        }

        public void setTopic_post_uid(String topic_post_uid) {
            this.topic_post_uid = topic_post_uid;
        }

        public String getTopic_post_content() {
            return topic_post_content;
        }

        public void setTopic_post_content(String topic_post_content) {
            this.topic_post_content = topic_post_content;
        }

        public int getTopic_post_type() {
            return topic_post_type;
        }

        public void setTopic_post_type(int topic_post_type) {
            this.topic_post_type = topic_post_type;
        }

        public String getTopic_post_looks() {
            return topic_post_looks;
        }

        public void setTopic_post_looks(String topic_post_looks) {
            this.topic_post_looks = topic_post_looks;
        }

        public String getTopic_post_cover_img() {
            return topic_post_cover_img;
        }

        public void setTopic_post_cover_img(String topic_post_cover_img) {
            this.topic_post_cover_img = topic_post_cover_img;
        }

        public String getTopic_post_video() {
            return topic_post_video;
        }

        public void setTopic_post_video(String topic_post_video) {
            this.topic_post_video = topic_post_video;
        }

        public String getTopic_post_loves() {
            return topic_post_loves;
        }

        public void setTopic_post_loves(String topic_post_loves) {
            this.topic_post_loves = topic_post_loves;
        }

        public int getTopic_post_is_love() {
            return topic_post_is_love;
        }

        public void setTopic_post_is_love(int topic_post_is_love) {
            this.topic_post_is_love = topic_post_is_love;
        }

        public List<String> getTopic_post_imgs() {
            return topic_post_imgs;
        }

        public void setTopic_post_imgs(List<String> topic_post_imgs) {
            this.topic_post_imgs = topic_post_imgs;
        }
    }
}
