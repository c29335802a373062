// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiSearch (not served by any registry): a search
// in a city is answered by the stand-in server's /home/poiSearch (its business data), at the address of the
// system property superengine.server; the result is delivered on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String base = System.getProperty("superengine.server", "http://server.example");
        // Only the city, keyword, page number and page capacity are read from the option and sent;
        // the SDK's 0-based page number goes out 1-based, so page 0 is sent as 1.
        Request request = new Request.Builder().url(base + "/api/v1/home/poiSearch")
                .post(new FormBody.Builder()
                        .add("city", option.mCity == null ? "" : option.mCity)
                        .add("keyword", option.mKeyword == null ? "" : option.mKeyword)
                        .add("page", String.valueOf(option.mPageNum + 1))
                        .add("pagesize", String.valueOf(option.mPageCapacity)).build())
                .build();
        new Thread(() -> {
            PoiResult result;
            try (Response response = CLIENT.newCall(request).execute()) {
                JsonObject envelope = new Gson().fromJson(response.body().string(), JsonObject.class);
                List<PoiInfo> pois = new Gson().fromJson(envelope.get("result"), new TypeToken<List<PoiInfo>>() {}.getType());
                result = pois == null || pois.isEmpty()
                        ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                        : new PoiResult(SearchResult.ERRORNO.NO_ERROR, pois);
            } catch (Exception e) {
                result = new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
            }
            PoiResult delivered = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed && listener != null) listener.onGetPoiResult(delivered);
            });
        }, "PoiSearch").start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
