/*
 * Builds the page's SideEffectHandler by handing seventeen inputs to
 * PageFragmentBindingsModule.createRouter. The inputs are the AppCompatActivity, six navigators,
 * the MVI connector with a function mapping a String to an MviIntent, a DeepLinkRouter, dialog,
 * string and share helpers, the settings configuration and dependencies, an EventChainNode and a
 * no-argument callback. Each get() pulls every provider once, in declaration order, and calls the
 * module once; nothing is cached between calls. The callback input has the same Function0<Unit>
 * type that CallbackFactory produces.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.mvi.AndroidMviConnector;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.MovieNavigator;
import com.evtetec.navigation.ProfileNavigator;
import com.evtetec.navigation.ReminderNavigator;
import com.evtetec.navigation.ShareNavigator;
import com.evtetec.navigation.ShowNavigator;
import com.evtetec.navigation.SportNavigator;
import com.evtetec.settings.injection.SettingsConfiguration;
import com.evtetec.settings.injection.SettingsDependencies;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PresenterFactory implements Factory<SideEffectHandler> {
  private final PageFragmentBindingsModule module;

  /**
   * The AppCompatActivity is given first to createRouter and is fetched anew on every get().
   */
  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Supplies the ProfileNavigator, the second createRouter argument.
   */
  private final Provider<ProfileNavigator> externalWebViewNavigatorProvider;

  /**
   * Connector typed on MviIntent and MviViewState, passed to createRouter as connector next to the
   * intent-mapping function.
   */
  private final Provider<AndroidMviConnector<MviIntent, MviViewState>> mviCycleFacadeProvider;

  /**
   * Function1 from a String to an MviIntent, given to createRouter as mapper.
   */
  private final Provider<Function1<String, MviIntent>> loadPageMviIntentFactoryProvider;

  private final Provider<SportNavigator> routerProvider;

  /**
   * Yields the MovieNavigator that is passed as movieNavigator.
   */
  private final Provider<MovieNavigator> identityNavigatorProvider;

  /**
   * Yields the ShowNavigator that is passed as showNavigator.
   */
  private final Provider<ShowNavigator> inboxNavigatorProvider;

  private final Provider<ReminderNavigator> routeProvider;

  private final Provider<ShareNavigator> tabProvider;

  /**
   * DeepLinkRouter passed through as deepLinkRouter.
   */
  private final Provider<DeepLinkRouter> deepLinkProvider;

  /**
   * DialogHelper passed as dialogHelper, a different type from the ModalDialogManager used by
   * PageFragmentPresenterFactory.
   */
  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Despite its injection name this yields SettingsConfiguration, while settingsProvider yields
   * SettingsDependencies. The two sit next to each other in every signature.
   */
  private final Provider<SettingsConfiguration> injectionProvider;

  private final Provider<SettingsDependencies> settingsProvider;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Supplies the ShareLauncher, a separate input from the ShareNavigator that createRouter also
   * receives.
   */
  private final Provider<ShareLauncher> shareHelperProvider;

  /**
   * Last createRouter argument; any no-argument function returning Unit fits it.
   */
  private final Provider<Function0<Unit>> callbackProvider;

  /**
   * Field names do not follow their types. routerProvider, routeProvider and tabProvider hold the
   * Sport, Reminder and Share navigators. courierProvider holds the EventChainNode. Match fields by
   * type, not by name.
   */
  public PresenterFactory(PageFragmentBindingsModule module, Provider<AppCompatActivity> activityProvider,
      Provider<ProfileNavigator> externalWebViewNavigatorProvider,
      Provider<AndroidMviConnector<MviIntent, MviViewState>> mviCycleFacadeProvider,
      Provider<Function1<String, MviIntent>> loadPageMviIntentFactoryProvider, Provider<SportNavigator> routerProvider,
      Provider<MovieNavigator> identityNavigatorProvider, Provider<ShowNavigator> inboxNavigatorProvider,
      Provider<ReminderNavigator> routeProvider, Provider<ShareNavigator> tabProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<SettingsConfiguration> injectionProvider,
      Provider<SettingsDependencies> settingsProvider, Provider<EventChainNode> courierProvider,
      Provider<ShareLauncher> shareHelperProvider, Provider<Function0<Unit>> callbackProvider) {
    // Stores all eighteen references without calling any provider.
    this.module = module;
    this.activityProvider = activityProvider;
    this.externalWebViewNavigatorProvider = externalWebViewNavigatorProvider;
    this.mviCycleFacadeProvider = mviCycleFacadeProvider;
    this.loadPageMviIntentFactoryProvider = loadPageMviIntentFactoryProvider;
    this.routerProvider = routerProvider;
    this.identityNavigatorProvider = identityNavigatorProvider;
    this.inboxNavigatorProvider = inboxNavigatorProvider;
    this.routeProvider = routeProvider;
    this.tabProvider = tabProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.injectionProvider = injectionProvider;
    this.settingsProvider = settingsProvider;
    this.courierProvider = courierProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eighteen arguments in the same order.
   */
  public static PresenterFactory create(PageFragmentBindingsModule module,
      Provider<AppCompatActivity> activityProvider, Provider<ProfileNavigator> externalWebViewNavigatorProvider,
      Provider<AndroidMviConnector<MviIntent, MviViewState>> mviCycleFacadeProvider,
      Provider<Function1<String, MviIntent>> loadPageMviIntentFactoryProvider, Provider<SportNavigator> routerProvider,
      Provider<MovieNavigator> identityNavigatorProvider, Provider<ShowNavigator> inboxNavigatorProvider,
      Provider<ReminderNavigator> routeProvider, Provider<ShareNavigator> tabProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<SettingsConfiguration> injectionProvider,
      Provider<SettingsDependencies> settingsProvider, Provider<EventChainNode> courierProvider,
      Provider<ShareLauncher> shareHelperProvider, Provider<Function0<Unit>> callbackProvider) {
    return new PresenterFactory(module, activityProvider, externalWebViewNavigatorProvider, mviCycleFacadeProvider, loadPageMviIntentFactoryProvider, routerProvider, identityNavigatorProvider, inboxNavigatorProvider, routeProvider, tabProvider, deepLinkProvider, dialogHelperProvider, stringHelperProvider, injectionProvider, settingsProvider, courierProvider, shareHelperProvider, callbackProvider);
  }

  /**
   * Forwards its seventeen parameters to createRouter in the order received, so any reordering
   * here must be mirrored in get() and in createRouter. A null handler from the module is turned
   * into a NullPointerException by checkNotNullFromProvides.
   */
  public static SideEffectHandler providePresenter(PageFragmentBindingsModule module,
      AppCompatActivity activity, ProfileNavigator profileNavigator,
      AndroidMviConnector<MviIntent, MviViewState> connector, Function1<String, MviIntent> mapper,
      SportNavigator sportNavigator, MovieNavigator movieNavigator,
      ShowNavigator showNavigator, ReminderNavigator reminderNavigator,
      ShareNavigator shareNavigator, DeepLinkRouter deepLinkRouter, DialogHelper dialogHelper,
      StringHelper stringHelper, SettingsConfiguration settingsConfiguration,
      SettingsDependencies settingsDependencies, EventChainNode eventChainNode,
      ShareLauncher shareLauncher, Function0<Unit> callback) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRouter(activity, profileNavigator, connector, mapper, sportNavigator, movieNavigator, showNavigator, reminderNavigator, shareNavigator, deepLinkRouter, dialogHelper, stringHelper, settingsConfiguration, settingsDependencies, eventChainNode, shareLauncher, callback));
  }

  @Override
  public SideEffectHandler get() {
    // Arguments are evaluated left to right, so providers are asked in field order from
    // activityProvider to callbackProvider. An exception from one provider leaves the later ones
    // unasked and createRouter uncalled.
    return providePresenter(module, activityProvider.get(), externalWebViewNavigatorProvider.get(), mviCycleFacadeProvider.get(), loadPageMviIntentFactoryProvider.get(), routerProvider.get(), identityNavigatorProvider.get(), inboxNavigatorProvider.get(), routeProvider.get(), tabProvider.get(), deepLinkProvider.get(), dialogHelperProvider.get(), stringHelperProvider.get(), injectionProvider.get(), settingsProvider.get(), courierProvider.get(), shareHelperProvider.get(), callbackProvider.get());
  }
}
