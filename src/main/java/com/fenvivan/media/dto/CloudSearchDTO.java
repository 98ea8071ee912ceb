/*
 * Holds a cloud file search reply: a result code, then a data object with a count and the matching
 * files. Each file carries an id, name, type, address and cover from the reply, plus a selection
 * flag that the client sets.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Cloud files matching a search. is_select is the row's selection, kept on the client.
 */
public class CloudSearchDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is a separate field from the list, so it is not derived from list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            /**
             * type is an int code whose values are not interpreted here.
             */
            private int type;
            private String url;
            private String cover_img;
            private boolean is_select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * name is the only reply field with a setter, so it can be changed after parsing.
             */
            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getCover_img() {
                return cover_img;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
