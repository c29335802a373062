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

    public static class ArylistBean {
        private String name;
        private String short_name;
        private String code;
        private List<CityBean> city;

        public ArylistBean() {
        }

        public ArylistBean(String name) {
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

        public List<CityBean> getCity() {
            return city;
        }

        public String getPickerViewText() {
            return name;
        }

        @Override
        public String toString() {
            return getPickerViewText();
        }

        public static class CityBean {
            private String name;
            private String short_name;
            private String code;
            private List<DistrictBean> district;

            public CityBean() {
            }

            public CityBean(String name) {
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

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public String getPickerViewText() {
                return name;
            }

            @Override
            public String toString() {
                return getPickerViewText();
            }

            public static class DistrictBean {
                private String name;
                private String short_name;
                private String code;

                public DistrictBean() {
                }

                public DistrictBean(String name) {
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
                    return name == null ? "" : name;
                }

                @Override
                public String toString() {
                    return getPickerViewText();
                }
            }
        }
    }
}
