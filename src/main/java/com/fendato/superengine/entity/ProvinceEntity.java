package com.fendato.superengine.entity;

import java.util.List;

/**
 * The provinces a VIP package's service range is chosen from (/system/getProvince).
 */
public class ProvinceEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public static class ArylistBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
