/*
 * Holds a payment reply: a result code and a data object. The data holds app id, partner id,
 * prepay id, package, nonce, timestamp and sign fields, plus a separate alipay_sign string.
 */
package com.fenvivan.media.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters for the WeChat or Alipay SDK.
 */
public class PayParameterDTO {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX, and Gson's SerializedName
         * maps the reply's package key onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * timestamp is a long, so it is parsed as a number, not as text.
         */
        private long timestamp;
        private String sign;
        private String alipay_sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getAlipay_sign() {
            return alipay_sign;
        }
    }
}
