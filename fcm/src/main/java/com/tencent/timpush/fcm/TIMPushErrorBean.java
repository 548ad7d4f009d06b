package com.tencent.timpush.fcm;

/**
 * Result handed to the registered callback: code 0 carries the push token as its message, -1
 * carries an error text.
 */
public class TIMPushErrorBean {
    public long errorCode;
    public String errorMessage;

    public TIMPushErrorBean() {
    }

    public long getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
