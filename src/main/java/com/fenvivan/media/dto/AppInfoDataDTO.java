/*
 * Holds one response: an int ret, a msg string and a nested DataBean of eleven string values, all
 * exposed through plain getters and setters that store and return values with no checks or
 * conversion.
 */
package com.fenvivan.media.dto;

public class AppInfoDataDTO {

    /**
     * A primitive int, so it reads 0 until set, never null.
     */
    private int ret;
    private String msg;
    /**
     * Null until setData is called; read getData once and check it before using its fields.
     */
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value here is a String, even img_max_size and video_max_size, so callers doing size
     * comparisons must parse them and handle null or non-numeric text.
     */
    public static class DataBean {

        private String app_desc;
        private String work_time;
        private String service_img;
        private String upload_bg_img;
        private String img_max_size;
        /**
         * img_ext and video_ext are single strings; any split into separate extensions is left to
         * the caller.
         */
        private String img_ext;
        private String video_max_size;
        private String video_ext;
        private String weixin;
        private String email;
        private String qq;

        /**
         * Accessors are listed in a different order from the fields; each pair simply reads or
         * replaces one field.
         */
        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public String getService_img() {
            return service_img;
        }

        public void setService_img(String service_img) {
            this.service_img = service_img;
        }

        public String getUpload_bg_img() {
            return upload_bg_img;
        }

        public void setUpload_bg_img(String upload_bg_img) {
            this.upload_bg_img = upload_bg_img;
        }

        public String getImg_max_size() {
            return img_max_size;
        }

        public void setImg_max_size(String img_max_size) {
            this.img_max_size = img_max_size;
        }

        public String getImg_ext() {
            return img_ext;
        }

        public void setImg_ext(String img_ext) {
            this.img_ext = img_ext;
        }

        public String getVideo_max_size() {
            return video_max_size;
        }

        public void setVideo_max_size(String video_max_size) {
            this.video_max_size = video_max_size;
        }

        public String getVideo_ext() {
            return video_ext;
        }

        public void setVideo_ext(String video_ext) {
            this.video_ext = video_ext;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getApp_desc() {
            return app_desc;
        }

        public void setApp_desc(String app_desc) {
            this.app_desc = app_desc;
        }
    }
}
