/*
 * Forwards View clicks to a shared Listener and prepends the sourceId fixed at construction, so
 * one listener can identify which view was clicked.
 */
package com.soldedor.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(
            this.mSourceId
            , callbackArg_0);
    }
}
