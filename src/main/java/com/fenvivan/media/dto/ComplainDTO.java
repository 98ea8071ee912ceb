/*
 * Holds the complaint reply: a result code and a data object whose options list the reasons. Each
 * reason has a key, a display text and a selection flag.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Complaint reasons offered for a user's work.
 */
public class ComplainDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OptionsBean> options;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String key;
            private String text;
            /**
             * Only is_select has a setter; key and text stay as parsed.
             */
            private boolean is_select;

            public String getKey() {
                return key;
            }

            public String getText() {
                return text;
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
