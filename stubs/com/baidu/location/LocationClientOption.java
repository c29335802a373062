/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here).
 */
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean need) {
    }

    public void setCoorType(String type) {
    }
}
