package com.fendato.superengine.entity;

/**
 * The withdrawal rules shown on the withdrawal screen (/money/tipsCash).
 */
public class TipsCashEntity {

    private String tips;

    public String getTips() {
        return tips;
    }
}
