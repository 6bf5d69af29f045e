/*
 * Supplies the entity selection screen's objects through Dagger: a recycler layout applier, a
 * component catalog that renders entity selection items as interest toggle cards, an adaptor
 * factory, the select and deselect texts, and a state updater. createEntitySelectionComponent
 * gathers these provided objects, together with parts taken from the app, navigation and service
 * subcomponents, into one EntitySelectionDependencies. The catalog registration and the mapper
 * both key on EntitySelectionComponentDetail, so a component the mapper accepts has a layout
 * registered for its detail class. None of the providers carries a scope, so each request builds
 * new objects.
 */
package com.evtetec.abcnews.entityselection.injection

import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CardsComponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.entityselection.TagSelectionFilter
import com.evtetec.entityselection.data.ApplicationPreference
import com.evtetec.entityselection.data.EntitySelectionStateUpdater
import com.evtetec.entityselection.injection.EntitySelectionDependencies
import com.evtetec.entityselection.view.EntitySelectionConfiguration
import com.evtetec.entityselection.view.ToolbarTitle
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.EntitySelectionComponentDetail
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.pinwheel.createAdaptor
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismRecyclerLayoutApplier
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier
import com.evtetec.prism.ui.InterestToggleCard
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the entity selection screen.
 *
 */
@Module
class EntitySelectionModule {

    // region Pinwheel setup
    @Provides
    fun createLayoutManager(prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
                            prismLayoutConfiguration: PrismLayoutConfiguration): RecyclerLayoutApplier {
        // Each applier gets its own new RecycledViewPool, so recycled views are not shared with
        // appliers built by other calls.
        return PrismRecyclerLayoutApplier(prismItemDecoratorConfiguration,
                                          prismLayoutConfiguration,
                                          RecyclerView.RecycledViewPool())
    }

    /**
     * Registers the entity selection item layout, then combines it with the card repository rather
     * than returning it alone.
     */
    @Provides
    internal fun createCardCatalog(imageResourceIdProvider: ImageProvider,
                          subcomponent: CardsComponent,
                          stringHelper: StringHelper): ComponentCatalog {
        val builder = ComponentCatalog.ComponentCatalogBuilder()
        // The layout factory receives each inflated view as `it` and wraps it in a card through
        // createPrismView.
        builder.registerStandard(EntitySelectionComponentDetail::class.java,
                                 ComponentLayout(LayoutIds.entitySelectionItem) { createPrismView(stringHelper, it) })
        // The builder's registration is combined with the card repository from CardsComponent, so
        // the screen's catalog holds both.
        return ComponentCatalog.ChainedComponentCatalog(subcomponent.getCardRepository(),
                                          builder)
    }

    /**
     * The check is on the exact runtime class, so a subclass of EntitySelectionComponentDetail
     * also gets null.
     */
    @Provides
    fun createPinwheelMapper(): ComponentAdaptorFactory {
        // Only components whose detail is exactly an entity selection detail are mapped here
        return ComponentAdaptorFactory { component, adapter ->
            if (component.data.detail.javaClass != EntitySelectionComponentDetail::class.java) {
                // Null tells the caller this factory does not adapt the component.
                null
            } else {
                // The caller's adapter is passed on unchanged to the component's own adaptor
                // creation.
                component.createAdaptor(adapter)
            }
        }
    }
    // endregion

    private fun createDefaultLayout(): PrismContentConfiguration {
        // A vertical grid with no second setting; createEntitySelectionComponent builds a new one
        // on every provision.
        return PrismContentConfiguration(GroupStyle.Grid(GroupStyle.GroupOrientation.VERTICAL), null)
    }

    @Provides
    fun createEntitySelectionConfiguration(stringHelper: StringHelper): EntitySelectionConfiguration {
        // The SELECT_ALL string is wrapped as a text toolbar title, and the DESELECT_ALL string is
        // passed as the second argument.
        return EntitySelectionConfiguration(ToolbarTitle.Text(stringHelper.getString(CoreResources.SELECT_ALL)),
                                            stringHelper.getString(CoreResources.DESELECT_ALL))
    }

    /**
     * The AppSubcomponent parameter supplies both the courier and the view model provider, the
     * navigation subcomponent supplies the collection navigator, and the service subcomponent
     * supplies the entity selection service.
     */
    @Provides
    fun createEntitySelectionComponent(telemetrySubcomponent: AppSubcomponent,
                                       navigatorSubcomponent: NavigationSubcomponent2,
                                       serviceSubcomponent: ServiceSubcomponent,
                                       sharedPreferences: SharedPreferences,
                                       componentCatalog: ComponentCatalog,
                                       groupRecyclerViewStylist: RecyclerLayoutApplier,
                                       entitySelectionConfiguration: EntitySelectionConfiguration,
                                       updateEntitySelectionState:
                                       EntitySelectionStateUpdater,
                                       componentToPinwheelItemMapper: ComponentAdaptorFactory): EntitySelectionDependencies {
        // The ApplicationPreference reads and writes the injected SharedPreferences under the
        // fixed key string given here, so any other code using that key shares the same stored
        // value.
        return EntitySelectionDependencies(telemetrySubcomponent.courier,
                                           telemetrySubcomponent.viewModelProvider,
                                           navigatorSubcomponent.collectionNavigator(),
                                           serviceSubcomponent.entitySelectionService(),
                                           ApplicationPreference(sharedPreferences,
                                                      "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete"),
                                           componentCatalog,
                                           groupRecyclerViewStylist,
                                           createDefaultLayout(),
                                           entitySelectionConfiguration,
                                           updateEntitySelectionState,
                                           componentToPinwheelItemMapper)
    }

    @Provides
    fun createUpdateState(): EntitySelectionStateUpdater {
        // TagSelectionFilter is the updater handed to the screen through
        // createEntitySelectionComponent.
        return TagSelectionFilter()
    }

    private fun createPrismView(stringHelper: StringHelper, view: View): CardPresenter<EntitySelectionComponentDetail> {
        // Each inflated view gets a new InterestToggleCard, and all of them use the same injected
        // StringHelper.
        return InterestToggleCard(view, stringHelper)
    }
}
