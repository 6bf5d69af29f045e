/*
 * Forwards CompoundButton checked-state changes to a shared Listener and adds the sourceId given
 * at construction. One listener can then serve several buttons and tell them apart by that id.
 */
package com.soldedor.android.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.mListener._internalCallbackOnCheckedChanged(
            this.mSourceId
            , callbackArg_0, callbackArg_1);
    }
}
