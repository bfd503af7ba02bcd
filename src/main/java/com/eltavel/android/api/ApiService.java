/*
 * Declares the Retrofit endpoints, relative to RetroClient's base URL, for the cross-promotion
 * list and the version numbers, both parsed from JSON.
 */
package com.eltavel.android.api;

import com.photo.sharekit.CrossPromotionList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("crosspromotion.json")
    Call<CrossPromotionList> getMyJSON();

    @GET("version.json")
    Call<VersionList> getVersion();
}
