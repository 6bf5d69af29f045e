/*
 * Renders the settings page state into a card list, toolbar controls, a page title, dialogs, a
 * snackbar and an optional cast mini controller. It also turns outside streams into intents: OneId
 * state, entitlements, token steps, card clicks and resume events. render writes the screen from
 * each state, and intentSources merges the streams that feed new intents back. Two pieces of state
 * are shared between methods. refreshPending links toIntentSource, which sets it, to
 * resumeBasedIntentSource, which clears it. The two dialog flags carry dialog decisions from one
 * render to the next.
 */
package com.evtetec.settings.view.pagefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.brazecontentcard.BrazeInbox
import com.evtetec.dtci.cuento.core.cast.CastViewInflater
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.extension.rx.toMaybe
import com.evtetec.extensions.setVisible
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenRepository
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.MviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.pinwheel.adapter.PinwheelAdapter
import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.view.SpacingItemDecoration
import com.evtetec.settings.R
import com.evtetec.settings.SettingsEvent
import com.evtetec.settings.data.SettingsContentTransformer
import com.evtetec.settings.data.SettingsUserSelection
import com.evtetec.settings.data.SupportPageItem
import com.evtetec.settings.databinding.FragmentSettingsPageBinding
import com.evtetec.settings.model.Page
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageFragmentViewState
import com.evtetec.ui.widgets.dialog.AlertModalDialog
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import com.melrolio.pinwheel.data.CardData
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import io.reactivex.Observable

class SettingsPageFragmentView(
    private val stringHelper: StringHelper,
    private val materialAlertModal: MaterialAlertModal,
    private val pinwheelAdapter: PinwheelAdapter,
    private val settingsContentTransformer: SettingsContentTransformer,
    private val toolbarHelper: ToolbarHelper?,
    private val snackBarHelper: SnackBarHelper,
    private val oneIdRepository: OneIdRepository,
    private val tokenRepository: TokenRepository,
    private val entitlementRepository: EntitlementRepository<*>,
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val castViewInflater: CastViewInflater?,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : MviView<FragmentSettingsPageBinding, SettingsPageFragmentIntent, SettingsPageFragmentViewState>(
    savedStateRegistry,
    settingsPageFragmentViewConfiguration(),
    exceptionHandler
) {
    // Set when the card with id "142" is opened; triggers a refresh on the next resume.
    private var refreshPending = false

    // The badge currently attached to the inbox item, if any.
    private var inboxBadge: BadgeDrawable? = null

    // Whether the retry or support dialog was opened for its flag while that flag stays set.
    private var retryDialogShown = false
    private var supportDialogShown = false

    /**
     * Inflates the FragmentSettingsPageBinding that binding() returns in the other methods.
     */
    override val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> FragmentSettingsPageBinding =
        FragmentSettingsPageBinding::inflate

    /**
     * The recycler view gets its adapter, layout manager and spacing once per inflation, not on
     * each render.
     */
    override fun onViewInflated() {
        setupRecyclerView()
    }

    /**
     * Every positive click emits the same fixed intent. Other buttons produce no intent, and the
     * binding follows the view's lifecycle.
     */
    private fun AlertModalDialog.addDialogIntentSource(positiveIntent: SettingsPageFragmentIntent) {
        bindIntents(positiveClicks().map { positiveIntent }, lifecycle)
    }

    /**
     * Each click's payload is matched by type. A card opens as OpenCard, options and toggles
     * become SelectOption and Toggle, and a page becomes OpenPage with its id. Any other payload
     * returns an empty observable, so that click sends nothing.
     */
    private fun toIntentSource(event: PinwheelCardEvent.Click<*>): Observable<out SettingsPageFragmentIntent> {
        return when (val data = event.data) {
            is CardData -> {
                // The flag is set before OpenCard is emitted, so the Refresh is waiting when the
                // next Resume arrives.
                if (data.id == "142") refreshPending = true
                Observable.just(SettingsPageFragmentIntent.OpenCard(data))
            }
            is SettingsUserSelection.OptionsData -> Observable.just(SettingsPageFragmentIntent.SelectOption(data))
            is SettingsUserSelection.ToggleData -> Observable.just(SettingsPageFragmentIntent.Toggle(data))
            is Page -> Observable.just(SettingsPageFragmentIntent.OpenPage(data.id))
            else -> Observable.empty<SettingsPageFragmentIntent>()
        }
    }

    /**
     * Returns true only for SettingsEvent, after sending SettingsEventReceived. Every other event
     * returns false and sends nothing.
     */
    val eventHandler: EventHandler = object : EventHandler {
        override fun handle(event: MviEvent): Boolean =
            when (event) {
                is SettingsEvent -> {
                    sendIntent(SettingsPageFragmentIntent.SettingsEventReceived)
                    true
                }
                else -> false
            }
    }

    /**
     * A null title or message resource passes null to the modal and skips the string lookup. The
     * two button labels are always looked up.
     */
    private fun showDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        positiveIntent: SettingsPageFragmentIntent
    ) = materialAlertModal.show(
        title?.let { stringHelper.getString(it) },
        message?.let { stringHelper.getString(it) },
        stringHelper.getString(positiveButton),
        stringHelper.getString(negativeButton)
    ).addDialogIntentSource(positiveIntent)

    /**
     * skip runs before distinctUntilChanged. With emissions A, A, B, the first A is dropped, and
     * the second A and B both pass, giving two Refresh intents even though A repeated.
     */
    private fun entitlementChanges() = entitlementRepository.entitlements()
        .skip(1)
        .distinctUntilChanged()
        .map { SettingsPageFragmentIntent.Refresh }

    /**
     * The spacing decoration is added once per inflation, with 20 passed to SpacingItemDecoration.
     */
    private fun setupRecyclerView() {
        val recyclerView = binding().recyclerView
        recyclerView.adapter = pinwheelAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(SpacingItemDecoration(20))
    }

    /**
     * Confirming the dialog sends Retry.
     */
    private fun showRetryDialog() {
        showDialog(
            R.string.retry_dialog_title,
            R.string.retry_dialog_message,
            R.string.retry_dialog_positive,
            R.string.retry_dialog_negative,
            SettingsPageFragmentIntent.Retry
        )
    }

    /**
     * A null item opens no dialog. render still records the support flag as handled, so no dialog
     * opens for that flag later either.
     */
    private fun showSupportDialog(supportPageItem: SupportPageItem?) {
        supportPageItem?.also {
            showDialog(
                null,
                R.string.support_dialog_message,
                R.string.support_dialog_positive,
                R.string.support_dialog_negative,
                SettingsPageFragmentIntent.OpenCard(it)
            )
        }
    }

    /**
     * Drops the first state. Unlike entitlementChanges, it has no distinct step, so every later
     * emission sends Refresh, even one equal to the previous state.
     */
    private fun oneIdStateChanges() = oneIdRepository.observeState()
        .skip(1)
        .map { SettingsPageFragmentIntent.Refresh }

    /**
     * Each resume checks refreshPending and clears it before building the intent. One card open
     * therefore gives at most one Refresh, and a resume with nothing pending passes null to
     * toMaybe.
     */
    private fun resumeBasedIntentSource(): Observable<SettingsPageFragmentIntent> {
        return resumeEvents()
            .flatMapMaybe<SettingsPageFragmentIntent> {
                val intent = if (refreshPending) {
                    refreshPending = false
                    SettingsPageFragmentIntent.Refresh
                } else {
                    null
                }
                intent.toMaybe()
            }
    }

    /**
     * Lets only Resume through, shared by the refresh source and the token step source.
     */
    private fun resumeEvents(): Observable<LifecycleEvent> =
        lifecycleEventRelay.events()
            .filter { it is LifecycleEvent.Resume }

    /**
     * SnackBarShown is sent right after the snackbar is shown.
     */
    private fun showSnackBar(@StringRes message: Int) {
        snackBarHelper.show(binding().root, message)
        sendIntent(SettingsPageFragmentIntent.SnackBarShown)
    }

    /**
     * Emits TokenStepCompleted for each item that passes the isComplete filter.
     */
    private fun tokenStepEvents() = tokenRepository.tokenSteps()
        .h(resumeEvents())
        .filter { it.isComplete }
        .map { SettingsPageFragmentIntent.TokenStepCompleted }

    /**
     * With no toolbar helper, the up arrow is left unchanged.
     */
    private fun updateUpNavigation(displayUpNavigation: Boolean) {
        if (displayUpNavigation) toolbarHelper?.showUpNavigation() else toolbarHelper?.hideUpNavigation()
    }

    /**
     * Any existing badge is detached first and the reference cleared, so at most one badge is
     * tracked. A new one is attached only for a Loaded inbox with unread items. For example, 3
     * unread adds a badge and 0 leaves none. Without a toolbar, the old reference is dropped
     * without being detached.
     */
    private fun updateInboxBadge(brazeInbox: BrazeInbox){
        toolbarHelper?.toolbar()?.let { toolbar ->
            inboxBadge?.let { BadgeUtils.detachBadgeDrawable(it, toolbar, R.id.inbox) }
        }
        inboxBadge = null
        if(brazeInbox is BrazeInbox.Loaded) {
            if (brazeInbox.unreadCount() > 0) {
                toolbarHelper?.toolbar()?.let { toolbar ->
                    inboxBadge = BadgeDrawable.create(toolbar.context).also {
                        BadgeUtils.attachBadgeDrawable(it, toolbar, R.id.inbox)
                    }
                }
            }
        }
    }

    /**
     * Runs for each new state, so every step below repeats on each render.
     */
    override fun render(viewState: SettingsPageFragmentViewState, savedState: Bundle?) {
        updateUpNavigation(viewState.displayUpNavigation)
        updateInboxBadge(viewState.brazeInbox)
        pinwheelAdapter.submitList(viewState.cardGroups.map { settingsContentTransformer.transform(it) })

        // The toolbar title is blanked, and the title text goes to pageTitle instead.
        binding().toolbar.setTitle("")
        binding().pageTitle.apply {
            setVisible()
            text = viewState.title
        }

        // Dialogs are shown in a posted callback, after the current render finishes. When both
        // flags are set, the retry dialog wins because it is checked first. A dialog opens once
        // per raised flag; later renders with the flag still set open no second one.
        binding().recyclerView.post {
            when {
                viewState.retryDialogVisible -> if (!retryDialogShown) showRetryDialog()
                viewState.supportDialogVisible -> if (!supportDialogShown) showSupportDialog(viewState.supportPageItem)
                else -> viewState.pendingDialog
            }
            // Tracing the support flag: with both flags set and no support dialog shown yet, it
            // becomes true && (false || false), which is false. The support dialog therefore opens
            // once retry clears. If it was already shown, it stays true while its flag stays set.
            retryDialogShown = viewState.retryDialogVisible
            supportDialogShown = viewState.supportDialogVisible && (supportDialogShown || !viewState.retryDialogVisible)
        }

        // A message in the state is shown on every render that carries it.
        viewState.snackBarMessage?.also { showSnackBar(it.messageResId) }

        // Called on every render when a cast inflater exists. Nothing happens when it is null.
        castViewInflater?.inflate(binding().castMiniControllerViewStub)
    }

    /**
     * Card events are narrowed to Click before mapping, so other card event types send no intent.
     */
    override fun intentSources(): List<Observable<out SettingsPageFragmentIntent>> = listOf(
        oneIdStateChanges(),
        entitlementChanges(),
        tokenStepEvents(),
        pinwheelAdapter.cardEvents()
            .ofType(PinwheelCardEvent.Click::class.java)
            .flatMap(::toIntentSource),
        resumeBasedIntentSource()
    )
}
