/*
 * Holds report reasons as a result code and a flat list. Each reason has an id, a title and a
 * selection flag.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Report reasons. select is the chosen reason, kept on the client.
 */
public class ReportListDTO {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * setSelect is the only setter; id and title stay as parsed.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
