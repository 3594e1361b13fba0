/*
 * Retrofit endpoints for device association and trusted-device requests. Each method takes its
 * full address through @Url, which Retrofit resolves against the base URL set in ServiceGenerator.
 * Request bodies and replies stay raw Gson JsonObjects, except the renew reply, which is a
 * DrarezaDto.
 */
package com.jalletia.drareza.api;

import com.google.gson.JsonObject;
import com.jalletia.drareza.model.DrarezaDto;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface APIServiceDrareza {

  @PUT
  Call<DrarezaDto> getDrarezaRenew(@Url String url, @Body JsonObject info);

  @POST
  Call<JsonObject> requestDrarezaAssociationCode(@Url String url, @Body JsonObject info);

  @GET
  Call<JsonObject> getDrarezaDeviceAssociateCheck(@Url String url);

  @GET
  Call<JsonObject> getTrustedDeviceRequests(@Url String url);

  @POST
  Call<JsonObject> sendTrustedDeviceRequest(@Url String url, @Body JsonObject body);

  @POST
  Call<JsonObject> updateTrustedDevice(@Url String url, @Body JsonObject body);

}
