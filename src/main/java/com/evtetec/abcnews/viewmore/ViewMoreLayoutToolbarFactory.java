/*
 * Assembles the view-more screen's EntityLayoutDependencies by handing twelve inputs to
 * ViewMoreModule.provideViewMoreDependencies. These are the Application and the ViewMoreActivity,
 * the service, app, activity, cast and personalization components, and the share data and
 * deep-link router. The rest are an ActionLabeler, a back-stack monitor and the compose view
 * dependencies. Two inputs have the types other view-more factories supply: ActionLabeler from
 * PersonalizationFactory and EntityLayoutComposeViewDependencies from ViewMoreLayoutFactory. get
 * resolves all twelve Providers in declaration order on every call and caches nothing. A null from
 * the module throws NullPointerException.
 */
package com.evtetec.abcnews.viewmore;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMoreLayoutToolbarFactory implements Factory<EntityLayoutDependencies> {
  private final ViewMoreModule module;

  private final Provider<Application> application;

  private final Provider<ViewMoreActivity> viewMoreActivity;

  private final Provider<ServiceSubcomponent> serviceSubcomponent;

  private final Provider<AppSubcomponent> appSubcomponent;

  private final Provider<ActivitySubcomponent> activitySubcomponent;

  private final Provider<PersonalizationComponent> personalizationComponent;

  private final Provider<CastComponent> castComponent;

  private final Provider<ShareApplicationData> shareApplicationData;

  private final Provider<DeepLinkRouter> deepLinkRouter;

  /**
   * Requested again on every get, so each set of layout dependencies receives whatever the
   * ActionLabeler binding yields for that request.
   */
  private final Provider<ActionLabeler> actionLabeler;

  private final Provider<ActivityBackStackMonitor> activityBackStackMonitor;

  /**
   * Requested last in get, after the other eleven Providers have resolved.
   */
  private final Provider<EntityLayoutComposeViewDependencies> composeViewDependencies;

  /**
   * Each Provider is stored unresolved, so creating this factory builds none of the screen's
   * dependencies; they are built only when get runs.
   */
  public ViewMoreLayoutToolbarFactory(ViewMoreModule module,
      Provider<Application> application,
      Provider<ViewMoreActivity> viewMoreActivity,
      Provider<ServiceSubcomponent> serviceSubcomponent,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<ActivitySubcomponent> activitySubcomponent,
      Provider<PersonalizationComponent> personalizationComponent,
      Provider<CastComponent> castComponent,
      Provider<ShareApplicationData> shareApplicationData,
      Provider<DeepLinkRouter> deepLinkRouter,
      Provider<ActionLabeler> actionLabeler,
      Provider<ActivityBackStackMonitor> activityBackStackMonitor,
      Provider<EntityLayoutComposeViewDependencies> composeViewDependencies) {
    this.module = module;
    this.application = application;
    this.viewMoreActivity = viewMoreActivity;
    this.serviceSubcomponent = serviceSubcomponent;
    this.appSubcomponent = appSubcomponent;
    this.activitySubcomponent = activitySubcomponent;
    this.personalizationComponent = personalizationComponent;
    this.castComponent = castComponent;
    this.shareApplicationData = shareApplicationData;
    this.deepLinkRouter = deepLinkRouter;
    this.actionLabeler = actionLabeler;
    this.activityBackStackMonitor = activityBackStackMonitor;
    this.composeViewDependencies = composeViewDependencies;
  }

  /**
   * Takes the same arguments in the same order as the constructor, so a component can create the
   * factory through a static call.
   */
  public static ViewMoreLayoutToolbarFactory create(ViewMoreModule module,
      Provider<Application> application,
      Provider<ViewMoreActivity> viewMoreActivity,
      Provider<ServiceSubcomponent> serviceSubcomponent,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<ActivitySubcomponent> activitySubcomponent,
      Provider<PersonalizationComponent> personalizationComponent,
      Provider<CastComponent> castComponent,
      Provider<ShareApplicationData> shareApplicationData,
      Provider<DeepLinkRouter> deepLinkRouter,
      Provider<ActionLabeler> actionLabeler,
      Provider<ActivityBackStackMonitor> activityBackStackMonitor,
      Provider<EntityLayoutComposeViewDependencies> composeViewDependencies) {
    return new ViewMoreLayoutToolbarFactory(module, application, viewMoreActivity,
        serviceSubcomponent, appSubcomponent, activitySubcomponent, personalizationComponent,
        castComponent, shareApplicationData, deepLinkRouter, actionLabeler, activityBackStackMonitor,
        composeViewDependencies);
  }

  /**
   * Static form for callers that have already resolved the twelve inputs; it forwards them
   * unchanged in the same order and adds only the null check on the result.
   */
  public static EntityLayoutDependencies provideViewMoreLayout(ViewMoreModule instance,
      Application application, ViewMoreActivity viewMoreActivity,
      ServiceSubcomponent serviceSubcomponent, AppSubcomponent appSubcomponent,
      ActivitySubcomponent activitySubcomponent,
      PersonalizationComponent personalizationComponent, CastComponent castComponent,
      ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter,
      ActionLabeler actionLabeler, ActivityBackStackMonitor activityBackStackMonitor,
      EntityLayoutComposeViewDependencies composeViewDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewMoreDependencies(application, viewMoreActivity,
        serviceSubcomponent, appSubcomponent, activitySubcomponent, personalizationComponent,
        castComponent, shareApplicationData, deepLinkRouter, actionLabeler, activityBackStackMonitor,
        composeViewDependencies));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Java evaluates arguments left to right, so application is resolved first and
    // composeViewDependencies last. If any Provider throws, the later ones are not resolved and
    // the module is not called. For example, a failing deepLinkRouter Provider leaves
    // actionLabeler, activityBackStackMonitor and composeViewDependencies unrequested.
    return provideViewMoreLayout(module, application.get(), viewMoreActivity.get(),
        serviceSubcomponent.get(), appSubcomponent.get(), activitySubcomponent.get(),
        personalizationComponent.get(), castComponent.get(), shareApplicationData.get(),
        deepLinkRouter.get(), actionLabeler.get(), activityBackStackMonitor.get(),
        composeViewDependencies.get());
  }
}
