package com.huawei.hms.common;

/**
 * Stand-in for Huawei's API error: a status code and a message.
 */
public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
