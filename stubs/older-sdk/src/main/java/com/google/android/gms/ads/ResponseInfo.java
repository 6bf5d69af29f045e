// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.ResponseInfo).
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getResponseId() {
        return null;
    }
}
