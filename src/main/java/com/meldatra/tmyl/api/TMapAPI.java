/*
 * Retrofit definition of a keyword place search against BASE_URL; the boundary, API key, paging
 * and ordering go as query parameters, and the reply maps to SearchPlaceBean.
 */
package com.meldatra.tmyl.api;

import com.meldatra.tmyl.bean.response.SearchPlaceBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TMapAPI {

    String BASE_URL = "https://apis.map.qq.com/";

    @GET("ws/place/v1/search")
    Observable<SearchPlaceBean> search(@Query("keyword") String key
            , @Query("boundary") String latLng
            , @Query("key") String authKey
            , @Query("page_size") int pageSize
            , @Query("page_index") int pageIndex
            , @Query("orderby") String orderBy);
}
