/*
 * Holds a list of package options. Each option has numeric limits, prices kept as strings, display
 * text and two flags, selected and isEnable, that a caller sets. The class has only getters and
 * setters and applies no rules to any value.
 */
package com.fendato.superengine.entity;

import java.util.List;

public class VIPPackageEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public void setArylist(List<ArylistBean> arylist) {
        this.arylist = arylist;
    }

    public static class ArylistBean {

        /**
         * dis_status is an int and dis_tag is free text; nothing here links them or checks them
         * against each other.
         */
        private int dis_status;
        private String dis_tag;
        /**
         * The limit and count fields are ints, which read as 0 until set.
         */
        private int day_limit;
        private int export_num;
        private int nearby_limit;
        /**
         * Both prices are strings, so comparing them or showing a saving means parsing both first.
         */
        private String orig_price;
        private String price;
        private int province_num;
        /**
         * vid is an int id and defaults to 0, so an unset option can't be told apart from one
         * whose id really is 0.
         */
        private int vid;
        private String recom_ratio;
        private int samecity_num;
        private int user_limit;
        private String level_name;
        /**
         * selected and isEnable default to false, and only their setters change them.
         */
        private boolean selected;
        private boolean isEnable;

        public int getDay_limit() {
            return day_limit;
        }

        public int getDis_status() {
            return dis_status;
        }

        public String getDis_tag() {
            return dis_tag;
        }

        public int getExport_num() {
            return export_num;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getNearby_limit() {
            return nearby_limit;
        }

        public String getOrig_price() {
            return orig_price;
        }

        public String getPrice() {
            return price;
        }

        public int getProvince_num() {
            return province_num;
        }

        public String getRecom_ratio() {
            return recom_ratio;
        }

        public int getSamecity_num() {
            return samecity_num;
        }

        public int getUser_limit() {
            return user_limit;
        }

        public int getVid() {
            return vid;
        }

        /**
         * Returns isEnable; the boolean getter takes the is- prefix, so here it has the same name
         * as the field.
         */
        public boolean isEnable() {
            return isEnable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setDay_limit(int day_limit) {
            this.day_limit = day_limit;
        }

        public void setDis_status(int dis_status) {
            this.dis_status = dis_status;
        }

        public void setDis_tag(String dis_tag) {
            this.dis_tag = dis_tag;
        }

        /**
         * The parameter name enable differs from the field isEnable, which is why the assignment
         * needs no this.
         */
        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public void setExport_num(int export_num) {
            this.export_num = export_num;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setNearby_limit(int nearby_limit) {
            this.nearby_limit = nearby_limit;
        }

        public void setOrig_price(String orig_price) {
            this.orig_price = orig_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProvince_num(int province_num) {
            this.province_num = province_num;
        }

        public void setRecom_ratio(String recom_ratio) {
            this.recom_ratio = recom_ratio;
        }

        public void setSamecity_num(int samecity_num) {
            this.samecity_num = samecity_num;
        }

        /**
         * Only this field changes, so keeping at most one option selected in the list is the
         * caller's job.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setUser_limit(int user_limit) {
            this.user_limit = user_limit;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }
    }
}
