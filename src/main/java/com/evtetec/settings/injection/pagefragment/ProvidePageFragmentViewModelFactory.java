/*
 * Supplies a SettingsPageViewModel on demand. The constructor or create stores a
 * PageFragmentModule and one provider per dependency without touching any of them. get() then
 * resolves every provider and hands the values to the static providePageFragmentViewModel, which
 * forwards them to the module and refuses a null result. Nothing is cached between calls, so each
 * get() repeats the whole resolution. ProvideSettingsViewModelFactory takes SettingsPageViewModel
 * as an unresolved Provider, which leaves the timing of these get() calls to that factory's
 * module.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.brazecontentcard.ContentCardSource;
import com.evtetec.helper.app.PreferenceStore;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.identity.token.TokenProvider;
import com.evtetec.persistence.core.repository.RetentionRepository;
import com.evtetec.settings.SettingsSource;
import com.evtetec.settings.data.AdsTestSettings;
import com.evtetec.settings.data.AutoPlaySettings;
import com.evtetec.settings.data.CastSettings;
import com.evtetec.settings.data.ComposeFeatureSettings;
import com.evtetec.settings.data.DebugEnvironmentSettings;
import com.evtetec.settings.data.DevelopmentFeatureSettings;
import com.evtetec.settings.data.DownloadSettingsStore;
import com.evtetec.settings.data.ExpressiveComponentsSettings;
import com.evtetec.settings.data.NotificationSettings;
import com.evtetec.settings.data.OneIdTestUrlSettings;
import com.evtetec.settings.data.SearchIndexSettings;
import com.evtetec.settings.data.SettingsDataMapper;
import com.evtetec.settings.injection.SettingsConfiguration;
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles a SettingsPageViewModel from twenty-one dependencies through
 * PageFragmentModule.provideResultFactory.
 */
public final class ProvidePageFragmentViewModelFactory implements Factory<SettingsPageViewModel> {
  /**
   * The module is held as a plain object, not through a provider, so every get() on one factory
   * instance reaches the same PageFragmentModule.
   */
  private final PageFragmentModule module;
  /**
   * Because providers are stored instead of instances, building the factory resolves nothing; a
   * provider's get() runs only when this factory's get() does.
   */
  private final Provider<SettingsSource> settingsServiceProvider;
  /**
   * SettingsDataMapper is the type that ProvideSettingsDataFactory produces from a
   * ClassKeyedAdapterDelegate.
   */
  private final Provider<SettingsDataMapper> settingsContentTransformerProvider;
  private final Provider<AutoPlaySettings> autoPlaySettingsPreferenceRepositoryProvider;
  private final Provider<CastSettings> castSettingsPreferenceRepositoryProvider;
  private final Provider<ComposeFeatureSettings> composeSettingsPreferenceRepositoryProvider;
  private final Provider<ExpressiveComponentsSettings> expressiveComponentsSettingsPreferenceRepositoryProvider;
  /**
   * Several field names differ from the types they carry. This one yields
   * DevelopmentFeatureSettings, debugSettingsPreferenceRepositoryProvider yields
   * SearchIndexSettings, and staleDataPurgeRepositoryProvider yields RetentionRepository. Wiring
   * follows the type argument and the position, not the name.
   */
  private final Provider<DevelopmentFeatureSettings> featureSettingsPreferenceRepositoryProvider;
  private final Provider<AdsTestSettings> adsSettingsPreferenceRepositoryProvider;
  private final Provider<DownloadSettingsStore> downloadSettingsPreferenceRepositoryProvider;
  private final Provider<DebugEnvironmentSettings> environmentSettingsPreferenceRepositoryProvider;
  private final Provider<SearchIndexSettings> debugSettingsPreferenceRepositoryProvider;
  private final Provider<NotificationSettings> notificationSettingsPreferenceRepositoryProvider;
  /**
   * OneIdRepository reaches the module as its thirteenth argument, and OneIdTestUrlSettings,
   * further down, reaches it as its nineteenth.
   */
  private final Provider<OneIdRepository> oneIdRepositoryProvider;
  /**
   * Unlike its neighbours, this field's name has no Provider suffix, but it is still a Provider;
   * tokenProvider.get() in get() yields the TokenProvider dependency itself.
   */
  private final Provider<TokenProvider> tokenProvider;
  private final Provider<PreferenceStore> preferenceRepositoryProvider;
  private final Provider<RetentionRepository> staleDataPurgeRepositoryProvider;
  private final Provider<ContentCardSource> brazeContentCardRepositoryProvider;
  /**
   * Yields the SettingsConfiguration that reaches the module as its eighteenth argument.
   */
  private final Provider<SettingsConfiguration> injectionProvider;
  private final Provider<OneIdTestUrlSettings> oneIdTestUrlSettingsPreferenceRepositoryProvider;
  /**
   * This is a plain String. The compiler cannot tell it apart from any other String, so the value
   * that reaches pageId depends only on which String binding is supplied.
   */
  private final Provider<String> pageIdProvider;
  /**
   * Yields the EventChainNode passed last to the module; ProvideCourierFactory produces the same
   * type.
   */
  private final Provider<EventChainNode> courierProvider;

  /**
   * No argument is checked here. A null provider shows up only later, as a NullPointerException
   * when get() dereferences it.
   */
  public ProvidePageFragmentViewModelFactory(
      PageFragmentModule module,
      Provider<SettingsSource> settingsServiceProvider,
      Provider<SettingsDataMapper> settingsContentTransformerProvider,
      Provider<AutoPlaySettings> autoPlaySettingsPreferenceRepositoryProvider,
      Provider<CastSettings> castSettingsPreferenceRepositoryProvider,
      Provider<ComposeFeatureSettings> composeSettingsPreferenceRepositoryProvider,
      Provider<ExpressiveComponentsSettings> expressiveComponentsSettingsPreferenceRepositoryProvider,
      Provider<DevelopmentFeatureSettings> featureSettingsPreferenceRepositoryProvider,
      Provider<AdsTestSettings> adsSettingsPreferenceRepositoryProvider,
      Provider<DownloadSettingsStore> downloadSettingsPreferenceRepositoryProvider,
      Provider<DebugEnvironmentSettings> environmentSettingsPreferenceRepositoryProvider,
      Provider<SearchIndexSettings> debugSettingsPreferenceRepositoryProvider,
      Provider<NotificationSettings> notificationSettingsPreferenceRepositoryProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PreferenceStore> preferenceRepositoryProvider,
      Provider<RetentionRepository> staleDataPurgeRepositoryProvider,
      Provider<ContentCardSource> brazeContentCardRepositoryProvider,
      Provider<SettingsConfiguration> injectionProvider,
      Provider<OneIdTestUrlSettings> oneIdTestUrlSettingsPreferenceRepositoryProvider,
      Provider<String> pageIdProvider,
      Provider<EventChainNode> courierProvider) {
    // Each assignment copies a reference, so the factory shares its providers with anything else
    // that holds them.
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
    this.settingsContentTransformerProvider = settingsContentTransformerProvider;
    this.autoPlaySettingsPreferenceRepositoryProvider = autoPlaySettingsPreferenceRepositoryProvider;
    this.castSettingsPreferenceRepositoryProvider = castSettingsPreferenceRepositoryProvider;
    this.composeSettingsPreferenceRepositoryProvider = composeSettingsPreferenceRepositoryProvider;
    this.expressiveComponentsSettingsPreferenceRepositoryProvider = expressiveComponentsSettingsPreferenceRepositoryProvider;
    this.featureSettingsPreferenceRepositoryProvider = featureSettingsPreferenceRepositoryProvider;
    this.adsSettingsPreferenceRepositoryProvider = adsSettingsPreferenceRepositoryProvider;
    this.downloadSettingsPreferenceRepositoryProvider = downloadSettingsPreferenceRepositoryProvider;
    this.environmentSettingsPreferenceRepositoryProvider = environmentSettingsPreferenceRepositoryProvider;
    this.debugSettingsPreferenceRepositoryProvider = debugSettingsPreferenceRepositoryProvider;
    this.notificationSettingsPreferenceRepositoryProvider = notificationSettingsPreferenceRepositoryProvider;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.staleDataPurgeRepositoryProvider = staleDataPurgeRepositoryProvider;
    this.brazeContentCardRepositoryProvider = brazeContentCardRepositoryProvider;
    this.injectionProvider = injectionProvider;
    this.oneIdTestUrlSettingsPreferenceRepositoryProvider = oneIdTestUrlSettingsPreferenceRepositoryProvider;
    this.pageIdProvider = pageIdProvider;
    this.courierProvider = courierProvider;
  }

  /**
   * Builds a new factory on every call, with the same parameter list as the constructor; no
   * instance is reused.
   */
  public static ProvidePageFragmentViewModelFactory create(
      PageFragmentModule module,
      Provider<SettingsSource> settingsServiceProvider,
      Provider<SettingsDataMapper> settingsContentTransformerProvider,
      Provider<AutoPlaySettings> autoPlaySettingsPreferenceRepositoryProvider,
      Provider<CastSettings> castSettingsPreferenceRepositoryProvider,
      Provider<ComposeFeatureSettings> composeSettingsPreferenceRepositoryProvider,
      Provider<ExpressiveComponentsSettings> expressiveComponentsSettingsPreferenceRepositoryProvider,
      Provider<DevelopmentFeatureSettings> featureSettingsPreferenceRepositoryProvider,
      Provider<AdsTestSettings> adsSettingsPreferenceRepositoryProvider,
      Provider<DownloadSettingsStore> downloadSettingsPreferenceRepositoryProvider,
      Provider<DebugEnvironmentSettings> environmentSettingsPreferenceRepositoryProvider,
      Provider<SearchIndexSettings> debugSettingsPreferenceRepositoryProvider,
      Provider<NotificationSettings> notificationSettingsPreferenceRepositoryProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PreferenceStore> preferenceRepositoryProvider,
      Provider<RetentionRepository> staleDataPurgeRepositoryProvider,
      Provider<ContentCardSource> brazeContentCardRepositoryProvider,
      Provider<SettingsConfiguration> injectionProvider,
      Provider<OneIdTestUrlSettings> oneIdTestUrlSettingsPreferenceRepositoryProvider,
      Provider<String> pageIdProvider,
      Provider<EventChainNode> courierProvider) {
    // Every provider has a distinct type argument, so passing two of them in swapped positions
    // fails to compile instead of silently crossing dependencies.
    return new ProvidePageFragmentViewModelFactory(module, settingsServiceProvider, settingsContentTransformerProvider, autoPlaySettingsPreferenceRepositoryProvider, castSettingsPreferenceRepositoryProvider, composeSettingsPreferenceRepositoryProvider, expressiveComponentsSettingsPreferenceRepositoryProvider, featureSettingsPreferenceRepositoryProvider, adsSettingsPreferenceRepositoryProvider, downloadSettingsPreferenceRepositoryProvider, environmentSettingsPreferenceRepositoryProvider, debugSettingsPreferenceRepositoryProvider, notificationSettingsPreferenceRepositoryProvider, oneIdRepositoryProvider, tokenProvider, preferenceRepositoryProvider, staleDataPurgeRepositoryProvider, brazeContentCardRepositoryProvider, injectionProvider, oneIdTestUrlSettingsPreferenceRepositoryProvider, pageIdProvider, courierProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds resolved values. If
   * provideResultFactory returns null, checkNotNullFromProvides throws NullPointerException here,
   * so a missing view model fails at provision rather than when a caller first uses it. Only the
   * result is checked; the values passed in are forwarded as they are.
   */
  public static SettingsPageViewModel providePageFragmentViewModel(
      PageFragmentModule module,
      SettingsSource settingsSource,
      SettingsDataMapper settingsDataMapper,
      AutoPlaySettings autoPlaySettings,
      CastSettings castSettings,
      ComposeFeatureSettings composeSettingsPreferenceRepository,
      ExpressiveComponentsSettings expressiveComponentsSettings,
      DevelopmentFeatureSettings featureSettingsPreferenceRepository,
      AdsTestSettings adsTestSettings,
      DownloadSettingsStore downloadSettingsStore,
      DebugEnvironmentSettings debugEnvironmentSettings,
      SearchIndexSettings searchIndexSettings,
      NotificationSettings notificationSettingsPreferenceRepository,
      OneIdRepository oneIdRepository,
      TokenProvider tokenProvider,
      PreferenceStore preferenceStore,
      RetentionRepository retentionRepository,
      ContentCardSource contentCardSource,
      SettingsConfiguration settingsConfiguration,
      OneIdTestUrlSettings oneIdTestUrlSettings,
      String pageId,
      EventChainNode courier) {
    // Arguments reach the module in declaration order.
    return Preconditions.checkNotNullFromProvides(module.provideResultFactory(settingsSource, settingsDataMapper, autoPlaySettings, castSettings, composeSettingsPreferenceRepository, expressiveComponentsSettings, featureSettingsPreferenceRepository, adsTestSettings, downloadSettingsStore, debugEnvironmentSettings, searchIndexSettings, notificationSettingsPreferenceRepository, oneIdRepository, tokenProvider, preferenceStore, retentionRepository, contentCardSource, settingsConfiguration, oneIdTestUrlSettings, pageId, courier));
  }

  /**
   * Each call resolves all twenty-one providers again. Whether the objects returned are new or
   * shared depends on those providers and on the module, not on this class.
   */
  @Override
  public SettingsPageViewModel get() {
    // Arguments are evaluated left to right, so settingsServiceProvider is asked first and
    // courierProvider last. If one get() throws, the providers after it are not asked and the
    // module is never called.
    return providePageFragmentViewModel(module, settingsServiceProvider.get(), settingsContentTransformerProvider.get(), autoPlaySettingsPreferenceRepositoryProvider.get(), castSettingsPreferenceRepositoryProvider.get(), composeSettingsPreferenceRepositoryProvider.get(), expressiveComponentsSettingsPreferenceRepositoryProvider.get(), featureSettingsPreferenceRepositoryProvider.get(), adsSettingsPreferenceRepositoryProvider.get(), downloadSettingsPreferenceRepositoryProvider.get(), environmentSettingsPreferenceRepositoryProvider.get(), debugSettingsPreferenceRepositoryProvider.get(), notificationSettingsPreferenceRepositoryProvider.get(), oneIdRepositoryProvider.get(), tokenProvider.get(), preferenceRepositoryProvider.get(), staleDataPurgeRepositoryProvider.get(), brazeContentCardRepositoryProvider.get(), injectionProvider.get(), oneIdTestUrlSettingsPreferenceRepositoryProvider.get(), pageIdProvider.get(), courierProvider.get());
  }
}
