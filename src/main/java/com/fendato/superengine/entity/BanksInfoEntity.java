package com.fendato.superengine.entity;

import java.util.List;

/**
 * The banks a card can be bound at (/system/getBanks).
 */
public class BanksInfoEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public static class ArylistBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
