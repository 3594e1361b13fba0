/*
 * Declares a Retrofit call that posts a NewsRequest and expects a list of NewsItem back.
 */
package com.jalletia.sphlib.api;

import com.jalletia.sphlib.model.NewsItem;
import com.jalletia.sphlib.model.NewsRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LibAPIService {
    /**
     * The annotation carries no path, so the url argument supplies the whole address on every
     * call.
     */
    @POST
    Call<List<NewsItem>> getLatestNews(@Url String url,
                                       @Header("x-api-key") String apiKey,
                                       @Body NewsRequest body);

}
