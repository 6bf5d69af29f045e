/*
 * Supplies the SettingsPageRepository by collecting nine dependencies and handing them to
 * SettingsModule.provideSettingsRepository. They cover OneId identity, autoplay, cast, several
 * settings objects, application configuration dependencies, strings and notification permissions.
 * Every get() resolves all nine providers in field order and calls the static method, which
 * returns the module's result after a null check. The repository it yields is the type
 * SettingsProviderFactory takes, so a SettingsSource depends on every input gathered here.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.settings.SettingsPageRepository;
import com.evtetec.helper.app.NotificationPermissions;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.settings.data.AutoPlaySettings;
import com.evtetec.settings.data.ComposeFeatureSettings;
import com.evtetec.settings.data.DebugEnvironmentSettings;
import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory2 implements Factory<SettingsPageRepository> {
  private final SettingsModule instance;

  /**
   * OneIdRepository comes from the identity package, and it is the first input handed to the
   * module.
   */
  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  private final Provider<AutoPlaySettings> autoPlaySettingsProvider;

  /**
   * CastComponent comes from the application injection package, so building this repository
   * requires a cast component to be resolvable.
   */
  private final Provider<CastComponent> castComponentProvider;

  /**
   * This is the same DebugEnvironmentSettings type that ServiceComponentProvider's createComponent
   * takes as input.
   */
  private final Provider<DebugEnvironmentSettings> debugEnvironmentSettingsProvider;

  private final Provider<DevelopmentFeatureSettings> developmentFeatureSettingsProvider;

  private final Provider<ComposeFeatureSettings> composeFeatureSettingsProvider;

  private final Provider<ApplicationConfigurationDependencies> applicationDependenciesProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<NotificationPermissions> notificationPermissionsProvider;

  public SettingsFactory2(SettingsModule instance,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<AutoPlaySettings> autoPlaySettingsProvider,
      Provider<CastComponent> castComponentProvider,
      Provider<DebugEnvironmentSettings> debugEnvironmentSettingsProvider,
      Provider<DevelopmentFeatureSettings> developmentFeatureSettingsProvider,
      Provider<ComposeFeatureSettings> composeFeatureSettingsProvider,
      Provider<ApplicationConfigurationDependencies> applicationDependenciesProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<NotificationPermissions> notificationPermissionsProvider) {
    this.instance = instance;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.autoPlaySettingsProvider = autoPlaySettingsProvider;
    this.castComponentProvider = castComponentProvider;
    this.debugEnvironmentSettingsProvider = debugEnvironmentSettingsProvider;
    this.developmentFeatureSettingsProvider = developmentFeatureSettingsProvider;
    this.composeFeatureSettingsProvider = composeFeatureSettingsProvider;
    this.applicationDependenciesProvider = applicationDependenciesProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.notificationPermissionsProvider = notificationPermissionsProvider;
  }

  @Override
  public SettingsPageRepository get() {
    // Every provider is resolved on each call, so one expensive provider makes each get()
    // expensive unless it is scoped elsewhere. Nothing is cached here.
    return provideSettingsRepository(instance, oneIdRepositoryProvider.get(), autoPlaySettingsProvider.get(), castComponentProvider.get(),
        debugEnvironmentSettingsProvider.get(), developmentFeatureSettingsProvider.get(), composeFeatureSettingsProvider.get(),
        applicationDependenciesProvider.get(), stringHelperProvider.get(), notificationPermissionsProvider.get());
  }

  /**
   * Takes values that are already resolved, so generated code can call it directly. Any change to
   * the module's parameter list has to be mirrored here and in get().
   */
  public static SettingsPageRepository provideSettingsRepository(SettingsModule instance,
      OneIdRepository oneIdRepository, AutoPlaySettings autoPlaySettings, CastComponent castComponent,
      DebugEnvironmentSettings debugEnvironmentSettings, DevelopmentFeatureSettings developmentFeatureSettings,
      ComposeFeatureSettings composeFeatureSettings, ApplicationConfigurationDependencies applicationDependencies,
      StringHelper stringHelper, NotificationPermissions notificationPermissions) {
    // A null repository from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(oneIdRepository, autoPlaySettings, castComponent,
        debugEnvironmentSettings, composeFeatureSettings, developmentFeatureSettings, applicationDependencies, stringHelper,
        notificationPermissions));
  }
}
