/*
 * Holds three strings (a full target URL, an intercept type and a target URL), each with a plain
 * getter and setter; every getter returns null until its setter has been called.
 */
package com.pririmex.qsiframework;

public class PririmexInterceptRunnable implements Runnable {

    private String mFullTargetUrl;
    private String mInterceptType;
    private String mTargetURL;

    public void run() {

    }

    public PririmexInterceptRunnable() {

    }

    public String getFullTargetUrl() {
        return mFullTargetUrl;
    }

    public void setFullTargetUrl(String mFullTargetUrl) {
        this.mFullTargetUrl = mFullTargetUrl;
    }

    public String getInterceptType() {
        return mInterceptType;
    }

    public void setInterceptType(String mInterceptType) {
        this.mInterceptType = mInterceptType;
    }

    public String getTargetUrl() {
        return mTargetURL;
    }

    public void setTargetUrl(String mTargetURL) {
        this.mTargetURL = mTargetURL;
    }

}
