/*
 * Despite its name, this supplies an MviTracker, obtained from TelxModule2.errorReporter. get has
 * no providers to resolve and forwards the held module to the static proxy, which rejects a null
 * result with a NullPointerException via checkNotNullFromProvides.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.mvi.viewmodel.MviTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {

    private final TelxModule2 telxModule2;

    public MviViewModelFactory(TelxModule2 telxModule2) {
        this.telxModule2 = telxModule2;
    }

    @Override
    public MviTracker get() {
        return proxyProvideMviViewModel(telxModule2);
    }

    public static MviViewModelFactory create(TelxModule2 instance) {
        return new MviViewModelFactory(instance);
    }

    public static MviTracker proxyProvideMviViewModel(TelxModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.errorReporter());
    }
}
