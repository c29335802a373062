/*
 * Holds one list of strings, which is null until set.
 */
package com.fendato.superengine.entity;

import java.util.List;

public class TeleNumEntity {
    private List<String> arylist;

    public List<String> getArylist() {
        return arylist;
    }

    public void setArylist(List<String> arylist) {
        this.arylist = arylist;
    }
}
