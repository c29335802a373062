package com.fendato.superengine.entity;

/**
 * The logged-in user as /user/login answers it; encryptPwd and mac are set by the app after login
 * and kept with it for the silent re-login. pwd is left unset, so the password itself is not stored.
 */
public class UserEntity {
    private int uid;
    private String username;
    private String nickname;
    private String user_icon;
    private int vip_level;
    private String pwd;
    private String encryptPwd;
    private String mac;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEncryptPwd() {
        return encryptPwd;
    }

    public void setEncryptPwd(String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
