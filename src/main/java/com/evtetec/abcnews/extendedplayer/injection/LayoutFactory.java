/*
 * Builds EntityLayoutDependencies from the application, activity, LayoutFragment, several
 * subcomponents, deep-link routing, personalization, three theme configurations, the event chain
 * and a back-stack monitor. The constructor and create only store providers. get() resolves each
 * provider in field order and passes the values to the static proxy, which calls the module and
 * rejects a null result. The same argument order is repeated in the constructor, create, the proxy
 * and get(), so any added or reordered dependency has to be changed the same way in all four
 * places.
 */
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
 * LayoutModule.createLayoutComponent. Go by the declared types when rewiring: cardSubcomponentProvider
 * supplies CardsComponent, fragmentFactorySubcomponentProvider ActivitySubcomponent.
 */
public final class LayoutFactory implements Factory<EntityLayoutDependencies> {
   /**
    * Module whose createLayoutComponent does the actual assembly. It is fixed at construction and
    * used by every get() call.
    */
   private final LayoutModule module;

   private final javax.inject.Provider<Application> applicationProvider;

   private final javax.inject.Provider<AppCompatActivity> activityProvider;

   private final javax.inject.Provider<LayoutFragment> fragmentProvider;

   private final javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider;

   /**
    * Named for telemetry, but typed and passed as AppSubcomponent, the fifth argument, right after
    * serviceSubcomponent.
    */
   private final javax.inject.Provider<AppSubcomponent> telemetrySubcomponentProvider;

   private final javax.inject.Provider<CardsComponent> cardSubcomponentProvider;

   private final javax.inject.Provider<ShareApplicationData> shareApplicationDataProvider;

   private final javax.inject.Provider<DeepLinkRouter> deepLinkProvider;

   private final javax.inject.Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;

   private final javax.inject.Provider<PersonalizationComponent> personalizationSubcomponentProvider;

   /**
    * personalizationSubcomponentProvider yields the PersonalizationComponent (argument 10), and
    * this provider yields the ActionLabeler (argument 11). They are separate inputs and go in that
    * order.
    */
   private final javax.inject.Provider<ActionLabeler> personalizationProvider;

   /**
    * themeProvider, layoutThemeProvider and customThemeProvider carry three distinct configuration
    * types in argument slots 12 to 14. Because the types differ, the compiler rejects a swap among
    * them.
    */
   private final javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider;

   private final javax.inject.Provider<LayoutThemeConfiguration> layoutThemeProvider;

   private final javax.inject.Provider<CustomThemeConfiguration> customThemeProvider;

   private final javax.inject.Provider<EventChainNode> courierProvider;

   /**
    * Last of the sixteen values. createLayoutComponent receives it as its final argument, after
    * the EventChainNode.
    */
   private final javax.inject.Provider<ActivityBackStackMonitor> backStackMonitorProvider;

   /**
    * Only stores references. No provider is called here, so a missing dependency only shows up
    * when get() runs.
    */
   public LayoutFactory(LayoutModule module,
       javax.inject.Provider<Application> applicationProvider,
       javax.inject.Provider<AppCompatActivity> activityProvider,
       javax.inject.Provider<LayoutFragment> fragmentProvider,
       javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider,
       javax.inject.Provider<AppSubcomponent> telemetrySubcomponentProvider,
       javax.inject.Provider<CardsComponent> cardSubcomponentProvider,
       javax.inject.Provider<ShareApplicationData> shareApplicationDataProvider,
       javax.inject.Provider<DeepLinkRouter> deepLinkProvider,
       javax.inject.Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
       javax.inject.Provider<PersonalizationComponent> personalizationSubcomponentProvider,
       javax.inject.Provider<ActionLabeler> personalizationProvider,
       javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider,
       javax.inject.Provider<LayoutThemeConfiguration> layoutThemeProvider,
       javax.inject.Provider<CustomThemeConfiguration> customThemeProvider,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<ActivityBackStackMonitor> backStackMonitorProvider) {
     this.module = module;

     this.applicationProvider = applicationProvider;

     this.activityProvider = activityProvider;

     this.fragmentProvider = fragmentProvider;

     this.serviceSubcomponentProvider = serviceSubcomponentProvider;

     this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;

     this.cardSubcomponentProvider = cardSubcomponentProvider;

     this.shareApplicationDataProvider = shareApplicationDataProvider;

     this.deepLinkProvider = deepLinkProvider;

     this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;

     this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;

     this.personalizationProvider = personalizationProvider;

     this.themeProvider = themeProvider;

     this.layoutThemeProvider = layoutThemeProvider;

     this.customThemeProvider = customThemeProvider;

     this.courierProvider = courierProvider;

     this.backStackMonitorProvider = backStackMonitorProvider;
   }

   /**
    * Static creation method with the same seventeen parameters as the constructor, module first.
    * It adds no checks.
    */
   public static LayoutFactory create(LayoutModule module,
       javax.inject.Provider<Application> applicationProvider,
       javax.inject.Provider<AppCompatActivity> activityProvider,
       javax.inject.Provider<LayoutFragment> fragmentProvider,
       javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider,
       javax.inject.Provider<AppSubcomponent> telemetrySubcomponentProvider,
       javax.inject.Provider<CardsComponent> cardSubcomponentProvider,
       javax.inject.Provider<ShareApplicationData> shareApplicationDataProvider,
       javax.inject.Provider<DeepLinkRouter> deepLinkProvider,
       javax.inject.Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
       javax.inject.Provider<PersonalizationComponent> personalizationSubcomponentProvider,
       javax.inject.Provider<ActionLabeler> personalizationProvider,
       javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider,
       javax.inject.Provider<LayoutThemeConfiguration> layoutThemeProvider,
       javax.inject.Provider<CustomThemeConfiguration> customThemeProvider,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<ActivityBackStackMonitor> backStackMonitorProvider) {
     return new LayoutFactory(module, applicationProvider, activityProvider, fragmentProvider, serviceSubcomponentProvider, telemetrySubcomponentProvider, cardSubcomponentProvider, shareApplicationDataProvider, deepLinkProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, personalizationProvider, themeProvider, layoutThemeProvider, customThemeProvider, courierProvider, backStackMonitorProvider);
   }

   /**
    * Direct path for callers already holding the sixteen values. Each one is forwarded unchanged,
    * in the order of createLayoutComponent's parameters.
    */
   public static EntityLayoutDependencies proxyProvideLayout(LayoutModule instance,
       Application application, AppCompatActivity activity, LayoutFragment fragment,
       ServiceSubcomponent serviceSubcomponent, AppSubcomponent telemetrySubcomponent, CardsComponent cardSubcomponent,
       ShareApplicationData shareApplicationData, DeepLinkRouter deepLink,
       ActivitySubcomponent fragmentFactorySubcomponent, PersonalizationComponent personalizationSubcomponent,
       ActionLabeler personalization, CuentoApplicationThemeConfiguration theme,
       LayoutThemeConfiguration layoutTheme, CustomThemeConfiguration customTheme,
       EventChainNode courier, ActivityBackStackMonitor backStackMonitor) {
     // If createLayoutComponent returns null, checkNotNullFromProvides throws NullPointerException
     // rather than letting the null reach an injection site.
     return Preconditions.checkNotNullFromProvides(instance.createLayoutComponent(application, activity, fragment, serviceSubcomponent, telemetrySubcomponent, cardSubcomponent, shareApplicationData, deepLink, fragmentFactorySubcomponent, personalizationSubcomponent, personalization, theme, layoutTheme, customTheme, courier, backStackMonitor));
   }

  @Override
   public EntityLayoutDependencies get() {
     // Resolves all sixteen providers left to right, in Java's argument evaluation order, before
     // the module runs. Nothing is cached, so each call re-invokes createLayoutComponent, and an
     // exception from one provider stops the later ones from being queried.
     return proxyProvideLayout(module, applicationProvider.get(), activityProvider.get(), fragmentProvider.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), cardSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), personalizationProvider.get(), themeProvider.get(), layoutThemeProvider.get(), customThemeProvider.get(), courierProvider.get(), backStackMonitorProvider.get());
   }
}
