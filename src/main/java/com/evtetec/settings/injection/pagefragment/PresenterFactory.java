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

/**
 * Builds the SideEffectHandler through createRouter from seventeen inputs. They are the activity,
 * five navigators, the MVI connector and String-to-MviIntent mapper, the deep link router,
 * helpers, both settings objects, the EventChainNode, the ShareLauncher and the Function0<Unit>
 * callback.
 */
public final class PresenterFactory implements Factory<SideEffectHandler> {
  private final PageFragmentBindingsModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ProfileNavigator> navigatorProvider;

  private final Provider<AndroidMviConnector<MviIntent, MviViewState>> presenterProvider;

  private final Provider<Function1<String, MviIntent>> stateFactoryProvider;

  private final Provider<SportNavigator> routerProvider;

  private final Provider<MovieNavigator> transitionProvider;

  private final Provider<ShowNavigator> navigationEventProvider;

  private final Provider<ReminderNavigator> routeProvider;

  private final Provider<ShareNavigator> tabProvider;

  private final Provider<DeepLinkRouter> deepLinkProvider;

  private final Provider<DialogHelper> activityHelperProvider;

  private final Provider<StringHelper> appHelperProvider;

  private final Provider<SettingsConfiguration> injectionProvider;

  private final Provider<SettingsDependencies> settingsProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<ShareLauncher> helperProvider;

  private final Provider<Function0<Unit>> callbackProvider;

  /**
   * Field names do not follow their types. presenterProvider holds the connector and
   * stateFactoryProvider the mapper. routerProvider, transitionProvider, navigationEventProvider,
   * routeProvider and tabProvider hold the Sport, Movie, Show, Reminder and Share navigators.
   * courierProvider holds the EventChainNode. Match fields by type, not by name.
   */
  public PresenterFactory(PageFragmentBindingsModule module, Provider<AppCompatActivity> activityProvider,
      Provider<ProfileNavigator> navigatorProvider,
      Provider<AndroidMviConnector<MviIntent, MviViewState>> presenterProvider,
      Provider<Function1<String, MviIntent>> stateFactoryProvider, Provider<SportNavigator> routerProvider,
      Provider<MovieNavigator> transitionProvider, Provider<ShowNavigator> navigationEventProvider,
      Provider<ReminderNavigator> routeProvider, Provider<ShareNavigator> tabProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<DialogHelper> activityHelperProvider,
      Provider<StringHelper> appHelperProvider, Provider<SettingsConfiguration> injectionProvider,
      Provider<SettingsDependencies> settingsProvider, Provider<EventChainNode> courierProvider,
      Provider<ShareLauncher> helperProvider, Provider<Function0<Unit>> callbackProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.routerProvider = routerProvider;
    this.transitionProvider = transitionProvider;
    this.navigationEventProvider = navigationEventProvider;
    this.routeProvider = routeProvider;
    this.tabProvider = tabProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.appHelperProvider = appHelperProvider;
    this.injectionProvider = injectionProvider;
    this.settingsProvider = settingsProvider;
    this.courierProvider = courierProvider;
    this.helperProvider = helperProvider;
    this.callbackProvider = callbackProvider;
  }

  public static PresenterFactory create(PageFragmentBindingsModule module,
      Provider<AppCompatActivity> activityProvider, Provider<ProfileNavigator> navigatorProvider,
      Provider<AndroidMviConnector<MviIntent, MviViewState>> presenterProvider,
      Provider<Function1<String, MviIntent>> stateFactoryProvider, Provider<SportNavigator> routerProvider,
      Provider<MovieNavigator> transitionProvider, Provider<ShowNavigator> navigationEventProvider,
      Provider<ReminderNavigator> routeProvider, Provider<ShareNavigator> tabProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<DialogHelper> activityHelperProvider,
      Provider<StringHelper> appHelperProvider, Provider<SettingsConfiguration> injectionProvider,
      Provider<SettingsDependencies> settingsProvider, Provider<EventChainNode> courierProvider,
      Provider<ShareLauncher> helperProvider, Provider<Function0<Unit>> callbackProvider) {
    return new PresenterFactory(module, activityProvider, navigatorProvider, presenterProvider, stateFactoryProvider, routerProvider, transitionProvider, navigationEventProvider, routeProvider, tabProvider, deepLinkProvider, activityHelperProvider, appHelperProvider, injectionProvider, settingsProvider, courierProvider, helperProvider, callbackProvider);
  }

  /**
   * Parameters are passed to createRouter in exactly this order. Adding or removing an input means
   * changing the fields, the constructor, create, this method and get() together.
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
    // All seventeen providers are asked on every get(), left to right in declaration order, before
    // createRouter runs. Any side effects of those providers happen in this order, every time.
    return providePresenter(module, activityProvider.get(), navigatorProvider.get(), presenterProvider.get(), stateFactoryProvider.get(), routerProvider.get(), transitionProvider.get(), navigationEventProvider.get(), routeProvider.get(), tabProvider.get(), deepLinkProvider.get(), activityHelperProvider.get(), appHelperProvider.get(), injectionProvider.get(), settingsProvider.get(), courierProvider.get(), helperProvider.get(), callbackProvider.get());
  }
}
