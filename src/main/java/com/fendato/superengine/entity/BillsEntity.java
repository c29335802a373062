/*
 * Holds one page of wallet bill rows; the rows have getters only, so their values come from the
 * answer they were read from.
 */
package com.fendato.superengine.entity;

import java.util.List;

/**
 * A page of the wallet's bills (/money/bills).
 */
public class BillsEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public void setArylist(List<ArylistBean> arylist) {
        this.arylist = arylist;
    }

    public static class ArylistBean {

        private String title;
        /**
         * The amount is kept as the text the server sent, not as a number.
         */
        private String price;
        /**
         * The time is also text, unparsed.
         */
        private String add_time;
        private String remark;
        /**
         * 1 credited; 0 held until the user is a VIP.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }
}
