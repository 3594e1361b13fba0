/*
 * Wraps a value with a status and an optional ApiError so callers can tell a success, a failure
 * and a load in progress apart. The factories set the status, Error is the only one that stores an
 * error, and data may be null in any state.
 */
package net.torlevia.parkplace.api;

import network.ApiError;

public class Resource<T> {

    private T data = null;
    private ApiError error = null;

    public enum Status { SUCCESS, ERROR, LOADING }

    private Status status = null;

    public Resource(T data, Status status, ApiError error) {
        this.data = data;
        this.error = error;
        this.status = status;
    }

    /**
     * Takes the error first, which is the reverse of the constructor's data-then-error order.
     */
    public static <T> Resource<T> Error(ApiError error, T data) {
        return new Resource<T>(data, Status.ERROR, error);
    }

    public static <T> Resource<T> Loading(T data) {
        return new Resource<T>(data, Status.LOADING, null);
    }

    public static <T> Resource<T> Success(T data) {
        return new Resource<T>(data, Status.SUCCESS, null);
    }

    public T getData() {
        return this.data;
    }

    public ApiError getError() {
        return this.error;
    }

    public Status getStatus() {
        return this.status;
    }
}
