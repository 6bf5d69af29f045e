/*
 * Supplies a SoftwareLicenseViewModel on demand by reading four providers and passing their
 * values, with a SoftwareLicenseInjector that is held directly, to that injector's
 * provideViewModel. The constructor and create only store the inputs. get reads each provider and
 * delegates to the static provideViewModel, which rejects a null result.
 */
package com.evtetec.softwarelicense.injection;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.helper.app.AssetTextReader;
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoftwareLicenseViewModelFactory implements Factory<SoftwareLicenseViewModel> {
    /**
     * Held directly rather than behind a Provider, so every get call uses the same injector
     * instance.
     */
    private final SoftwareLicenseInjector softwareLicenseInjector;
    private final Provider<AssetTextReader> assetTextReaderProvider;
    private final Provider<SoftwareLicenseActivity> activityProvider;
    private final Provider<NetworkComponent> networkComponentProvider;
    /**
     * Read again on every get call, as the other three providers are; nothing in this class keeps
     * the values between calls.
     */
    private final Provider<String> textProvider;

    public SoftwareLicenseViewModelFactory(SoftwareLicenseInjector softwareLicenseInjector, Provider<AssetTextReader> assetTextReaderProvider, Provider<SoftwareLicenseActivity> activityProvider, Provider<NetworkComponent> networkComponentProvider, Provider<String> textProvider) {
        this.softwareLicenseInjector = softwareLicenseInjector;
        this.assetTextReaderProvider = assetTextReaderProvider;
        this.activityProvider = activityProvider;
        this.networkComponentProvider = networkComponentProvider;
        this.textProvider = textProvider;
    }

    public static SoftwareLicenseViewModelFactory create(SoftwareLicenseInjector softwareLicenseInjector, Provider<AssetTextReader> assetTextReaderProvider, Provider<SoftwareLicenseActivity> activityProvider, Provider<NetworkComponent> networkComponentProvider, Provider<String> textProvider) {
        return new SoftwareLicenseViewModelFactory(softwareLicenseInjector, assetTextReaderProvider, activityProvider, networkComponentProvider, textProvider);
    }

    public static SoftwareLicenseViewModel provideViewModel(SoftwareLicenseInjector softwareLicenseInjector, AssetTextReader assetTextReader, SoftwareLicenseActivity activity, NetworkComponent networkComponent, String text) {
        // checkNotNullFromProvides throws NullPointerException if the injector's provideViewModel
        // returns null, so a caller never receives a null view model from here.
        return Preconditions.checkNotNullFromProvides(softwareLicenseInjector.provideViewModel(assetTextReader, activity, networkComponent, text));
    }

    @Override
    public SoftwareLicenseViewModel get() {
        // Arguments are evaluated left to right, so assetTextReader is read first and text last.
        // If a provider throws, the later providers are not read and provideViewModel never runs.
        return provideViewModel(this.softwareLicenseInjector, this.assetTextReaderProvider.get(), this.activityProvider.get(), this.networkComponentProvider.get(), this.textProvider.get());
    }
}
