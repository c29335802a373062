/*
 * Holds banner images with their sizes and a parallel list of titles; getTitle is the only method
 * with logic.
 */
package com.fendato.superengine.entity;

import java.util.List;

public class HomeBannerEntity {
    private List<ImgsBean> imgs;
    private List<String> titles;

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * Returns titles.get(index) when index is in range; otherwise index 1 and index 2 each get a
     * fixed label, and any other index gets a third default. Example: with one title, getTitle(0)
     * returns it, getTitle(2) returns the index-2 label and getTitle(7) the default. titles must
     * be set, because size() is called on it first.
     */
    public String getTitle(int index) {
        if (index >= 0 && index < titles.size()) {
            return titles.get(index);
        } else if (index == 1) {
            return "搜索周边";
        } else if (index == 2) {
            return "同城客源";
        } else {
            return "超级引擎";
        }
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public static class ImgsBean {

        /**
         * Width and height are ints and stay 0 until set.
         */
        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
