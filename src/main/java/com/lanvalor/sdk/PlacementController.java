/*
 * Abstract base for objects that receive ad load results for one placement, identified by a
 * UniqueId. listener starts as a NullPlacementListener, so onAdFailed has a target before
 * setListener is called. getContext prefers the weakly held context and falls back to
 * AppContextProvider.
 */
package com.lanvalor.sdk;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class PlacementController {
    protected UniqueId id;
    protected YMPlacementListener listener;
    /**
     * Weak, so this controller alone does not keep the context from being collected.
     */
    protected WeakReference<Context> contextRef;

    public PlacementController(UniqueId id) {
        this.id = id;
        this.listener = new YMPlacementListener.NullPlacementListener();
    }

    public YMPlacementListener getListener() {
        return this.listener;
    }

    public void setListener(YMPlacementListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        if (contextRef == null)
            return AppContextProvider.getContext();


        Context context = contextRef.get();


        if (context != null)
            return context;
        else
            return AppContextProvider.getContext();
    }

    public abstract void onAdLoaded(View view);

    public void onAdFailed(YMException.ErrorCode code) {
        // The YMException carries both the code and its matching message.
        this.listener.adDisplayFailed(new YMException(code));
    }
}
