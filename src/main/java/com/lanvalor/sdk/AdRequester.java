package com.lanvalor.sdk;

/**
 * Requests one ad for a placement controller. No ad server is reachable from this build, so every
 * request ends in a network error.
 */
public class AdRequester {
    private final PlacementController controller;
    private final String adUnitId;
    private final String lfId;

    public AdRequester(PlacementController controller, String adUnitId, String lfId) {
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.lfId = lfId;
    }

    public void requestAd() {
        YMLogger.d(AdRequester.class.getSimpleName(), "No ad for unit " + adUnitId);
        controller.onAdFailed(YMException.ErrorCode.NETWORK_ERROR);
    }
}
