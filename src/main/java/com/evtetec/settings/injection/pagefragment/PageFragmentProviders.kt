/*
 * Provides the settings page's data stores, its card list wiring and its purchase-driven intent
 * streams. The stores are built directly on the Application. The ClassKeyedAdapterDelegate from
 * createBinder feeds both CardListAdapter and SettingsDataMapper, and both of those go into
 * PageFragmentView. That view is the only binding here scoped to MviScope, so the component shares
 * one view. Three providers contribute Observable<PageIntent> streams into a set. Each stream
 * turns purchase events into page intents when purchases are enabled and is empty otherwise.
 */
package com.evtetec.settings.injection.pagefragment

import android.app.Activity
import android.app.Application
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.pinwheel.adapter.CardListAdapter
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BasePinwheelItem
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import com.evtetec.settings.SettingsIconIds
import com.evtetec.settings.SettingsFragment
import com.evtetec.settings.adapter.AlignedTextAdapter
import com.evtetec.settings.adapter.ChevronAdapter
import com.evtetec.settings.adapter.ChevronTextAdapter
import com.evtetec.settings.adapter.FragmentRowAdapter
import com.evtetec.settings.adapter.RadioGroupAdapter
import com.evtetec.settings.adapter.SimpleTextAdapter
import com.evtetec.settings.adapter.SpacingAdapter
import com.evtetec.settings.adapter.SubtitledListAdapter
import com.evtetec.settings.adapter.SwitchRowAdapter
import com.evtetec.settings.adapter.TitleAdapter
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.settings.data.NotificationSettings
import com.evtetec.settings.data.OneIdTestUrlSettings
import com.evtetec.settings.data.SettingsDataMapper
import com.evtetec.settings.data.SharedPrefsDownloadSettingsStore
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.view.pagefragment.PageFragmentView
import com.evtetec.settings.view.pagefragment.PageIntent
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import com.solrotix.application.pinwheel.binder.NestedFeedBinder
import com.evtetec.dependencyinjection.MviScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

@Module(includes = [PageFragmentBindingsModule::class])
class PageFragmentProviders {

    /**
     * Each of the four store providers is unscoped, so every injection builds a new instance over
     * the Application context.
     */
    @Provides
    fun provideSettingsStore(application: Application) : AutoPlaySettings {
        return AutoPlaySettings(application)
    }

    @Provides
    fun provideSettingsDataStore(application: Application) : DownloadSettingsStore {
        // Requests for DownloadSettingsStore are satisfied by the shared-preferences
        // implementation.
        return SharedPrefsDownloadSettingsStore(application)
    }

    @Provides
    fun provideDataSource(application: Application) : NotificationSettings {
        return NotificationSettings(application)
    }

    @Provides
    fun provideDataRepository(application: Application) : OneIdTestUrlSettings {
        return OneIdTestUrlSettings(application)
    }

    @Provides
    fun createPinwheelAdapter(
            delegate: ClassKeyedAdapterDelegate,
            pinwheelCardEventPublishSubject: PublishSubject<Event>
    ): CardListAdapter {
        // The adapter renders through the delegate and receives the card event subject.
        return CardListAdapter(
                delegate,
                pinwheelCardEventPublishSubject
        )
    }

    @Provides
    @IntoSet
    fun createSettingsPageStream(
            settingsDependencies: SettingsDependencies,
            settingsConfiguration: SettingsConfiguration
    ): Observable<PageIntent> {
        // When purchaseEnabled is false, takeIf yields null and the Elvis falls back to an empty
        // stream that completes without emitting. This null fallback is the same in all three
        // streams. When enabled, each purchases emission becomes two intents in order: first
        // Purchase, holding only PurchaseRecord elements deduplicated into a set, then
        // RefreshCurrentPage. For example, the list [recordA, recordA, otherItem] yields
        // Purchase({recordA}) followed by RefreshCurrentPage.
        return settingsConfiguration.takeIf(SettingsConfiguration::purchaseEnabled)
                ?.run {
                    settingsDependencies.purchaseActivator.observePurchases()
                            .flatMap { purchases ->
                                Observable.just<PageIntent>(PageIntent.Purchase(purchases.filterIsInstance<PurchaseRecord>().toSet()), PageIntent.RefreshCurrentPage)
                            }
                }
                ?: Observable.empty()
    }

    @Provides
    @IntoSet
    fun createPurchasePageStream(
            settingsDependencies: SettingsDependencies,
            settingsConfiguration: SettingsConfiguration
    ): Observable<PageIntent> {
        return settingsConfiguration.takeIf(SettingsConfiguration::purchaseEnabled)
                ?.run {
                    // Each activation error is wrapped by toPurchaseAction into an ActivationError
                    // intent, one intent per error.
                    settingsDependencies.purchaseActivator.observeErrors()
                            .map<PageIntent> { it.toPurchaseAction() }
                }
                ?: Observable.empty()
    }

    @Provides
    @IntoSet
    fun createPurchaseStateStream(
            settingsDependencies: SettingsDependencies,
            settingsConfiguration: SettingsConfiguration
    ): Observable<PageIntent> {
        return settingsConfiguration.takeIf(SettingsConfiguration::purchaseEnabled)
                ?.run {
                    // This stream reads results from purchaseProvider, while the other two read
                    // purchaseActivator. A PurchaseState.Error arriving here becomes StoreError,
                    // not ActivationError.
                    settingsDependencies.purchaseProvider.observeResults()
                            .flatMap { state -> state.purchaseToPageStream() }
                }
                ?: Observable.empty()
    }

    @Provides
    fun createBinder(
            context: Activity,
            settingsPageFragment: SettingsFragment,
            settingsDependencies: SettingsDependencies
    ): ClassKeyedAdapterDelegate {
        // Using the child fragment manager ties rows hosted by FragmentRowAdapter to this fragment
        // rather than to the activity.
        val childFragmentManager = settingsPageFragment.childFragmentManager
        // A new pool is created on each call and shared by every nested feed this binder produces,
        // so nested lists reuse each other's views.
        val sharedPool = RecyclerView.RecycledViewPool()

        val itemAdapters = createItemAdapters(
                childFragmentManager,
                settingsDependencies.settingsConfiguration.brandSpecificItemAdapters
        )

        val binder = ClassKeyedAdapterDelegate(itemAdapters)
        // Registration happens after construction because NestedFeedBinder needs the delegate
        // itself, so nested items are bound by the same adapters as top-level ones.
        // ContextCompat.getDrawable may return null, and that null is passed as the divider.
        binder.registerItemAdapter(
                NestedFeedBinder::class.java,
                NestedFeedBinder(
                        sharedPool,
                        binder,
                        ContextCompat.getDrawable(context, SettingsIconIds.dividerDrawable)
                )
        )

        return binder
    }

    /**
     * One view per page: the connector binds it, the cycle renders to it and its event listener is
     * the fragment's handler.
     */
    @Provides
    @MviScope
    fun createSettingsPresenter(
            stringHelper: StringHelper,
            materialAlertModal: ModalDialogManager,
            pinwheelAdapter: CardListAdapter,
            settingsContentTransformer: SettingsDataMapper,
            toolbarHelper: ToolbarHelper?,
            snackBarHelper: SnackBarHelper,
            oneIdRepository: OneIdRepository,
            tokenRepository: TokenProvider,
            entitlementRepository: EntitlementProvider<DtciEntitlement>,
            lifecycleEventRelay: LifecycleEventRelay,
            savedStateRegistry: SavedStateRegistry,
            settingsDependencies: SettingsDependencies,
            @Named(VIEW_EXCEPTION_REPORTER)
            exceptionHandler: @JvmSuppressWildcards (contributorName: String, exception: Throwable) -> Unit
    ): PageFragmentView {
        // The view receives a one-argument handler that fixes the contributor name to
        // PageFragmentView's fully qualified class name. A throwable t therefore reaches the
        // reporter as exceptionHandler(PageFragmentView::class.java.name, t). The cast view
        // inflater is taken from the dependencies rather than injected.
        return PageFragmentView(
                stringHelper,
                materialAlertModal,
                pinwheelAdapter,
                settingsContentTransformer,
                toolbarHelper,
                snackBarHelper,
                oneIdRepository,
                tokenRepository,
                entitlementRepository,
                lifecycleEventRelay,
                settingsDependencies.castViewInflater,
                savedStateRegistry,
                exceptionHandler = { throwable -> exceptionHandler(PageFragmentView::class.java.name, throwable) }
        )
    }

    @Provides
    fun createSettingsContentTransformer(adapterDelegate: ClassKeyedAdapterDelegate,): SettingsDataMapper {
        // The mapper is given the adapter delegate returned by createBinder.
        return SettingsDataMapper(
                adapterDelegate,
        )
    }

    private fun createItemAdapters(
            fragmentManager: FragmentManager,
            brandSpecificItemAdapters: List<BindingPinwheelItem<*>>
    ): List<BasePinwheelItem<*>> {
        // The ten built-in adapters come first and the brand-specific ones are appended in their
        // given order. plus returns a new list, so an empty brand list leaves exactly the ten
        // built-ins.
        return listOf<BasePinwheelItem<*>>(
                TitleAdapter(),
                RadioGroupAdapter(),
                SwitchRowAdapter(),
                AlignedTextAdapter(),
                SpacingAdapter(),
                SubtitledListAdapter(),
                ChevronTextAdapter(),
                ChevronAdapter(),
                SimpleTextAdapter(),
                FragmentRowAdapter(fragmentManager)
        ).plus(brandSpecificItemAdapters)
    }

    /**
     * Only two cases emit anything. Error becomes StoreError, and Restored becomes
     * SubscriptionNotFound only when its purchases are empty. A restore with at least one
     * purchase, and every other state, yields an empty stream, so flatMap adds nothing.
     */
    private fun PurchaseState.purchaseToPageStream(): Observable<PageIntent> = when (this) {
        is PurchaseState.Error -> Observable.just<PageIntent>(PageIntent.StoreError)
        is PurchaseState.Restored -> Observable.just<PageIntent>(PageIntent.SubscriptionNotFound).takeIf { purchases.isEmpty() }
                ?: Observable.empty()
        else -> Observable.empty()
    }

    /**
     * The error object itself travels inside the intent, so the page receives the full error, not
     * just a flag.
     */
    private fun PurchaseState.Error.toPurchaseAction(): PageIntent = PageIntent.ActivationError(this)
}
