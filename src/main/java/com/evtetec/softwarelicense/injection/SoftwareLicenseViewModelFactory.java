package com.evtetec.softwarelicense.injection;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.helper.app.AssetTextReader;
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoftwareLicenseViewModelFactory implements Factory<SoftwareLicenseViewModel> {
    /**
     * Passes all four inputs to the injector unchanged and in the same order. The result goes
     * through Preconditions.e before it is returned.
     */
    public static SoftwareLicenseViewModel provideViewModel(SoftwareLicenseInjector softwareLicenseInjector, AssetTextReader assetTextReader, SoftwareLicenseActivity activity, NetworkComponent networkComponent, String text) {
        return Preconditions.checkNotNullFromProvides(softwareLicenseInjector.provideViewModel(assetTextReader, activity, networkComponent, text));
    }
}
