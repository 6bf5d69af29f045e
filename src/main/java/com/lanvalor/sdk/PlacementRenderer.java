package com.lanvalor.sdk;

/**
 * Renders the ad of a placement view. Once the view is attached and has a placement ID it asks for
 * an ad; no ad server is reachable from this build, so the view's listener hears a network error.
 */
class PlacementRenderer extends PlacementController {
    private final YMPlacementView view;
    private String placementId;
    private boolean attached;
    private boolean requested;

    PlacementRenderer(YMPlacementView view) {
        super(UniqueId.next());
        this.view = view;
        this.contextRef = new java.lang.ref.WeakReference<>(view.getContext());
    }

    void setPlacementId(String placementId) {
        this.placementId = placementId;
        requestIfReady();
    }

    void setAttached(boolean attached) {
        this.attached = attached;
        requestIfReady();
    }

    void setMeasuredSize(int width, int height) {
    }

    private void requestIfReady() {
        if (attached && placementId != null && !requested) {
            requested = true;
            setListener(view.getListener());
            new AdRequester(this, placementId, null).requestAd();
        }
    }

    @Override
    public void onAdLoaded(android.view.View view) {
        this.view.addView(view);
        listener.adDisplayed();
    }
}
