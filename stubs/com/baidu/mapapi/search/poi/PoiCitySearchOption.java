// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiCitySearchOption (not served by any registry).
package com.baidu.mapapi.search.poi;

/**
 * Holds only city, keyword and paging, fewer options than the SDK's.
 */
public class PoiCitySearchOption {
    public String mCity;
    public String mKeyword;
    public int mPageNum;
    public int mPageCapacity = 10;

    public PoiCitySearchOption city(String city) { mCity = city; return this; }

    public PoiCitySearchOption keyword(String keyword) { mKeyword = keyword; return this; }

    public PoiCitySearchOption pageNum(int pageNum) { mPageNum = pageNum; return this; }

    public PoiCitySearchOption pageCapacity(int pageCapacity) { mPageCapacity = pageCapacity; return this; }
}
