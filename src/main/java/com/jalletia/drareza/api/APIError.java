package com.jalletia.drareza.api;

/** An error answer of the device-trust calls: its HTTP status, the error body's first key and message. */
public class APIError {
    private int statusCode;
    private String key;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
