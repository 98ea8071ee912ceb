/*
 * Holds shop items as a result code and a list of groups. Each group is a list of items, and each
 * item has an id, title, slogan, cover and a use_redpacket value.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Shop items, grouped; the shop shows the first group.
 */
public class ShopListDTO {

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
         * A group has only its list, with no title of its own.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String slogan;
            private String cover_img;
            /**
             * use_redpacket is a String, not a boolean flag, so it is read as text.
             */
            private String use_redpacket;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSlogan() {
                return slogan;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getUse_redpacket() {
                return use_redpacket;
            }
        }
    }
}
