/*
 * Profile data read from the server. read_statu is the only field with a setter, so it is the only
 * value that can be changed after the object is read. The other fields have getters only.
 */
package com.fendato.superengine.entity;

import java.util.List;

/**
 * /my/index: the profile shown on the "my" tab, also cached in UserManager.
 */
public class MyIndexEntity {
    private String username;
    private String nickname;
    private String user_icon;
    private String level_name;
    private String viptime_tips;
    private String contact_us;
    private String contact_us_url;
    /**
     * Kept as an int with no meaning assigned here.
     */
    private int read_statu;
    /**
     * banners and order are both lists of BannersBean, each holding only a url.
     */
    private List<BannersBean> banners;
    private List<BannersBean> order;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getViptime_tips() {
        return viptime_tips;
    }

    public String getContact_us() {
        return contact_us;
    }

    public String getContact_us_url() {
        return contact_us_url;
    }

    public int getRead_statu() {
        return read_statu;
    }

    public void setRead_statu(int read_statu) {
        this.read_statu = read_statu;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<BannersBean> getOrder() {
        return order;
    }

    /**
     * The one row type shared by both lists.
     */
    public static class BannersBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
