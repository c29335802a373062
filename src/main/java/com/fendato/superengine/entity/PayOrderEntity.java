package com.fendato.superengine.entity;

/**
 * An order for a VIP package (/my/payOrders): the page where it is paid.
 */
public class PayOrderEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
