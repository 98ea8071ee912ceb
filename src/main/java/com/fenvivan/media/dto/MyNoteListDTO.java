/*
 * Holds one response: an int ret, a msg string and a list of DataBean rows, each a flat mix of
 * topic and post fields like GroundListDTO.DataBean. It differs in types and content:
 * topic_follows, topic_post_looks and topic_post_loves are ints here, and there is no
 * topic_post_is_love field. Accessors only read or replace fields.
 */
package com.fenvivan.media.dto;

import java.util.List;

public class MyNoteListDTO {

    /**
     * Primitive, so 0 until set.
     */
    private int ret;
    private String msg;
    /**
     * Null until set; the setter keeps the caller's list reference, not a copy.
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
     * Fields are independent; no method checks that the topic fields and post fields in a row
     * belong together.
     */
    public static class DataBean {

        private String topic_id;
        private String topic_title;
        private String topic_cover_img;
        /**
         * Int here but String in GroundListDTO and BarPostListDTO, so code shared across these
         * types needs conversion.
         */
        private int topic_follows;
        private String topic_post_id;
        private String topic_post_uid;
        private String topic_post_content;
        /**
         * Int post kind with no meaning assigned in this class; it is 0 both when unset and when
         * set to 0.
         */
        private int topic_post_type;
        /**
         * As an int this holds at most Integer.MAX_VALUE; larger values cannot be stored.
         */
        private int topic_post_looks;
        private String topic_post_cover_img;
        private String topic_post_video;
        /**
         * Int like topic_post_looks, so it reads 0 rather than null when absent.
         */
        private int topic_post_loves;
        /**
         * Null until set; getTopic_post_imgs returns the stored list, so caller edits change this
         * row.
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

        public int getTopic_follows() {
            return topic_follows;
        }

        /**
         * Takes an int, so callers holding a String count must parse it first.
         */
        public void setTopic_follows(int topic_follows) {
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

        public int getTopic_post_looks() {
            return topic_post_looks;
        }

        public void setTopic_post_looks(int topic_post_looks) {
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

        public int getTopic_post_loves() {
            return topic_post_loves;
        }

        public void setTopic_post_loves(int topic_post_loves) {
            this.topic_post_loves = topic_post_loves;
        }

        public List<String> getTopic_post_imgs() {
            return topic_post_imgs;
        }

        public void setTopic_post_imgs(List<String> topic_post_imgs) {
            this.topic_post_imgs = topic_post_imgs;
        }
    }
}
