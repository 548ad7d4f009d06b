/*
 * Carries one push registration result: a numeric code and a text that holds the token when the
 * code is 0, or an error message when it is -1.
 */
package com.tencent.timpush.huawei;

public class TIMPushErrorBean {
    public long errorCode;
    public String errorDescription;

    public TIMPushErrorBean() {
    }

    public long getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return this.errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
