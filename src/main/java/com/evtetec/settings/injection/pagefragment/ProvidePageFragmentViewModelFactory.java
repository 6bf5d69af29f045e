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
 * PageFragmentModule.provideResultFactory. Field names do not follow their types; for example,
 * cacheProvider holds ExpressiveComponentsSettings and syncProvider holds NotificationSettings. Go
 * by the declared type when wiring.
 */
public final class ProvidePageFragmentViewModelFactory implements Factory<SettingsPageViewModel> {
  private final PageFragmentModule module;
  private final Provider<SettingsSource> settingsProvider;
  private final Provider<SettingsDataMapper> dataRepositoryProvider;
  private final Provider<AutoPlaySettings> dataSourceProvider;
  private final Provider<CastSettings> userDataProvider;
  private final Provider<ComposeFeatureSettings> preferencesProvider;
  private final Provider<ExpressiveComponentsSettings> cacheProvider;
  private final Provider<DevelopmentFeatureSettings> sessionProvider;
  private final Provider<AdsTestSettings> configProvider;
  private final Provider<DownloadSettingsStore> accountProvider;
  private final Provider<DebugEnvironmentSettings> profileProvider;
  private final Provider<SearchIndexSettings> storageProvider;
  private final Provider<NotificationSettings> syncProvider;
  private final Provider<OneIdRepository> oneIdProvider;
  private final Provider<TokenProvider> tokenProvider;
  private final Provider<PreferenceStore> appHelperProvider;
  private final Provider<RetentionRepository> repositoryProvider;
  private final Provider<ContentCardSource> brazeProvider;
  private final Provider<SettingsConfiguration> injectionProvider;
  private final Provider<OneIdTestUrlSettings> localeProvider;
  /**
   * This is a plain String. The compiler cannot tell it apart from any other String, so the value
   * that reaches sampleComponentSampleJson depends only on which String binding is supplied.
   */
  private final Provider<String> keyProvider;
  private final Provider<EventChainNode> courierProvider;

  /**
   * The constructor, create, providePageFragmentViewModel and get all share one parameter order. A
   * new dependency has to be inserted at the same position in all four.
   */
  public ProvidePageFragmentViewModelFactory(
      PageFragmentModule module,
      Provider<SettingsSource> settingsProvider,
      Provider<SettingsDataMapper> dataRepositoryProvider,
      Provider<AutoPlaySettings> dataSourceProvider,
      Provider<CastSettings> userDataProvider,
      Provider<ComposeFeatureSettings> preferencesProvider,
      Provider<ExpressiveComponentsSettings> cacheProvider,
      Provider<DevelopmentFeatureSettings> sessionProvider,
      Provider<AdsTestSettings> configProvider,
      Provider<DownloadSettingsStore> accountProvider,
      Provider<DebugEnvironmentSettings> profileProvider,
      Provider<SearchIndexSettings> storageProvider,
      Provider<NotificationSettings> syncProvider,
      Provider<OneIdRepository> oneIdProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PreferenceStore> appHelperProvider,
      Provider<RetentionRepository> repositoryProvider,
      Provider<ContentCardSource> brazeProvider,
      Provider<SettingsConfiguration> injectionProvider,
      Provider<OneIdTestUrlSettings> localeProvider,
      Provider<String> keyProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.userDataProvider = userDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.storageProvider = storageProvider;
    this.syncProvider = syncProvider;
    this.oneIdProvider = oneIdProvider;
    this.tokenProvider = tokenProvider;
    this.appHelperProvider = appHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.brazeProvider = brazeProvider;
    this.injectionProvider = injectionProvider;
    this.localeProvider = localeProvider;
    this.keyProvider = keyProvider;
    this.courierProvider = courierProvider;
  }

  public static ProvidePageFragmentViewModelFactory create(
      PageFragmentModule module,
      Provider<SettingsSource> settingsProvider,
      Provider<SettingsDataMapper> dataRepositoryProvider,
      Provider<AutoPlaySettings> dataSourceProvider,
      Provider<CastSettings> userDataProvider,
      Provider<ComposeFeatureSettings> preferencesProvider,
      Provider<ExpressiveComponentsSettings> cacheProvider,
      Provider<DevelopmentFeatureSettings> sessionProvider,
      Provider<AdsTestSettings> configProvider,
      Provider<DownloadSettingsStore> accountProvider,
      Provider<DebugEnvironmentSettings> profileProvider,
      Provider<SearchIndexSettings> storageProvider,
      Provider<NotificationSettings> syncProvider,
      Provider<OneIdRepository> oneIdProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PreferenceStore> appHelperProvider,
      Provider<RetentionRepository> repositoryProvider,
      Provider<ContentCardSource> brazeProvider,
      Provider<SettingsConfiguration> injectionProvider,
      Provider<OneIdTestUrlSettings> localeProvider,
      Provider<String> keyProvider,
      Provider<EventChainNode> courierProvider) {
    return new ProvidePageFragmentViewModelFactory(module, settingsProvider, dataRepositoryProvider, dataSourceProvider, userDataProvider, preferencesProvider, cacheProvider, sessionProvider, configProvider, accountProvider, profileProvider, storageProvider, syncProvider, oneIdProvider, tokenProvider, appHelperProvider, repositoryProvider, brazeProvider, injectionProvider, localeProvider, keyProvider, courierProvider);
  }

  /**
   * Static, so a caller with resolved instances can build the view model directly. Apart from the
   * String, every parameter has its own type, so swapping any two of those fails to compile.
   */
  public static SettingsPageViewModel providePageFragmentViewModel(
      PageFragmentModule module,
      SettingsSource settingsSource,
      SettingsDataMapper settingsDataMapper,
      AutoPlaySettings autoPlaySettings,
      CastSettings castSettings,
      ComposeFeatureSettings developmentFeatureSettings,
      ExpressiveComponentsSettings expressiveComponentsSettings,
      DevelopmentFeatureSettings qaSettings,
      AdsTestSettings adsTestSettings,
      DownloadSettingsStore downloadSettingsStore,
      DebugEnvironmentSettings debugEnvironmentSettings,
      SearchIndexSettings searchIndexSettings,
      NotificationSettings featureFlagSettings,
      OneIdRepository oneIdRepository,
      TokenProvider tokenProvider,
      PreferenceStore preferenceStore,
      RetentionRepository retentionRepository,
      ContentCardSource contentCardSource,
      SettingsConfiguration settingsConfiguration,
      OneIdTestUrlSettings oneIdTestUrlSettings,
      String sampleComponentSampleJson,
      EventChainNode env) {
    // Arguments reach the module in declaration order. Some parameter names do not match their
    // types: developmentFeatureSettings is a ComposeFeatureSettings, qaSettings is a
    // DevelopmentFeatureSettings, and featureFlagSettings is a NotificationSettings.
    return Preconditions.checkNotNullFromProvides(module.provideResultFactory(settingsSource, settingsDataMapper, autoPlaySettings, castSettings, developmentFeatureSettings, expressiveComponentsSettings, qaSettings, adsTestSettings, downloadSettingsStore, debugEnvironmentSettings, searchIndexSettings, featureFlagSettings, oneIdRepository, tokenProvider, preferenceStore, retentionRepository, contentCardSource, settingsConfiguration, oneIdTestUrlSettings, sampleComponentSampleJson, env));
  }

  @Override
  public SettingsPageViewModel get() {
    // Every provider is resolved here in argument order before the module runs. An exception from
    // any one of them stops construction, and the later providers are never asked.
    return providePageFragmentViewModel(module, settingsProvider.get(), dataRepositoryProvider.get(), dataSourceProvider.get(), userDataProvider.get(), preferencesProvider.get(), cacheProvider.get(), sessionProvider.get(), configProvider.get(), accountProvider.get(), profileProvider.get(), storageProvider.get(), syncProvider.get(), oneIdProvider.get(), tokenProvider.get(), appHelperProvider.get(), repositoryProvider.get(), brazeProvider.get(), injectionProvider.get(), localeProvider.get(), keyProvider.get(), courierProvider.get());
  }
}
