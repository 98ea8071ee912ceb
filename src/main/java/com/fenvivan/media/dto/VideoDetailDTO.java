/*
 * Holds one video reply: a result code and a data object. The data holds the title, cover, video
 * address, and the author's id, nick name and head image.
 */
package com.fenvivan.media.dto;

/**
 * One video work with its author and the address of its video.
 */
public class VideoDetailDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String cover_img;
        /**
         * video_url and cover_img are separate fields, so the video and its cover use different
         * addresses.
         */
        private String video_url;
        private String uid;
        private String nick_name;
        private String head_img;

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getUid() {
            return uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
