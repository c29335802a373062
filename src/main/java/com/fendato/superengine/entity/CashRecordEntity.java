/*
 * Holds a list of records, each with four string fields behind plain getters and setters, with no
 * validation or conversion.
 */
package com.fendato.superengine.entity;

import java.util.List;

public class CashRecordEntity {

    /**
     * Null until set; no empty list is created by default, so callers check before iterating.
     */
    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public void setArylist(List<ArylistBean> arylist) {
        this.arylist = arylist;
    }

    public static class ArylistBean {

        private String add_time;
        /**
         * Amount and state stay strings, so any numeric comparison needs parsing by the caller.
         */
        private String price;
        private String remark;
        private String state_id;

        public String getAdd_time() {
            return add_time;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getState_id() {
            return state_id;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setState_id(String state_id) {
            this.state_id = state_id;
        }
    }
}
