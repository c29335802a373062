/*
 * Holds the data for an invite screen: a list of image sets, two integer counts and four text
 * fields. It has only getters and setters, and none of them check or convert values. Each set of
 * images groups several image URLs with one width and height.
 */
package com.fendato.superengine.entity;

import java.util.List;

public class InviteEntity {

    /**
     * Null until set; the getter returns the stored list itself, so changes made through it affect
     * this entity.
     */
    private List<ImgsBean> imgs;
    /**
     * The two counts are ints and read as 0 when never set, unlike the string fields, which read
     * as null.
     */
    private int invite_num;
    private String iv_province;
    /**
     * Kept as strings, so whatever text was set is exactly what callers get back.
     */
    private String iv_statis;
    private String iv_success;
    private String iv_title;
    private int sum_day;

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public String getIv_province() {
        return iv_province;
    }

    public String getIv_statis() {
        return iv_statis;
    }

    public String getIv_success() {
        return iv_success;
    }

    public String getIv_title() {
        return iv_title;
    }

    public int getSum_day() {
        return sum_day;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public void setIv_province(String iv_province) {
        this.iv_province = iv_province;
    }

    public void setIv_statis(String iv_statis) {
        this.iv_statis = iv_statis;
    }

    public void setIv_success(String iv_success) {
        this.iv_success = iv_success;
    }

    public void setIv_title(String iv_title) {
        this.iv_title = iv_title;
    }

    public void setSum_day(int sum_day) {
        this.sum_day = sum_day;
    }

    /**
     * One width and height sit beside seven URLs; nothing in the bean ties the size to any one of
     * them.
     */
    public static class ImgsBean {

        /**
         * Each URL is stored as given; there is no format or null check.
         */
        private String bg_url;
        private String bottom_url;
        private String btn_url;
        private String ct_url;
        /**
         * 0 until set, so a caller that scales an image by this size has to handle zero.
         */
        private int height;
        private String record_url;
        private String rule_url;
        private String top_url;
        private int width;

        public String getBg_url() {
            return bg_url;
        }

        public String getBottom_url() {
            return bottom_url;
        }

        public String getBtn_url() {
            return btn_url;
        }

        public String getCt_url() {
            return ct_url;
        }

        public int getHeight() {
            return height;
        }

        public String getRecord_url() {
            return record_url;
        }

        public String getRule_url() {
            return rule_url;
        }

        public String getTop_url() {
            return top_url;
        }

        public int getWidth() {
            return width;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public void setBottom_url(String bottom_url) {
            this.bottom_url = bottom_url;
        }

        public void setBtn_url(String btn_url) {
            this.btn_url = btn_url;
        }

        public void setCt_url(String ct_url) {
            this.ct_url = ct_url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setRecord_url(String record_url) {
            this.record_url = record_url;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public void setTop_url(String top_url) {
            this.top_url = top_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
