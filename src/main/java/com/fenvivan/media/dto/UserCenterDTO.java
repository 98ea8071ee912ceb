/*
 * Holds the user centre reply: a result code and a data object whose task list TaskAdapter shows.
 * Each task has a type, status, title and amount.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * The user's tasks. status -1 is to do, 0 done but not claimed, 1 claimed.
 */
public class UserCenterDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        public static class TaskBean {
            /**
             * type is an int whose values this class does not interpret.
             */
            private int type;
            private int status;
            private String title;
            /**
             * amount is a String that TaskAdapter places between + and 元.
             */
            private String amount;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
