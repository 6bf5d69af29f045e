// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.LoadAdError): why no ad came.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
