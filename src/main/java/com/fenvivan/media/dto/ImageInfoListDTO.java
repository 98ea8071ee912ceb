/*
 * Holds the reply for one picture work in two parts. The first is the author: id, nick name and
 * head image. The second is the work itself: id, title, picture count, picture addresses, limit
 * and notice.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * One picture work with its author. limit > 0 means only the free pictures were sent.
 */
public class ImageInfoListDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private WorksBean works;

        public UserBean getUser() {
            return user;
        }

        public WorksBean getWorks() {
            return works;
        }

        /**
         * UserBean keeps the author's id, nick name and head image address apart from the work's
         * fields.
         */
        public static class UserBean {
            private String uid;
            private String nick_name;
            private String head_img;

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

        /**
         * WorksBean sits inside data next to user, so the author and the work arrive in one reply.
         */
        public static class WorksBean {
            private String id;
            private String title;
            /**
             * imgs_count is a field of its own, so it is not computed from imgs.size().
             */
            private int imgs_count;
            private List<String> imgs;
            private int limit;
            private String notice;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getImgs_count() {
                return imgs_count;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public int getLimit() {
                return limit;
            }

            public String getNotice() {
                return notice;
            }
        }
    }
}
