/*
 * Three-level region tree: ArylistBean is a province holding CityBean cities, and each city holds
 * DistrictBean districts. All three levels extend Region for the name, short name and code. Each
 * level has a no-argument constructor and a name-only one.
 */
package com.fendato.superengine.entity;

import java.util.List;

/**
 * /system/getRegions: provinces, each with its cities, each with its districts.
 */
public class RegionsEntity {
    private List<ArylistBean> arylist;

    public List<ArylistBean> getArylist() {
        return arylist;
    }

    public void setArylist(List<ArylistBean> arylist) {
        this.arylist = arylist;
    }

    /** What a province, a city and a district each have: a name, a short name and a code. */
    public static class Region {
        private String name;
        private String short_name;
        private String code;

        public Region() {
        }

        /**
         * short_name copies the name and code stays null, so such a node has no code.
         */
        public Region(String name) {
            this.name = name;
            this.short_name = name;
        }

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getCode() {
            return code;
        }

        public String getPickerViewText() {
            return name;
        }

        /**
         * Goes through getPickerViewText, so string conversion shows the picker text, and for
         * districts it follows their override.
         */
        @Override
        public String toString() {
            return getPickerViewText();
        }
    }

    public static class ArylistBean extends Region {
        private List<CityBean> city;

        public ArylistBean() {
        }

        public ArylistBean(String name) {
            super(name);
        }

        public List<CityBean> getCity() {
            return city;
        }

        public static class CityBean extends Region {
            private List<DistrictBean> district;

            public CityBean() {
            }

            public CityBean(String name) {
                super(name);
            }

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public static class DistrictBean extends Region {
                public DistrictBean() {
                }

                public DistrictBean(String name) {
                    super(name);
                }

                /**
                 * Districts alone turn a null name into ""; provinces and cities return the name
                 * as is, null included.
                 */
                @Override
                public String getPickerViewText() {
                    return getName() == null ? "" : getName();
                }
            }
        }
    }
}
