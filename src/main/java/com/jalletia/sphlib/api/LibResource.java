/*
 * Wraps a request outcome as data, a Status and an ApiError; the factories fix the status, and
 * callers branch on getStatus before reading data or error.
 */
package com.jalletia.sphlib.api;

import remote.ApiError;

public class LibResource<T> {
    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    private T data = null;
    private ApiError error = null;
    private Status status = null;

    public LibResource(T data, Status status, ApiError error) {
        this.data = data;
        this.error = error;
        this.status = status;
    }

    /**
     * Data may travel with the error, though the callers here pass null.
     */
    public static <T> LibResource<T> error(ApiError error, T data) {
        return new LibResource<>(data, Status.ERROR, error);
    }

    public static <T> LibResource<T> success(T data) {
        return new LibResource<>(data, Status.SUCCESS, null);
    }

    public T getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }
}
