/*
 * Read-only bound card: the bank, the card number and the holder's name, each as text with no
 * setters.
 */
package com.fendato.superengine.entity;

/**
 * The bound bank card (/system/getCard).
 */
public class CardInfoEntity {

    private String bank;
    private String cardnumber;
    private String name;

    public String getBank() {
        return bank;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getName() {
        return name;
    }
}
