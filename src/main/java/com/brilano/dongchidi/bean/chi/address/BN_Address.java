/*
 * Holds one address record as read-only values: contact name and mobile, the address text, a
 * default marker, and province, city and area, each as an id plus a display name. It has no
 * setters and implements Serializable.
 */
package com.brilano.dongchidi.bean.chi.address;

import java.io.Serializable;

public class BN_Address implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String address;
    /**
     * addressDefault is an int, not a boolean, and the class gives its values no meaning, so any
     * yes/no reading happens in callers.
     */
    private int addressDefault;
    private int proId;
    private String proName;
    private int cityId;
    private String cityName;
    /**
     * areaID is a String while proId and cityId are ints, so the three region ids cannot be
     * handled as one type.
     */
    private String areaID;
    private String areaName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getAddressDefault() {
        return addressDefault;
    }

    public int getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }
}
