package com.fendato.superengine.entity;

/**
 * /system/getVersion: url is empty when the installed version is the newest.
 */
public class UpdateApkEntity {
    private String version;
    private String info;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }
}
