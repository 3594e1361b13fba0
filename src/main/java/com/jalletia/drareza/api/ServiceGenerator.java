/*
 * Lazily builds one Retrofit instance with a Gson converter and the configured OkHttpClient, and
 * creates every API service proxy from it.
 */
package com.jalletia.drareza.api;

import com.jalletia.drareza.manager.DrarezaManager;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static final Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl("https://portal.example")
                    .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit;

    public static Retrofit retrofit() {
        // The client is read only on first use, so the configuration must exist before then; later
        // changes to it are ignored.
        if (retrofit == null) {
            retrofit = builder.client(DrarezaManager.getInstance().getConfiguration().getOkHttpClient()).build();
        }
        return retrofit;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }
}
