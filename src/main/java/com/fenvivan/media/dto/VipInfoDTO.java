/*
 * Describes the VIP centre reply as nested read-only beans: the reply holds the user summary, the
 * perk icons, the purchasable levels and the pay-channel flags. Only LevelBean.select can be
 * changed after the reply is read, so it is the one piece of state a screen can alter on these
 * objects.
 */
package com.fenvivan.media.dto;

import java.util.List;

/**
 * The VIP centre: the user, perks, levels and pay channels (1 on, 0 off).
 */
public class VipInfoDTO {

    /**
     * Kept as a plain int; this class does not interpret its value.
     */
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Any of the four parts can be null or an empty list if the reply leaves it out, since nothing
     * here fills defaults.
     */
    public static class DataBean {
        private UserBean user;
        private List<IconsBean> icons;
        private List<LevelBean> level;
        private PayBean pay;

        public UserBean getUser() {
            return user;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public PayBean getPay() {
            return pay;
        }

        public static class UserBean {
            private String nick_name;
            private String head_img;
            private String level_name;
            /**
             * A primitive, so it reads 0 when the reply has no days value.
             */
            private int days;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getDays() {
                return days;
            }
        }

        public static class IconsBean {
            private String title;
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * level_id is a String because Api.postRecharge takes the level as a String and can pass
         * it straight on. price is also a String, so any arithmetic on it needs parsing first.
         */
        public static class LevelBean {
            private String level_id;
            private int level;
            private String title;
            private String price;
            /**
             * Defaults to false. It is the only mutable flag in this DTO.
             */
            private boolean select;

            public String getLevel_id() {
                return level_id;
            }

            public int getLevel() {
                return level;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Sets only this level's flag. Clearing the other levels is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Primitives, so a channel missing from the reply reads 0, the same as off.
         */
        public static class PayBean {
            private int weixin;
            private int alipay;

            public int getWeixin() {
                return weixin;
            }

            public int getAlipay() {
                return alipay;
            }
        }
    }
}
