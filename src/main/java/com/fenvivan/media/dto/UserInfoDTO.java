/*
 * Holds a result code and a data object with the user's nick name, head image, level name and red
 * packet balance.
 */
package com.fenvivan.media.dto;

/**
 * A user's header.
 */
public class UserInfoDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String head_img;
        private String level_name;
        /**
         * The balance is a String, as in RedRecordDTO, not a number.
         */
        private String redpacket_balance;

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getRedpacket_balance() {
            return redpacket_balance;
        }
    }
}
