/*
 * Serializable holder for one place: its administrative names, its coordinates and its area code,
 * set through setters and read through getters. Because it is Serializable it can travel in a
 * Bundle, as HomeViewModel.openPeriphery does with putSerializable.
 */
package com.fendato.superengine.entity;

import java.io.Serializable;

/**
 * A place as the location picker and the device location give it; coordinates are kept as text.
 */
public class BDLocationEntity implements Serializable {
    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are text; HomeViewModel fills them with String.valueOf of a double, so 39.9
     * becomes "39.9".
     */
    private String latitude;
    private String longitude;
    /**
     * HomeViewModel stores "" rather than null for a missing town or street, while the other names
     * may stay null.
     */
    private String town;
    private String street;
    /**
     * HomeViewModel copies this from BDLocation.getAdCode.
     */
    private String adcode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
