package com.evtetec.abcnews.extendedplayer.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CardsComponent;
import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Assembles EntityLayoutDependencies from sixteen provided values through
 * LayoutModule.createLayoutComponent. Go by the declared types when rewiring: lifecycleProvider
 * supplies CardsComponent, notificationsProvider ActivitySubcomponent, toolbarProvider
 * ShareApplicationData, telemetryProvider ActivityBackStackMonitor.
 */
public final class LayoutFactory implements Factory<EntityLayoutDependencies> {
   private final LayoutModule module;

   private final javax.inject.Provider<Application> applicationProvider;

   /**
    * The activity is resolved on every get(), so each layout receives whichever AppCompatActivity
    * the provider returns at that time.
    */
   private final javax.inject.Provider<AppCompatActivity> activityProvider;

   private final javax.inject.Provider<LayoutFragment> layoutConfigProvider;

   private final javax.inject.Provider<ServiceSubcomponent> settingsProvider;

   private final javax.inject.Provider<AppSubcomponent> appConfigProvider;

   private final javax.inject.Provider<CardsComponent> lifecycleProvider;

   private final javax.inject.Provider<ShareApplicationData> toolbarProvider;

   private final javax.inject.Provider<DeepLinkRouter> deepLinkProvider;

   private final javax.inject.Provider<ActivitySubcomponent> notificationsProvider;

   /**
    * Personalization arrives as two separate inputs: the PersonalizationComponent here and the
    * ActionLabeler below, which is the type PersonalizationFactory produces.
    */
   private final javax.inject.Provider<PersonalizationComponent> personalizationRepositoryProvider;

   private final javax.inject.Provider<ActionLabeler> personalizationProvider;

   /**
    * Three theme configurations are passed separately: the application theme, the layout theme and
    * the custom overlay, in that order.
    */
   private final javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider;

   private final javax.inject.Provider<LayoutThemeConfiguration> layoutThemeProvider;

   private final javax.inject.Provider<CustomThemeConfiguration> themeOverlayProvider;

   private final javax.inject.Provider<EventChainNode> courierProvider;

   private final javax.inject.Provider<ActivityBackStackMonitor> telemetryProvider;

   public LayoutFactory(LayoutModule module,
       javax.inject.Provider<Application> applicationProvider,
       javax.inject.Provider<AppCompatActivity> activityProvider,
       javax.inject.Provider<LayoutFragment> layoutConfigProvider,
       javax.inject.Provider<ServiceSubcomponent> settingsProvider,
       javax.inject.Provider<AppSubcomponent> appConfigProvider,
       javax.inject.Provider<CardsComponent> lifecycleProvider,
       javax.inject.Provider<ShareApplicationData> toolbarProvider,
       javax.inject.Provider<DeepLinkRouter> deepLinkProvider,
       javax.inject.Provider<ActivitySubcomponent> notificationsProvider,
       javax.inject.Provider<PersonalizationComponent> personalizationRepositoryProvider,
       javax.inject.Provider<ActionLabeler> personalizationProvider,
       javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider,
       javax.inject.Provider<LayoutThemeConfiguration> layoutThemeProvider,
       javax.inject.Provider<CustomThemeConfiguration> themeOverlayProvider,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<ActivityBackStackMonitor> telemetryProvider) {
     this.module = module;

     this.applicationProvider = applicationProvider;

     this.activityProvider = activityProvider;

     this.layoutConfigProvider = layoutConfigProvider;

     this.settingsProvider = settingsProvider;

     this.appConfigProvider = appConfigProvider;

     this.lifecycleProvider = lifecycleProvider;

     this.toolbarProvider = toolbarProvider;

     this.deepLinkProvider = deepLinkProvider;

     this.notificationsProvider = notificationsProvider;

     this.personalizationRepositoryProvider = personalizationRepositoryProvider;

     this.personalizationProvider = personalizationProvider;

     this.themeProvider = themeProvider;

     this.layoutThemeProvider = layoutThemeProvider;

     this.themeOverlayProvider = themeOverlayProvider;

     this.courierProvider = courierProvider;

     this.telemetryProvider = telemetryProvider;
   }

   /**
    * Same seventeen arguments, in the same order as the constructor.
    */
   public static LayoutFactory create(LayoutModule module,
       javax.inject.Provider<Application> applicationProvider,
       javax.inject.Provider<AppCompatActivity> activityProvider,
       javax.inject.Provider<LayoutFragment> layoutConfigProvider,
       javax.inject.Provider<ServiceSubcomponent> settingsProvider,
       javax.inject.Provider<AppSubcomponent> appConfigProvider,
       javax.inject.Provider<CardsComponent> lifecycleProvider,
       javax.inject.Provider<ShareApplicationData> toolbarProvider,
       javax.inject.Provider<DeepLinkRouter> deepLinkProvider,
       javax.inject.Provider<ActivitySubcomponent> notificationsProvider,
       javax.inject.Provider<PersonalizationComponent> personalizationRepositoryProvider,
       javax.inject.Provider<ActionLabeler> personalizationProvider,
       javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider,
       javax.inject.Provider<LayoutThemeConfiguration> layoutThemeProvider,
       javax.inject.Provider<CustomThemeConfiguration> themeOverlayProvider,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<ActivityBackStackMonitor> telemetryProvider) {
     return new LayoutFactory(module, applicationProvider, activityProvider, layoutConfigProvider, settingsProvider, appConfigProvider, lifecycleProvider, toolbarProvider, deepLinkProvider, notificationsProvider, personalizationRepositoryProvider, personalizationProvider, themeProvider, layoutThemeProvider, themeOverlayProvider, courierProvider, telemetryProvider);
   }

   /**
    * Takes resolved values so createLayoutComponent can be called directly. The parameter order
    * mirrors that method's parameter order.
    */
   public static EntityLayoutDependencies proxyProvideLayout(LayoutModule instance,
       Application application, AppCompatActivity activity, LayoutFragment layoutConfig,
       ServiceSubcomponent settings, AppSubcomponent appConfig, CardsComponent lifecycle,
       ShareApplicationData toolbar, DeepLinkRouter deepLink,
       ActivitySubcomponent notifications, PersonalizationComponent personalizationRepository,
       ActionLabeler personalization, CuentoApplicationThemeConfiguration theme,
       LayoutThemeConfiguration layoutTheme, CustomThemeConfiguration themeOverlay,
       EventChainNode courier, ActivityBackStackMonitor telemetry) {
     // The result passes through Preconditions.e before it is returned.
     return Preconditions.checkNotNullFromProvides(instance.createLayoutComponent(application, activity, layoutConfig, settings, appConfig, lifecycle, toolbar, deepLink, notifications, personalizationRepository, personalization, theme, layoutTheme, themeOverlay, courier, telemetry));
   }

  @Override
   public EntityLayoutDependencies get() {
     // The providers are queried left to right, application first and telemetry last. Each get()
     // repeats all sixteen lookups and makes a new createLayoutComponent call, because no result
     // is cached here.
     return proxyProvideLayout(module, applicationProvider.get(), activityProvider.get(), layoutConfigProvider.get(), settingsProvider.get(), appConfigProvider.get(), lifecycleProvider.get(), toolbarProvider.get(), deepLinkProvider.get(), notificationsProvider.get(), personalizationRepositoryProvider.get(), personalizationProvider.get(), themeProvider.get(), layoutThemeProvider.get(), themeOverlayProvider.get(), courierProvider.get(), telemetryProvider.get());
   }
}
