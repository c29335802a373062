package com.fendato.superengine.entity;

import java.util.List;

/**
 * The invite posters and the address their QR code holds (/my/share).
 */
public class ShareEntity {

    private String share_url;
    private List<SharesBean> shares;

    public String getShare_url() {
        return share_url;
    }

    public List<SharesBean> getShares() {
        return shares;
    }

    public static class SharesBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
