/*
 * One page of notices, each with an id, a title, a time, a body and the read flag. Only the read
 * flag has a setter, so a notice's state can be updated in place after it is opened.
 */
package com.fendato.superengine.entity;

import java.util.List;

/**
 * One page of notices (/system/notice). read_statu is 1 once the user has opened the notice.
 */
public class NoticeEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public static class ArylistBean {

        /**
         * The id is numeric, unlike the text fields beside it.
         */
        private int notice_id;
        private String title;
        private String add_time;
        private String notice;
        private int read_statu;

        public int getNotice_id() {
            return notice_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNotice() {
            return notice;
        }

        public int getRead_statu() {
            return read_statu;
        }

        public void setRead_statu(int read_statu) {
            this.read_statu = read_statu;
        }
    }
}
