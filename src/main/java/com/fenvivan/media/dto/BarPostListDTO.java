/*
 * Holds one post-list response: an int ret, a msg string and a DataBean pairing one TopicBean
 * header with a list of ListBean posts. ListBean repeats the post fields of GroundListDTO.DataBean
 * with the same names and types, apart from the topic title, cover and follows, and adds six user_
 * fields, so screens built on either response read the same post values. Every accessor just reads
 * or replaces one field.
 */
package com.fenvivan.media.dto;

import java.util.List;

public class BarPostListDTO {

    /**
     * Primitive, so it is 0 until set.
     */
    private int ret;
    private String msg;
    /**
     * Null until set; topic and list inside it can each be null independently.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Single header for the whole list; TopicBean and every ListBean both carry a topic_id
         * string.
         */
        private TopicBean topic;
        /**
         * The setter stores the given list reference itself, so later changes to that list show
         * through getList.
         */
        private List<ListBean> list;

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the whole list; passing null clears it and getList then returns null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One post row; its fields are independent and unchecked, so any mix of null strings and
         * zero ints can occur.
         */
        public static class ListBean {

            private String topic_id;
            private String topic_post_id;
            private String topic_post_uid;
            private String topic_post_content;
            /**
             * Post kind as an int; this class assigns no meaning to its values, and it reads 0
             * until set.
             */
            private int topic_post_type;
            /**
             * Counts such as topic_post_looks and topic_post_loves are Strings here, while
             * MyNoteListDTO holds the same names as ints, so code moving values between the two
             * types must convert.
             */
            private String topic_post_looks;
            private String topic_post_cover_img;
            private String topic_post_video;
            private String topic_post_loves;
            /**
             * Int flag beside the String topic_post_loves; it reads 0 until set, so an absent
             * value looks the same as an explicit 0.
             */
            private int topic_post_is_love;
            private String user_nick_name;
            private String user_head_img;
            private String user_level_title;
            /**
             * Kept as text; any conversion to a colour value happens outside this class.
             */
            private String user_level_bg_color;
            private String user_level_cover_img;
            private String user_level_expried_msg;
            /**
             * List of strings, null until set; getTopic_post_imgs returns the stored list itself,
             * not a copy.
             */
            private List<String> topic_post_imgs;

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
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

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public void setUser_nick_name(String user_nick_name) {
                this.user_nick_name = user_nick_name;
            }

            public String getUser_head_img() {
                return user_head_img;
            }

            public void setUser_head_img(String user_head_img) {
                this.user_head_img = user_head_img;
            }

            public String getUser_level_title() {
                return user_level_title;
            }

            public void setUser_level_title(String user_level_title) {
                this.user_level_title = user_level_title;
            }

            public String getUser_level_bg_color() {
                return user_level_bg_color;
            }

            public void setUser_level_bg_color(String user_level_bg_color) {
                this.user_level_bg_color = user_level_bg_color;
            }

            public String getUser_level_cover_img() {
                return user_level_cover_img;
            }

            public void setUser_level_cover_img(String user_level_cover_img) {
                this.user_level_cover_img = user_level_cover_img;
            }

            public String getUser_level_expried_msg() {
                return user_level_expried_msg;
            }

            public void setUser_level_expried_msg(String user_level_expried_msg) {
                this.user_level_expried_msg = user_level_expried_msg;
            }

            public List<String> getTopic_post_imgs() {
                return topic_post_imgs;
            }

            /**
             * Stores the caller's list reference; modifying that list later changes what this post
             * reports.
             */
            public void setTopic_post_imgs(List<String> topic_post_imgs) {
                this.topic_post_imgs = topic_post_imgs;
            }
        }

        /**
         * Header fields for the topic; unlike ListBean it holds topic_title, topic_cover_img and
         * topic_follows, matching the topic part of GroundListDTO.DataBean.
         */
        public static class TopicBean {
            private String topic_id;
            private String topic_title;
            private String topic_cover_img;
            /**
             * topic_follows is a String here and an int in MyNoteListDTO.DataBean.
             */
            private String topic_follows;
            /**
             * Int flag; reads 0 until set, so an absent value looks the same as an explicit 0.
             */
            private int topic_is_follow;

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

            public int getTopic_is_follow() {
                return topic_is_follow;
            }

            public void setTopic_is_follow(int topic_is_follow) {
                this.topic_is_follow = topic_is_follow;
            }
        }
    }
}
