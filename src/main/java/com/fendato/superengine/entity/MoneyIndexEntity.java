package com.fendato.superengine.entity;

import java.io.Serializable;

/**
 * Serializable holder for one set of money figures: two int flags, one count and three string
 * values, with plain accessors.
 */
public class MoneyIndexEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
     * compatible, so change it only on an incompatible change.
     */
    private static final long serialVersionUID = -7157057683724498292L;
    /**
     * Flags are ints rather than booleans; callers decide what each value means.
     */
    private int is_card;
    private int is_paypass;
    /**
     * Amounts and the ratio stay strings and need parsing for arithmetic.
     */
    private String money;
    private int recom_num;
    private String recom_ratio;
    private String total_money;

    public int getIs_card() {
        return is_card;
    }

    public int getIs_paypass() {
        return is_paypass;
    }

    public String getMoney() {
        return money;
    }

    public int getRecom_num() {
        return recom_num;
    }

    public String getRecom_ratio() {
        return recom_ratio;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setIs_card(int is_card) {
        this.is_card = is_card;
    }

    public void setIs_paypass(int is_paypass) {
        this.is_paypass = is_paypass;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRecom_num(int recom_num) {
        this.recom_num = recom_num;
    }

    public void setRecom_ratio(String recom_ratio) {
        this.recom_ratio = recom_ratio;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
