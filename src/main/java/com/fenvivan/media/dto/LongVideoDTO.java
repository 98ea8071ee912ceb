/*
 * Holds a page of long videos: a result code, then a data object whose list holds the videos. Each
 * video has an id, title, cover and looks value, plus the author's nick name, head image and level
 * name.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * A page of long videos.
 */
public class LongVideoDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String works_id;
            private String title;
            private String cover_img;
            /**
             * looks arrives as a String, so it can be shown as sent, with no parsing.
             */
            private String looks;
            private String nick_name;
            private String head_img;
            /**
             * level_name is text, as in UserInfoDTO, not the int level of LoginDTO.
             */
            private String level_name;

            public String getWorks_id() {
                return works_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getLooks() {
                return looks;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getLevel_name() {
                return level_name;
            }
        }
    }
}
