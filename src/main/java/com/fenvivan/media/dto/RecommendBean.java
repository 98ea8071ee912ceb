/*
 * Holds recommendations in three levels: a data object, a list of titled groups, and within each
 * group its works, each with an id, a title and a cover.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * Groups of recommended works.
 */
public class RecommendBean {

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
            private String title;
            /**
             * Each group keeps its own works list, so a group's title and its works arrive
             * together.
             */
            private List<WorksBeanX> works;

            public String getTitle() {
                return title;
            }

            public List<WorksBeanX> getWorks() {
                return works;
            }

            public static class WorksBeanX {
                private String works_id;
                private String works_title;
                /**
                 * Only the id, title and cover are kept for each work; there are no author fields
                 * here.
                 */
                private String works_cover_img;

                public String getWorks_id() {
                    return works_id;
                }

                public String getWorks_title() {
                    return works_title;
                }

                public String getWorks_cover_img() {
                    return works_cover_img;
                }
            }
        }
    }
}
