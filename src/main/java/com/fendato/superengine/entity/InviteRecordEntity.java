package com.fendato.superengine.entity;

import java.util.List;

/**
 * One page of invite records (/my/inviList): the users who registered with this user's phone as
 * inviter.
 */
public class InviteRecordEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public static class ArylistBean {

        private String username;
        private String nickname;
        private String add_time;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
