/*
 * Drives a settings page screen: it renders each SettingsPageViewState and turns user and system
 * signals into PageIntent values. restoreState sets up the toolbar and inbox badge, hands the
 * section lists to the card adapter, then shows any dialog or snack bar the state asks for.
 * createIntentSources merges five intent streams: the first identity state, the first entitlement
 * emission, token changes sampled on Resume, card taps, and a refresh that is deferred until
 * Resume. A card tap and the next Resume event share pendingRefresh, which the tap sets and the
 * Resume stream clears. Dialogs report their button choice back as intents, tied to the dialog's
 * own lifecycle.
 */
package com.evtetec.settings.view.pagefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.brazecontentcard.ContentCardState
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.extension.rx.maybeOrEmpty
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.identity.token.TokenState
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.pinwheel.adapter.CardListAdapter
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.settings.InboxClickEvent
import com.evtetec.settings.SettingsIds
import com.evtetec.settings.SettingsStrings
import com.evtetec.settings.data.SettingsDataMapper
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.databinding.SettingsFragmentBinding
import com.evtetec.settings.model.Page
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewState
import com.evtetec.ui.widgets.dialog.DialogResult
import com.evtetec.ui.widgets.dialog.ModalDialogFragment
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import com.melrolio.pinwheel.data.CardData
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import io.reactivex.Observable

class PageFragmentView(
    private val stringHelper: StringHelper,
    private val materialAlertModal: ModalDialogManager,
    private val pinwheelAdapter: CardListAdapter,
    private val settingsContentTransformer: SettingsDataMapper,
    private val toolbarHelper: ToolbarHelper?,
    private val snackBarHelper: SnackBarHelper,
    private val oneIdRepository: OneIdRepository,
    private val tokenRepository: TokenProvider,
    private val entitlementRepository: EntitlementProvider<*>,
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val castViewInflater: CastViewBinder?,

    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : BindingMviView<SettingsFragmentBinding, PageIntent, SettingsPageViewState>(
    savedStateRegistry,
    SavedStateKeys.savedStateKey,
    exceptionHandler
) {

    /**
     * Uses the shared singleton, not a new inflater for each view.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SettingsFragmentBinding =
        InflateBindingFunction.instance

    /**
     * Set by a tap on one specific card and cleared by restoreStream on the next Resume, so that
     * Resume emits exactly one refresh.
     */
    private var pendingRefresh = false

    // The badge currently attached to the inbox item, if any.
    private var inboxBadge: BadgeDrawable? = null

    /**
     * Only the inbox click is consumed, by returning true. Every other event returns false so it
     * can be handled elsewhere.
     */
    val eventListener = object : EventHandler {
        override fun handle(event: MviMarker) = when (event) {
            is InboxClickEvent -> run {
                produceIntent(PageIntent.NavigateInbox)
                true
            }
            else -> false
        }
    }

    /**
     * Chooses the intent from the runtime type of the tapped card's payload, for example a Page
     * payload becomes LoadPage with that page's id. Payloads of any other type emit nothing.
     */
    private fun cardEvents(event: Event.CardTappedEvent<*>): Observable<out PageIntent> = when (event.data) {
        is CardData -> run {
            // Tapping this card asks for a refresh the next time the view resumes.
            if ((event.data as CardData).id == "142") {
                pendingRefresh = true
            }
            Observable.just(
                PageIntent.HandleAction(
                    event.data as CardData
                )
            )
        }
        is SettingsData.OptionsData -> Observable.just(
            PageIntent.SaveItemToPreference(
                event.data as SettingsData.OptionsData
            )

        )
        is SettingsData.ToggleData -> Observable.just(
            PageIntent.SaveItemStateToPreference(
                event.data as SettingsData.ToggleData
            )
        )
        is Page -> Observable.just(
            PageIntent.LoadPage(
                (event.data as Page).id
            )
        )
        else -> Observable.empty()
    }

    /**
     * Inside this extension, lifecycle belongs to the dialog, so the result subscription lasts
     * only as long as the dialog. Positive maps to the caller's intent and Negative maps to
     * CancelDialog.
     */
    private fun ModalDialogFragment.observeDialogResult(positiveIntent: PageIntent) {
        result
            .map { result ->
                when (result) {
                    DialogResult.Positive -> positiveIntent
                    DialogResult.Negative -> PageIntent.CancelDialog
                }
            }
            .observeIntents(lifecycle = this.lifecycle)
    }

    /**
     * Title and message are optional string resources and are passed on as null when absent. Both
     * button labels are required.
     */
    private fun showConfirmDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        positiveIntent: PageIntent
    ) {

        materialAlertModal.showConfirmation(
            title?.run { stringHelper.getString(this) },
            message?.run { stringHelper.getString(this) },
            stringHelper.getString(positiveButton),
            stringHelper.getString(negativeButton),

        ).observeDialogResult(positiveIntent)
    }

    /**
     * Only the first entitlement emission is used, and it becomes a single page refresh.
     */
    private fun setChangedStream() = entitlementRepository.observeEntitlements()
        .take(1)
        .distinctUntilChanged()
        .map { PageIntent.RefreshCurrentPage }

    /**
     * Needs the binding, so it is called from onBindingReady and not from the constructor.
     */
    private fun setupRecycler() {
        with(getBinding().recyclerView) {
            adapter = pinwheelAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SectionSpacingDecoration(20))
        }
    }

    /**
     * Confirming this dialog sends OneIdLogOut.
     */
    private fun showRetryDialog() {
        showConfirmDialog(
            SettingsStrings.retryTitle,
            SettingsStrings.retryMessage,
            SettingsStrings.retryPositive,
            SettingsStrings.retryNegative,
            PageIntent.OneIdLogOut
        )
    }

    /**
     * With no support item, no dialog is shown. Otherwise confirming sends HandleAction for that
     * item.
     */
    private fun showSupportDialog(supportPageItem: SettingsItem?) {
        supportPageItem?.let {
            showConfirmDialog(
                null,
                SettingsStrings.supportMessage,
                SettingsStrings.supportPositive,
                SettingsStrings.supportNegative,
                PageIntent.HandleAction(it)
            )
        }
    }

    /**
     * Only the first identity state is used, and it is mapped to a page refresh no matter which
     * state it is.
     */
    private fun identityStateStream() = oneIdRepository.stateStream.take(1).map {
        PageIntent.RefreshCurrentPage
    }

    /**
     * The log-out dialog takes priority. If both flags are set, only the retry dialog appears.
     */
    private fun handleViewState(viewState: SettingsPageViewState) {
        when {
            viewState.showLogOutDialog -> showRetryDialog()
            viewState.showMigrationErrorDialog -> showSupportDialog(viewState.supportItemPage)
            else -> viewState.dialogInformation
        }
    }

    /**
     * Each Resume either emits one RefreshCurrentPage or nothing. The flag is reset before the
     * intent is built, so later resumes do not refresh again until another tap sets it.
     */
    private fun restoreStream() = resumeEventStream()
        .flatMapMaybe {
            (
                if (pendingRefresh) {
                    pendingRefresh = false
                    PageIntent.RefreshCurrentPage
                } else {
                    null
                }
            ).maybeOrEmpty()
        }

    /**
     * Shared by restoreStream and nonEmptyListStream as their Resume trigger.
     */
    private fun resumeEventStream() = lifecycleEventRelay.observe()
        .filter { it == LifecycleEvent.Resume }

    /**
     * After showing the message, it sends SnackBarDisplayed as an intent.
     */
    private fun showSnackBar(@StringRes message: Int) {
        snackBarHelper.showSnackBar(getBinding().root, message)
        produceIntent(PageIntent.SnackBarDisplayed)
    }

    /**
     * sample() passes on the latest token state only when a Resume arrives. Changes while paused
     * collapse into the newest one, and a Resume with no new state since the last one emits
     * nothing. A cleared token state refreshes the current page.
     */
    private fun nonEmptyListStream() = tokenRepository.observeTokenState()
        .sample(resumeEventStream())
        .map {
            when (it) {
                is TokenState.Cleared -> PageIntent.RefreshCurrentPage
            }
        }

    /**
     * With no toolbar helper, neither branch has any effect.
     */
    private fun setUpNavigation(displayUpNavigation: Boolean) {
        if (displayUpNavigation)
            toolbarHelper?.showHomeAsUpAndTitle()
        else
            toolbarHelper?.hideHomeAndTitle()
    }

    /**
     * Any earlier badge is detached first, so at most one badge sits on the anchor. The reference
     * is cleared even when no toolbar is found.
     */
    private fun updateInboxBadge(brazeInbox: ContentCardState?) {
        toolbarHelper?.findToolbar()?.let { toolbar ->
            inboxBadge?.let { BadgeUtils.detachBadgeDrawable(it, toolbar, SettingsIds.inboxBadgeAnchor) }
        }
        inboxBadge = null
        // A badge is added only for the Settings state with a positive count. A count of 0, a
        // different state or null leaves no badge.
        if (brazeInbox is ContentCardState.Settings && brazeInbox.notificationCount > 0) {
            toolbarHelper?.findToolbar()?.let {
                val badgeDrawable = BadgeDrawable.create(it.context)
                BadgeUtils.attachBadgeDrawable(badgeDrawable, it, SettingsIds.inboxBadgeAnchor)
                inboxBadge = badgeDrawable
            }
        }
    }

    /**
     * Runs for every view state that is delivered, so every step here must be safe to repeat.
     */
    override fun restoreState(viewState: SettingsPageViewState, savedState: Bundle?) {
        setUpNavigation(viewState.showUpNavigation)
        updateInboxBadge(viewState.brazeInbox)
        // Each settingsData entry (one section's rows) becomes one grouped item through the
        // mapper. An empty inner list would throw, because toBinderItems needs at least one row.
        pinwheelAdapter.submitList(viewState.settingsData.map { settingsContentTransformer.toBinderItems(it.map { item -> item as CardData }) })
        // The toolbar title is blanked, and the page title is shown in textView, marked as an
        // accessibility heading.
        getBinding().toolbar.title = ""
        getBinding().textView.apply {
            applyAccessibilityHeading()
            text = viewState.title
        }
        // Posting to the recycler view's queue runs the dialog handling after the current binding
        // pass, not in the middle of it.
        getBinding().recyclerView.post { handleViewState(viewState) }
        // A snack bar is shown only when the state carries a toast, and its message is a string
        // resource.
        viewState.toast?.let { showSnackBar(it.message) }

        // The mini controller is bound only when a cast binder was supplied.
        castViewInflater?.bindMiniController(getBinding().castMiniControllerViewStub)
    }

    /**
     * All five sources are merged into the view's intent flow. Card events are filtered to
     * CardTappedEvent before dispatch.
     */
    override fun createIntentSources(): List<Observable<out PageIntent>> = listOf(
        identityStateStream(), setChangedStream(), nonEmptyListStream(),
        pinwheelAdapter.onCardEvent.ofType(Event.CardTappedEvent::class.java)
            .flatMap(::cardEvents),
        restoreStream()
    )

    /**
     * The first point at which getBinding can be used, so the recycler is wired here.
     */
    override fun onBindingReady() {
        setupRecycler()
    }
}
