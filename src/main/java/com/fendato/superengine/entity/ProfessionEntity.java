/*
 * Holds a tree of named items with integer ids, where each node can contain child nodes of the
 * same type.
 */
package com.fendato.superengine.entity;

import java.util.List;

public class ProfessionEntity {
    private List<ProfessionBean> arylist;

    public List<ProfessionBean> getArylist() {
        return arylist;
    }

    public void setArylist(List<ProfessionBean> arylist) {
        this.arylist = arylist;
    }
    /**
     * Recursive: items holds children of the same type, so the data can nest to any depth, and a
     * leaf's items stays null when never set.
     */
    public static class ProfessionBean {

        private int id;
        private String name;
        private List<ProfessionBean> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProfessionBean> getItems() {
            return items;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setItems(List<ProfessionBean> items) {
            this.items = items;
        }
    }


}
