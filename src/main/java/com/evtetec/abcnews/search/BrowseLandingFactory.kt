/*
 * Builds the objects a component feed screen needs. createListFactory makes a list renderer with
 * fixed spacing. createViewDependencies combines that renderer with the theme, action sink and
 * fragment lifecycle into Compose view dependencies. createComponentFeed takes repositories and
 * factories from the passed subcomponents and combines them with those view dependencies into one
 * ComponentFeedDependencies. Because each result is an argument to the next, the three methods are
 * called in that order, and the class keeps no state of its own between calls.
 */
package com.evtetec.abcnews.search

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.componentFeedArguments
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.personalization.CardPersonalization
import com.evtetec.prism.cards.compose.ComponentActionSink
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.solrotix.model.toolbar.ShareApplicationData

class BrowseLandingFactory {

    /**
     * prismLayoutConfiguration is passed through unchanged as the layout provider. Each call
     * builds a new spacing configuration and a new list factory.
     */
    fun createListFactory(
        prismLayoutConfiguration: PrismLayoutConfiguration
    ): ListRenderer {

        // The vertical set uses 20dp start, end and bottom margins and 16dp between cards. The
        // horizontal set uses 120dp start and end margins, a 24dp bottom margin and 24dp between
        // cards.
        val spacing = PrismListItemSpacingConfiguration(
            verticalSpacing = PrismListItemSpacingConfiguration.Spacing(
                margin = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp),
                cards = 16.dp
            ),
            horizontalSpacing = PrismListItemSpacingConfiguration.Spacing(
                margin = PaddingValues(start = 120.dp, end = 120.dp, bottom = 24.dp),
                cards = 24.dp
            )
        )

        // The decorator's lambda returns spacing.verticalSpacing() every time it is invoked, so
        // the container decorator gets the vertical set and never the horizontal one.
        return DefaultTopLevelListFactory(
            layoutProvider = prismLayoutConfiguration,
            spacingConfiguration = spacing,
            containerDecorator = TopLevelContainerDecorator(
                spacing = { spacing.verticalSpacing() }
            )
        )
    }

    /**
     * Most arguments are relayed, and several under another name. The view model provider comes
     * from the AppSubcomponent passed as telemetrySubcomponent. The ad repository comes from the
     * PreferencesSubcomponent passed as adSubcomponent. The user session repository comes from the
     * ComponentFeedSubcomponent passed as userSessionSubcomponent.
     */
    fun createComponentFeed(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        adSubcomponent: PreferencesSubcomponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: CardPersonalization.Factory,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        courier: EventChainNode,
        viewDependencies: ComponentFeedViewDependencies,
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so this must run only after the fragment's arguments are set.
        val bundle = fragment.requireArguments()
        val args = componentFeedArguments(bundle)
        val viewModelProvider = telemetrySubcomponent.viewModelProvider
        val feedFactory = serviceSubcomponent.feedFactory
        val entitlementRepository = serviceSubcomponent.entitlementRepository
        // This repository is the only one built here rather than taken from a subcomponent. It is
        // created anew on each call, from contentUriFactory and the same entitlement repository
        // passed on as entitlementRepository.
        val overflowFeedRepository = OverflowComponentFeedRepository(
            contentUriFactory,
            serviceSubcomponent.entitlementRepository
        )
        // This metadata repository comes from the service subcomponent. The personalization
        // metadata repository on the next line comes from the personalization component, and the
        // two are passed under separate names.
        val metadataRepository = serviceSubcomponent.metadataRepository
        val personalizationMetadataRepository = personalizationSubcomponent.metadataRepository
        // Bookmark, follow, player, content, progress, download and history repositories all come
        // from the personalization component.
        val bookmarkRepository = personalizationSubcomponent.bookmarkRepository
        val followPersonalizationRepository = personalizationSubcomponent.followRepository
        val playerRepository = personalizationSubcomponent.playerRepository
        val contentRepository = personalizationSubcomponent.contentRepository
        val progressRepository = personalizationSubcomponent.progressRepository
        val downloadPersonalizationRepository = personalizationSubcomponent.downloadRepository
        val historyRepository = personalizationSubcomponent.historyRepository
        // The downloads store comes from the service subcomponent and is separate from the
        // personalization download repository above. Both are passed on.
        val downloadStoreRepository = serviceSubcomponent.downloadsStore
        // The filter, sort and view menu fragment factories all come from the ActivitySubcomponent
        // passed as fragmentFactorySubcomponent.
        val filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory
        val sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory
        val viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory
        val adRepository = adSubcomponent.adRepository
        val userSessionRepository = userSessionSubcomponent.userSessionRepository

        // The page size is fixed at 50. courier is passed as the feed telemetry, deepLinkFactory
        // as the deep link handler, and defaultPersonalizationFactory as the state key binder.
        return ComponentFeedDependencies(
            application = application,
            componentActivity = activity,
            fragment = fragment,
            componentFeedArgs = args,
            feedFactory = feedFactory,
            pageSize = 50,
            componentConfigurationContext = componentConfigurationContext,
            metadataRepository = metadataRepository,
            composeViewDependencies = viewDependencies,
            componentFeedTelemetry = courier,
            viewModelProvider = viewModelProvider,
            shareApplicationData = shareApplicationData,
            entitlementRepository = entitlementRepository,
            userSessionRepository = userSessionRepository,
            onChangingExistingDownloadedContent = { /* ignored */ },
            componentFeedConfiguration = componentFeedConfiguration,
            deepLinkHandler = deepLinkFactory,
            personalizationMetadataRepository = personalizationMetadataRepository,
            stateKeyBinder = defaultPersonalizationFactory,
            bookmarkRepository = bookmarkRepository,
            followPersonalizationRepository = followPersonalizationRepository,
            playerRepository = playerRepository,
            downloadPersonalizationRepository = downloadPersonalizationRepository,
            contentRepository = contentRepository,
            progressRepository = progressRepository,
            historyRepository = historyRepository,
            filterMenuFragmentFactory = filterMenuFragmentFactory,
            sortMenuFragmentFactory = sortMenuFragmentFactory,
            viewMenuFragmentFactory = viewMenuFragmentFactory,
            overflowFeedRepository = overflowFeedRepository,
            adRepository = adRepository,
            downloadStoreRepository = downloadStoreRepository,
        )
    }

    /**
     * The result is always the Compose variant of ComponentFeedViewDependencies. listFactory is
     * normally the renderer from createListFactory.
     */
    fun createViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: ComponentActionSink,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration
    ): ComponentFeedViewDependencies {
        // The action handler is taken from the service subcomponent, while the action sink and
        // interceptor come from the caller.
        val componentActionHandler = serviceSubcomponent.componentActionHandler
        // componentToComposeRender is passed as the action interceptor. The personalized message
        // lambda forwards each action and lifecycle to the labeler unchanged. The fragment's
        // lifecycle and child fragment manager are read here, and androidx throws
        // IllegalStateException for childFragmentManager before the fragment is attached, so this
        // must be called after attachment.
        return ComponentFeedViewDependencies.ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customThemeConfiguration = customTheme,
            themeConfiguration = themeConfiguration,
            listFactory = listFactory,
            componentActionSink = componentActionSink,
            componentActionIntercepter = componentToComposeRender,
            personalizedMessage = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            lifecycleOwner = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            componentActionHandler = componentActionHandler
        )
    }
}
