/*
 * Mutable page of customer search results, with a getter and a setter for every field on both the
 * page and its rows.
 */
package com.fendato.superengine.entity;

import java.util.List;

/**
 * One page of a customer search: total matches and the rows of this page.
 */
public class CitySearchEntity {
    /**
     * Counts matches across all pages, so it can exceed the size of arylist.
     */
    private int total;
    private List<ArylistBean> arylist;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public void setArylist(List<ArylistBean> arylist) {
        this.arylist = arylist;
    }

    public static class ArylistBean {
        private String name;
        /**
         * The phone number stays text, so a leading zero or a plus sign survives.
         */
        private String telephone;
        private String address;
        /**
         * The distance is kept as the text received; no unit is parsed here.
         */
        private String distance;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
