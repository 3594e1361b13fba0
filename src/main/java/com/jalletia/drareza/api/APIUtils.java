/*
 * Turns failed Retrofit results into APIError objects. One overload reads an HTTP error response
 * and the other maps a transport exception to a user-facing message; if parsing throws, both fall
 * back to a generic server message instead of throwing.
 */
package com.jalletia.drareza.api;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import retrofit2.Response;

public class APIUtils {

    public static APIError parseError(Response<?> response){
        // Borrows the shared Retrofit instance's Gson converter, so this call also builds that
        // instance if it does not exist yet.
        Converter<ResponseBody, Map> converter =
                ServiceGenerator.retrofit()
                        .responseBodyConverter(Map.class, new Annotation[0]);
        APIError error;
        try {
            Map errors = converter.convert(response.errorBody());
            error = new APIError();
            error.setStatusCode(response.raw().code());
            // Only the first entry of the error map is used: a body {"code":"Expired"} gives key
            // "code" and message "Expired". An empty map, a non-string value or a non-JSON body
            // throws and lands in the catch below.
            error.setKey((String) errors.keySet().toArray()[0]);
            error.setMessage((String) errors.values().toArray()[0]);
        } catch (Exception e) {
            error = new APIError();
            error.setStatusCode(response.raw().code());
            error.setMessage("The server encountered an error processing the request. Please try again.");
        }
        return error;
    }

    public static APIError parseError(Throwable e){
        ServiceGenerator.retrofit()
                .responseBodyConverter(Map.class, new Annotation[0]);
        APIError error = new APIError();
        try {
            // A null throwable reaches the last branch and gets a bare generic message instead of
            // failing.
            if(e!=null && e instanceof SocketTimeoutException)
                error.setMessage("Connection Timeout. Please try again later.");
            else if(e!=null && e instanceof TimeoutException)
                error.setMessage("Connection Timeout. Please try again later.");
            else if(e!=null && e instanceof ConnectException)
                error.setMessage("Please check your internet connection.");
            else if(e!=null)
                error.setMessage("Error in loading data: "+e.getMessage());
            else
                error.setMessage("Error in loading data");
        } catch (Exception ex) {
            error = new APIError();
            error.setMessage("The server encountered an error processing the request. Please try again.");
        }
        return error;
    }
}
