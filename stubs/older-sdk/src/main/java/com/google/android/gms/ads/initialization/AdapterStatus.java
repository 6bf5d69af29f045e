// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.initialization.AdapterStatus).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    String getDescription();

    State getInitializationState();
}
