/*
 * Assembles the settings page's PageFragmentView by passing thirteen dependencies to
 * PageFragmentProviders.createSettingsPresenter: string, toolbar and snackbar helpers, the dialog
 * manager, the card adapter, the data mapper, the OneIdRepository, the token and entitlement
 * providers, the lifecycle relay, the saved-state registry, SettingsDependencies and an error
 * handler. Each get() resolves every provider in a fixed order and calls the module once. The
 * factory keeps no state besides the module and its providers, so repeated calls build separate
 * presenters.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.entitlement.EntitlementProvider;
import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.identity.token.TokenProvider;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.helper.activity.ToolbarHelper;
import com.evtetec.pinwheel.adapter.CardListAdapter;
import com.evtetec.settings.data.SettingsDataMapper;
import com.evtetec.settings.injection.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageFragmentView;
import com.evtetec.ui.widgets.dialog.ModalDialogManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageFragmentPresenterFactory implements Factory<PageFragmentView> {
  private final PageFragmentProviders module;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<ModalDialogManager> dialogProvider;

  /**
   * The CardListAdapter supplied here is the one the presenter receives; this factory does not
   * build it itself.
   */
  private final Provider<CardListAdapter> adapterProvider;

  /**
   * Supplies the SettingsDataMapper, passed fourth to the module.
   */
  private final Provider<SettingsDataMapper> settingsDataProvider;

  private final Provider<ToolbarHelper> toolbarHelperProvider;

  private final Provider<SnackBarHelper> snackBarHelperProvider;

  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  /**
   * Named tokenProvider but it is a Provider<TokenProvider>. Its get() returns the TokenProvider
   * that is passed on as tokenRepository.
   */
  private final Provider<TokenProvider> tokenProvider;

  /**
   * Provider of an EntitlementProvider parameterised on DtciEntitlement. get() unwraps only the
   * outer Provider, so the presenter receives the EntitlementProvider itself.
   */
  private final Provider<EntitlementProvider<DtciEntitlement>> entitlementProvider;

  private final Provider<LifecycleEventRelay> relayProvider;

  private final Provider<SavedStateRegistry> savedStateProvider;

  private final Provider<SettingsDependencies> injectionProvider;

  /**
   * Handler taking a message String and a Throwable and returning Unit. It is passed through
   * untouched as createSettingsPresenter's last argument.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Field names do not follow their types. injectionProvider holds the SettingsDependencies.
   */
  public PageFragmentPresenterFactory(PageFragmentProviders module,
      Provider<StringHelper> stringHelperProvider, Provider<ModalDialogManager> dialogProvider,
      Provider<CardListAdapter> adapterProvider, Provider<SettingsDataMapper> settingsDataProvider,
      Provider<ToolbarHelper> toolbarHelperProvider, Provider<SnackBarHelper> snackBarHelperProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider, Provider<TokenProvider> tokenProvider,
      Provider<EntitlementProvider<DtciEntitlement>> entitlementProvider,
      Provider<LifecycleEventRelay> relayProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<SettingsDependencies> injectionProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    // The constructor only stores the fourteen references. No provider is called here.
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.dialogProvider = dialogProvider;
    this.adapterProvider = adapterProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.snackBarHelperProvider = snackBarHelperProvider;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.entitlementProvider = entitlementProvider;
    this.relayProvider = relayProvider;
    this.savedStateProvider = savedStateProvider;
    this.injectionProvider = injectionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PageFragmentPresenterFactory create(PageFragmentProviders module,
      Provider<StringHelper> stringHelperProvider, Provider<ModalDialogManager> dialogProvider,
      Provider<CardListAdapter> adapterProvider, Provider<SettingsDataMapper> settingsDataProvider,
      Provider<ToolbarHelper> toolbarHelperProvider, Provider<SnackBarHelper> snackBarHelperProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider, Provider<TokenProvider> tokenProvider,
      Provider<EntitlementProvider<DtciEntitlement>> entitlementProvider,
      Provider<LifecycleEventRelay> relayProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<SettingsDependencies> injectionProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new PageFragmentPresenterFactory(module, stringHelperProvider, dialogProvider, adapterProvider, settingsDataProvider, toolbarHelperProvider, snackBarHelperProvider, oneIdRepositoryProvider, tokenProvider, entitlementProvider, relayProvider, savedStateProvider, injectionProvider, errorHandlerProvider);
  }

  /**
   * Arguments go to createSettingsPresenter in the same order they arrive, and the module is
   * called once per invocation. A null presenter is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static PageFragmentView providePageFragmentPresenter(PageFragmentProviders module,
      StringHelper stringHelper, ModalDialogManager dialog, CardListAdapter adapter,
      SettingsDataMapper settingsDataMapper, ToolbarHelper toolbarHelper,
      SnackBarHelper snackBarHelper, OneIdRepository oneIdRepository,
      TokenProvider tokenRepository, EntitlementProvider<DtciEntitlement> entitlementRepository,
      LifecycleEventRelay relay, SavedStateRegistry registry,
      SettingsDependencies settingsDependencies, Function2<String, Throwable, Unit> errorHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSettingsPresenter(stringHelper, dialog, adapter, settingsDataMapper, toolbarHelper, snackBarHelper, oneIdRepository, tokenRepository, entitlementRepository, relay, registry, settingsDependencies, errorHandler));
  }

  @Override
  public PageFragmentView get() {
    // Java evaluates arguments left to right, so the providers are asked in order from
    // stringHelperProvider to errorHandlerProvider. An exception from one provider leaves the
    // later ones unasked and the module uncalled.
    return providePageFragmentPresenter(module, stringHelperProvider.get(), dialogProvider.get(), adapterProvider.get(), settingsDataProvider.get(), toolbarHelperProvider.get(), snackBarHelperProvider.get(), oneIdRepositoryProvider.get(), tokenProvider.get(), entitlementProvider.get(), relayProvider.get(), savedStateProvider.get(), injectionProvider.get(), errorHandlerProvider.get());
  }
}
