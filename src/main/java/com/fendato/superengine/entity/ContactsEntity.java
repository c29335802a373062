/*
 * A mutable pair of strings; the number stays text, so its formatting, such as a leading plus, is
 * kept.
 */
package com.fendato.superengine.entity;

/**
 * One phone contact: display name and number.
 */
public class ContactsEntity {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
