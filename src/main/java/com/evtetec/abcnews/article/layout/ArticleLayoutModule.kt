/*
 * Dagger bindings for the article detail screen, centred on provideEntityLayoutHandler, which
 * gathers app, telemetry, personalization, cast and service dependencies into one
 * EntityLayoutDependencies. It reads the layout arguments from the ArticleEntityActivity's intent
 * extras and derives from them the article id that telemetry references are keyed on. The other
 * providers feed it: the ActionLabeler behind its personalization messages, the compose view
 * dependencies, and the layout configuration with its menu popup item. Separate bindings supply
 * the article card colour and text style providers and the inline-video-muted flag, read from the
 * same intent.
 */
package com.evtetec.abcnews.article.layout

import dagger.Module
import dagger.Provides

import android.app.Application
import android.content.SharedPreferences
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.cuento.compose.abcnews.helper.AbcArticleComposableColorProvider
import com.evtetec.cuento.compose.abcnews.helper.AbcArticleComposableTextStyleProvider
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.article.ArticleEntityActivity
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.telemetry.LayoutReferenceResolver
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.ViewIds
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.extension.castOrNullKClass
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.model.article.Article2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

@Module
class ArticleLayoutModule {

  @Provides
  fun provideEntityLayoutHandler(
    application: Application,
    activity: ArticleEntityActivity,
    serviceSubcomponent: ServiceSubcomponent,
    telemetrySubcomponent: AppSubcomponent,
    fragmentFactorySubcomponent: ActivitySubcomponent,
    personalizationSubcomponent: PersonalizationComponent,
    castSubcomponent: CastComponent,
    deepLinkFactory: DeepLinkRouter,
    shareApplicationData: ShareApplicationData,
    personalizationMessaging: ActionLabeler,
    sharedPreferences: SharedPreferences?,
    entityLayoutConfiguration: EntityLayoutConfiguration,
    backStackMonitor: ActivityBackStackMonitor,
    composeViewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
  ): EntityLayoutDependencies {
    // requireNotNull throws IllegalArgumentException when the activity was started without extras,
    // so no layout dependencies are built without arguments.
    val layoutIdentifier = requireNotNull(activity.intent.extras).toEntityLayoutArguments()
    // Only an IdLayoutIdentifier carries an id here. For any other identifier kind the chain
    // yields null and articleId falls back to an empty string. The value is read once and captured
    // by the reference resolver lambda below.
    val articleId = layoutIdentifier.layoutIdentifier.castOrNullKClass(LayoutIdentifier.IdLayoutIdentifier::class)?.id ?: ""

    // The activity serves as both activity and ViewModelStoreOwner, so the layout's view models
    // live as long as the article activity. The telemetry reference source does not depend on the
    // layout it is given: with articleId "123", every layout resolves to
    // TypedReference(Article2::class.java, "123"). The nullable SharedPreferences is forwarded as
    // is.
    return EntityLayoutDependencies(
      application = application,
      activity = activity,
      viewModelStoreOwner = activity,
      arguments = layoutIdentifier,

      // Cuento app services
      courier = telemetrySubcomponent.courier,
      breadCrumber = telemetrySubcomponent.viewModelProvider,
      repository = serviceSubcomponent.articleLayoutSource(),

      // Navigation
      shareApplicationData = shareApplicationData,
      deepLinkFactory = deepLinkFactory,

      // Layout
      configuration = entityLayoutConfiguration,
      homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),

      // Services
      bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
      followPersonalizationRepository = personalizationSubcomponent.followRepository,
      progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
      downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
      navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
      seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
      playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
      fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
      downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
      defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
      updateComponentDataWithContent = personalizationSubcomponent.mapper,
      entitlementRepository = serviceSubcomponent.entitlementProvider(),
      identityRepository = serviceSubcomponent.oneIdRepository(),
      personalizationMessageFunction = { action, lifecycle -> resolvePersonalizationMessage(personalizationMessaging, action, lifecycle) },
      castViewInflater = castSubcomponent.castTelemetry,

      sharedPreferences = sharedPreferences,

      viewDependencies = composeViewDependencies,
      layoutTelemetryContextContentReferenceSource = LayoutReferenceResolver { createArticleEntityKey(articleId, it) },
      backStackMonitor = backStackMonitor,
      toolbarHelper = ActivityToolbarHelper(activity)
    )
  }



  /**
   * Forwards to ActionLabeler.label and returns its possibly null label unchanged.
   */
  private fun resolvePersonalizationMessage(
    actionLabeler: ActionLabeler,
    action: ContentAction,
    lifecycle: Lifecycle2
  ): String? {
    return actionLabeler.label(
      action,
      lifecycle
    )
  }

  /**
   * Builds the reference from the Article2 class and entityKey alone, so any Layout2 passed in
   * yields the same reference.
   */
  private fun createArticleEntityKey(
    entityKey: String,
    layout: Layout2,
  ): ModelReference.TypedReference<Article2> {
    return ModelReference.TypedReference(
      Article2::class.java,
      entityKey,
    )
  }

  /**
   * Supplies the ActionLabeler that provideEntityLayoutHandler wraps in its personalization
   * message function.
   */
  @Provides
  fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler {
    return PersonalizationMessageResolver(stringHelper)
  }
  /**
   * The fragment manager comes from the article activity, so the layout's composables share that
   * activity's support fragment manager.
   */
  @Provides
  fun provideComposeViewDependencies(
    activity: ArticleEntityActivity,
    applicationTheme: CuentoApplicationThemeConfiguration,
    customTheme: CustomThemeConfiguration,
    theme: LayoutThemeConfiguration
  ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
    return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
      applicationTheme = applicationTheme,
      themeConfiguration = theme,
      customThemeConfiguration = customTheme,
      fragmentManager = activity.supportFragmentManager
    )
  }

  @Provides
  fun provideEntityLayoutConfiguration(stringHelper: StringHelper): EntityLayoutConfiguration {
    // The single popup entry pairs the CoreResources.menuTitle string with ViewIds.menuItem as its
    // view id.
    return EntityLayoutConfiguration(
    entityPopupView = EntityPopupItem(stringHelper.getString(CoreResources.menuTitle), ViewIds.menuItem)
    )
  }

  /**
   * The article's card colours and text styles (copyright body text), for the optional providers
   * of the activity's ComposeComponents: the article feed's graph sits below that subcomponent, so
   * a binding there never reaches it.
   */
  @Provides
  fun provideCardColorProvider(): CardColorProvider = AbcArticleComposableColorProvider()

  /**
   * Counterpart of the colour provider above. Because the binding is unscoped, each request
   * creates a new AbcArticleComposableTextStyleProvider.
   */
  @Provides
  fun provideCardTextStyleProvider(): CardTextStyleProvider = AbcArticleComposableTextStyleProvider()

  /**
   * Reads from the activity's intent extras whether inline video should start muted.
   */
  @Provides
  fun isInlineVideoMuted(activity: ArticleEntityActivity): Boolean {
    // A null intent, null extras and a missing key all give false: getBoolean defaults to false
    // when the key is absent, and == true turns a null chain into false.
    return activity.intent?.extras?.getBoolean("ARGUMENT_INLINE_VIDEO_MUTED") == true
  }
}
