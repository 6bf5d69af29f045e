/*
 * Forwards lifecycle events from an owner to the HomeFragment it holds, invoking
 * onMoveToForeground only for ON_START and ignoring the catch-all pass.
 */
package com.soldedor.android.views.home;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HomeFragment_LifecycleAdapter implements GeneratedAdapter {
    final HomeFragment receiver;

    HomeFragment_LifecycleAdapter(HomeFragment receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is skipped because the fragment has no handler for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the call runs only if approveCall accepts this method name with call
            // type 1; with no logger it always runs.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.receiver.onMoveToForeground();
            }
        }
    }
}
