/*
 * Holds the login reply: a result code, a message, and a data object with the user's id, token,
 * head image address and level.
 */
package com.fenvivan.media.dto;

/**
 * Reply to login: the user's id, token, head image and VIP level.
 */
public class LoginDTO {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String token;
        private String head_img;
        /**
         * level is an int here, while UserInfoDTO carries a level name as text.
         */
        private int level;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getLevel() {
            return level;
        }
    }
}
