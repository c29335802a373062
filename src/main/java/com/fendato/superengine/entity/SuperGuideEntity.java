/*
 * Read-only page of guide rows, each carrying a title, a url, a date and an img, all as text.
 */
package com.fendato.superengine.entity;

import java.util.List;

/**
 * One page of guides of one type (/system/getGuides): 1 video, 2 article.
 */
public class SuperGuideEntity {

    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public static class ArylistBean {

        private String title;
        /**
         * HomeViewModel.openGuide sends this and the title to WebViewActivity.
         */
        private String url;
        private String date;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getDate() {
            return date;
        }

        public String getImg() {
            return img;
        }
    }
}
