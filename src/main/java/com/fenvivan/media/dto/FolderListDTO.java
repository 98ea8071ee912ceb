/*
 * Holds one folder's files: a result code and, for each file, its name, address, size, cover and
 * selection flag.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Files of one cloud folder.
 */
public class FolderListDTO {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;
        /**
         * size is a String and is kept as text, not parsed here.
         */
        private String size;
        private String cover_img;
        /**
         * Unlike in CloudSearchDTO, is_select has no setter here, so it keeps the parsed value.
         */
        private boolean is_select;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }

        public String getCover_img() {
            return cover_img;
        }

        public boolean isIs_select() {
            return is_select;
        }
    }
}
