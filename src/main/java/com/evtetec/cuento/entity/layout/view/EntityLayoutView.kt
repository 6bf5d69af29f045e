/*
 * Drives an entity layout screen as an MVI view: it renders an EntityLayoutViewState into a header
 * card, tabbed sections in a ViewPager2, toolbar menu items, a search bar, a download dialog and
 * popups, and turns user and lifecycle events into LayoutAction intents. restoreState is the
 * render entry point. It picks loading, error or content, and the content path runs through
 * renderHeader, showHeader and bindTabs. Intents reach the base class from the observables in
 * createIntentSources, from the viewActions subject, or from produceIntent calls in listeners.
 * entityId, viewState, headerPresenter and the two disposables are shared between rendering and
 * the subscriptions, and onViewStopped tears the header and tab subscriptions down. saveState and
 * restoreViewState persist the app bar behavior, the pager behavior and the header hierarchy state
 * under matching keys.
 */
package com.evtetec.cuento.entity.layout.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.savedstate.SavedStateRegistry
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.R
import com.evtetec.cuento.entity.databinding.EntityLayoutViewBinding
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.LayoutIdentifier.IdLayoutIdentifier
import com.evtetec.cuento.entity.layout.LayoutIdentifier.SearchLayoutIdentifier
import com.evtetec.cuento.entity.layout.data.LayoutShareSource
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.telemetry.EntityLeadClickedEvent
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.DownloadDialogState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.LayoutState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.PersonalizationState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.PopupViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.cuento.entity.layout.viewmodel.PermissionDialogState
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.extension.castOrNullKClass
import com.evtetec.extension.letIfKClassInstance
import com.evtetec.extension.rx.maybeOrEmpty
import com.evtetec.extension.rx.mergeWithNever
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.extension.rx.throttleFirst2
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setTextOrHide
import androidx.core.view.isVisible
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.extensions.throttleClicks
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.LayoutPreference
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.toDisplayOption
import com.evtetec.model.entity.layout.Layout
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper.MenuItemProperties
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Titled
import com.evtetec.prism.card.getAddBookmarkUri
import com.evtetec.prism.card.getCancelDownloadUri
import com.evtetec.prism.card.getDeleteDownloadUri
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getFollowUri
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.getMarkProgressCompletedUri
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.card.getRemoveBookmarkUri
import com.evtetec.prism.card.getRemoveProgressUri
import com.evtetec.prism.card.getSelectUri
import com.evtetec.prism.card.getShareUri
import com.evtetec.prism.card.getUnfollowUri
import com.evtetec.prism.card.personalization.AnyValueKey
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.share.ShareData
import com.evtetec.ui.widgets.dialog.DialogResult
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.material.selections
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

/**
 * Collaborators are injected, and the saved state registry, the key from getSavedStateKey and the
 * exception handler go straight to BindingMviView.
 */
class EntityLayoutView(
  private val configuration: EntityLayoutConfiguration,
  private val layoutHelper: ResourceHelper,
  private val toolbarHelper: ToolbarHelper?,
  private val snackBarHelper: SnackBarHelper,
  private val menuHelper: MenuItemsHelper?,
  private val stringHelper: StringHelper,
  private val activityHelper: ActivityHelper,
  private val permissionsHelper: PermissionHelper,
  private val componentCatalog: ComponentCatalog,
  private val pagerAdapter: SectionPagerAdapter,
  private val materialAlertModal: ModalDialogManager,
  private val searchClearListener: ClearQueryClickListener,
  private val searchViewOnQueryTextListener: SearchQueryListener,
  private val courier: EventChainNode,
  private val entityDeeplinkFactory: LayoutUriBuilder,
  private val personalizationMessageFunction: (ContentAction, Lifecycle2) -> String?,
  private val shareMenuItemProvider: LayoutShareSource,
  private val castViewInflater: CastViewBinder?,
  private val lifeCycleRelayEvents: Observable<LifecycleEvent>,
  private val displayOptionEvents: Observable<LayoutPreference>,
  private val refreshTrigger: RefreshTrigger,
  savedStateRegistry: SavedStateRegistry,
  exceptionHandler: (Throwable) -> Unit
) : BindingMviView<EntityLayoutViewBinding, LayoutAction, EntityLayoutViewState>(
  savedStateRegistry,
  getSavedStateKey(),
  exceptionHandler
) {
  /**
   * Assigned only in restoreState, and read later by the retry mapping and showSearchState;
   * reading it before the first restoreState throws UninitializedPropertyAccessException.
   */
  private lateinit var entityId: LayoutIdentifier
  /**
   * Non-null means a header card is already inflated into headerCardView, so showHeader only
   * resubscribes instead of inflating again.
   */
  private var headerPresenter: CardPresenter<Card2>? = null
  /**
   * The popup currently shown, if any; showPopupWindow dismisses it before creating a new one.
   */
  private var activePopup: MenuPopupWindow? = null

  override val styleRes: Int = configuration.theme

  /**
   * Pins the header: removing the CoordinatorLayout behavior stops the app bar reacting to
   * scrolling, and SCROLL_FLAG_NO_SCROLL stops the collapsing toolbar collapsing. Each
   * layoutParams is reassigned so the view picks up the changed params.
   */
  private fun resetHeaderBehavior() {
    binding.appBar.apply {
      val params = layoutParams as CoordinatorLayout.LayoutParams
      params.behavior = null
      layoutParams = params
    }
    binding.collapsingToolbar.apply {
      val params = layoutParams as AppBarLayout.LayoutParams
      params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
      layoutParams = params
    }
  }

  /**
   * Only PopupShow opens a popup, and only when the toolbar menu holds an item with the given id;
   * otherwise nothing happens.
   */
  private fun showPopup(popupViewState: PopupViewState) {
    if (popupViewState !is PopupViewState.PopupShow) return
    binding.toolbar.apply {
      menu.findItem(popupViewState.menuItemId)?.let { menuItem ->
        showPopupWindow(menuItem, popupViewState, binding.root)
      }
    }
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EntityLayoutViewBinding =
    EntityLayoutViewBinding::inflate

  /**
   * Cast button and mini controller are bound only when a CastViewBinder was provided.
   */
  override fun onBindingReady() {
    toolbarHelper?.enableHomeAsUp()
    binding.logoImageView.isVisible = configuration.showLogo
    binding.settingsButton.isVisible = configuration.showSettingsButton
    binding.coordinator.fitsSystemWindows = configuration.fitsSystemWindows

    castViewInflater?.bindCastButton(binding.castButton)
    castViewInflater?.bindMiniController(binding.castMiniControllerViewStub)
  }

  override fun createIntentSources(): List<Observable<out LayoutAction>> {
    // lifeCycleActions ignores the first resume and buffers refreshTrigger emissions between
    // resumes. A later resume with a non-empty buffer yields exactly one Refresh for the current
    // identifier, so three updates while paused give one refresh. refreshTrigger errors are
    // swallowed, and the trigger is merged with a never-ending stream so buffering keeps running.
    val lifecycleEvents = lifeCycleActions()
    // viewAndLifeCycleActions buffers display option changes made while paused or stopped and
    // turns them into a Refresh on the next resume after the first.
    val composite = viewAndLifeCycleActions()

    return listOf(
      lifecycleEvents,
      composite,
      binding.errorStateLayout.retryEvents().map {
        // entityId is read when the retry click arrives, not when the source is built.
        LayoutAction.RetryInitialize(entityId)
      },
      binding.settingsButton.throttleClicks().map {
        LayoutAction.Resume
      },
      searchClearActions(),
      searchQueryActions(),
      viewActions.throttleFirst2().hide()
    )
  }

  /**
   * viewState and entityId are assigned first because showContent, showSearchState and
   * currentTabIndex read them during this render.
   */
  override fun restoreState(viewState: EntityLayoutViewState, savedState: Bundle?) {
    this.viewState = viewState
    this.entityId = viewState.layoutIdentifier
    binding.toolbar.applyAccessibilityHeading()
    binding.toolbarTitle.apply {
      setTextOrHide(viewState.title)
      applyAccessibilityHeading()
    }
    when (val layoutState = viewState.layoutState) {
      LayoutState.LayoutLoading -> showLoading()
      LayoutState.LayoutError -> showErrorState()
      is LayoutState.LayoutLoaded -> showContent(layoutState, viewState.toast)
    }

    // A popup anchors to a toolbar action view, which needs a finished layout. When the root is
    // not laid out yet or has a layout pending, the popup waits for the next layout pass.
    if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
      showPopup(viewState.popupViewState)
    } else {
      binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View, left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          // The listener removes itself so the popup is shown once per render, not on every later
          // layout change.
          v.removeOnLayoutChangeListener(this)
          showPopup(viewState.popupViewState)
        }
      })
    }
    // This runs after rendering so the header card views inflated by showContent exist to receive
    // their saved hierarchy state.
    restoreViewState(savedState)
  }

  override fun onViewStopped() {
    // headerPresenter is cleared, so a later render inflates the header card again in showHeader.
    headerDisposable.dispose()
    tabDisposable.dispose()
    headerPresenter?.release()
    headerPresenter = null
    binding.headerCardView.removeAllViews()
  }

  private fun renderHeader(
    state: LayoutState.LayoutLoaded,
    toast: PersonalizationState?
  ) {
    // Any mode other than COLLAPSING_SCROLL_ENABLE pins the app bar, including HIDE before the
    // toolbar is hidden.
    if (configuration.collapsingToolbarState != AppBarScrollMode.COLLAPSING_SCROLL_ENABLE) {
      resetHeaderBehavior()
    }

    // HIDE returns before any header work, so no presenter is created and no toolbar title is
    // bound.
    if (configuration.collapsingToolbarState == AppBarScrollMode.HIDE) {
      binding.collapsingToolbar.makeGone()
      return
    }

    val headerData = state.headerComponent
    when {
      headerData == null -> binding.headerCardView.makeGone()

      // A Titled detail with a blank id is shown only as text. For example, an id of "" with title
      // "News" hides the card and sets the toolbar title to "News".
      headerData.detail.id.isBlank() &&
        headerData.detail is Titled -> {
        binding.headerCardView.makeGone()
        binding.toolbarTitle.setTextOrHide((headerData.detail as Titled).title)
      }

      else -> {
        if (configuration.disableParallax) {
          resetHeaderLayout()
        }
        showHeader(headerData, toast)
      }
    }
  }

  /**
   * Active when the layout has no tabs, to ensure the CollapsingLayout header card fits height properly.
   */
  private fun resetLayoutForFullHeight() {
    // Only applies when the app bar has CoordinatorLayout params with an AppBarLayout.Behavior.
    // The drag callback returning false keeps the user from dragging the full-height app bar.
    binding.appBar.layoutParams.also {
      (it as? CoordinatorLayout.LayoutParams)?.let { params ->
        params.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
        (params.behavior as? AppBarLayout.Behavior)?.also { behavior ->
          behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout) = false
          })
        }
      }
    }

    binding.collapsingToolbar.layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
    binding.headerCardView.layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
    binding.viewPager.makeGone()
  }

  private fun showHeader(headerData: ComponentData<Card2>, toast: PersonalizationState?) {
    // With a presenter already bound, only the action subscription is renewed with the new data.
    // The card, scroll flags and title binding from the first bind stay as they are.
    if (headerPresenter != null) {
      subscribeHeaderActions(headerData)
    } else {
      bindHeaderCard(headerData)
      subscribeHeaderActions(headerData)
      binding.headerCardView.makeVisible()
      binding.collapsingToolbar.applyScrollFlags()
      bindToolbarTitle(headerData)
    }
    // A toast in the state is shown on every render that carries it; showToast then emits Hide so
    // the state can drop it.
    if (toast != null) {
      binding.headerCardView.showToast(toast)
    }
  }

  private fun CollapsingToolbarLayout.applyScrollFlags() {
    // Mutates the existing params object with the configured flags without reassigning
    // layoutParams.
    val params = this.layoutParams as AppBarLayout.LayoutParams
    params.scrollFlags = configuration.collapsingToolBarScrollFlags
  }

  private fun bindToolbarTitle(headerData: ComponentData<Card2>) {
    // The toolbar is shown only for ToolbarVisibility.SHOW; every other value hides it.
    binding.toolbar.isVisible = configuration.toolbarState == ToolbarVisibility.SHOW
    if (configuration.collapsingToolbarState == AppBarScrollMode.HIDE) return
    (headerData.detail as? Titled)?.let {
      listenScrimVisibility(it)
    }
  }

  private fun listenScrimVisibility(headerToolBarTitle: Titled) {
    // The scrim visibility flag is passed with the title, so the toolbar title follows the
    // collapsed or expanded state of the header.
    binding.collapsingToolbar.setOnScrimVisibilityChangedListener {
      binding.toolbarTitle.setTextOrHide(headerToolBarTitle.title, it)
    }
  }

  private fun updateTabs(
    state: LayoutState.LayoutLoaded,
    sectionsUpdated: Boolean
  ) {
    // New sections rebuild the pager and tabs. Otherwise a tab is selected only when the pager
    // position differs from the state, for example pager on 0 and selectedSectionIndex 2 selects
    // tab 2.
    when {
      sectionsUpdated -> bindTabs(state)
      binding.viewPager.currentItem != state.selectedSectionIndex -> selectTab(currentTabIndex())
    }
  }

  private fun bindHeaderCard(headerData: ComponentData<Card2>) {
    // The catalog resolves the component's layout id and presenter factory.
    val componentLayout = componentCatalog.resolveComponent(headerData).layout
    // Attaching to headerCardView makes the inflated card its first child, which the factory below
    // receives. onViewStopped empties the container so a re-inflation again lands at index 0.
    layoutHelper.inflateLayout(componentLayout.layoutId, binding.headerCardView, true)
    headerPresenter = componentLayout.create.invoke(binding.headerCardView.getChildAt(0)) as CardPresenter<Card2>
  }

  private fun handleDownloadDialog(downloadDialog: DownloadDialogState) {
    // Only DownloadDialogShow opens the dialog; other states leave it alone.
    if (downloadDialog !is DownloadDialogState.DownloadDialogShow) return
    renderDownloadDialog(downloadDialog.componentData)
  }

  private fun showErrorState() {
    binding.entityProgressBar.makeGone()
    binding.errorStateLayout.makeVisible()
    // Hides header, pager and tabs together so no stale content shows behind the error view.
    setContentVisible(false)
  }

  private fun showContent(
    state: LayoutState.LayoutLoaded,
    toast: PersonalizationState?
  ) {
    binding.entityProgressBar.makeGone()
    binding.errorStateLayout.makeGone()

    setContentVisible(true)
    renderHeader(state, toast)
    showSearchState(state)
    handleDownloadDialog(state.downloadDialog)

    // Sections are compared by equality, so an equal list keeps the current adapter and pages.
    val sectionsUpdated = pagerAdapter.sections != state.sections
    if (!sectionsUpdated) {
      val headerData = state.headerComponent
      // With unchanged sections the menu is rebuilt only when the header carries bookmark or
      // any-value personalization state, which can change between renders.
      if (headerData != null &&
        (headerData.findPersonalizationState(BookmarkStateKey) != null ||
          headerData.findPersonalizationState(AnyValueKey) != null)
      ) {
        updateShareMenu(state)
      }
    } else {
      updateShareMenu(state)
    }

    updateTabs(state, sectionsUpdated)

    // A STANDARD layout with no sections expands the header to the full screen and hides the
    // pager.
    if (state.isStandardEmpty()) {
      resetLayoutForFullHeight()
    }

    // Permissions are requested last, after the content is visible.
    requestPermissionsIfNeeded(state.permissionDialogState)
  }

  private fun showLoading() {
    binding.entityProgressBar.show()
    binding.errorStateLayout.makeGone()
    setContentVisible(false)
  }

  private fun requestPermissionsIfNeeded(displayState: PermissionDialogState) {
    // The request is made only when the state asks for it and notification permission is not yet
    // granted; the callback reports Dismiss.
    if (displayState == PermissionDialogState.REQUESTED &&
      !permissionsHelper.hasNotificationPermission()
    ) {
      permissionsHelper.requestNotificationPermission(R.style.NotificationPermissionDialog) {
        produceIntent(LayoutAction.Dismiss)
      }
    }
  }

  private fun View.showToast(toast: PersonalizationState) {
    val toastMessage = personalizationMessageFunction(toast.action, toast.actionLifecycle)
    // A null or blank message shows nothing and also skips Hide, so the toast stays in the state.
    if (toastMessage.isNullOrBlank()) return
    // The snackbar is anchored at the view this is called on, the header card.
    snackBarHelper.showSnackBar(this, toastMessage)
    produceIntent(LayoutAction.Hide)
  }

  private fun restoreViewState(savedState: Bundle?) {
    val appBarState = savedState?.let {
      // API 33 and later use the typed getParcelable overload, and older versions use the untyped
      // one.
      if (Build.VERSION.SDK_INT >= 33) {
        it.getParcelable(getAppBarLayoutSavedScrollStateKey(), Parcelable::class.java)
      } else {
        it.getParcelable<Parcelable>(getAppBarLayoutSavedScrollStateKey())
      }
    }
    // The behavior is restored only when the app bar still has one, and missing saved state is
    // skipped.
    appBarState?.let {
      ((binding.appBar.layoutParams as CoordinatorLayout.LayoutParams)
        .behavior)?.onRestoreInstanceState(binding.coordinator, binding.appBar, it)
    }

    val viewPagerState = savedState?.let {
      if (Build.VERSION.SDK_INT >= 33) {
        it.getParcelable(getViewPagerSavedScrollStateKey(), Parcelable::class.java)
      } else {
        it.getParcelable<Parcelable>(getViewPagerSavedScrollStateKey())
      }
    }
    // Same restore as the app bar, for the pager's behavior if it has one.
    viewPagerState?.let {
      ((binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams)
        .behavior)?.onRestoreInstanceState(binding.coordinator, binding.viewPager, it)
    }

    val headerState = savedState?.let {
      if (Build.VERSION.SDK_INT >= 33) {
        it.getSparseParcelableArray(getHeaderStateKey(), Parcelable::class.java)
      } else {
        it.getSparseParcelableArray<Parcelable>(getHeaderStateKey())
      }
    }
    // Restores the inflated header card's own view state, such as scroll positions inside it.
    headerState?.let {
      binding.headerCardView.restoreHierarchyState(it)
    }
  }

  /**
   * Keys must match those read in restoreViewState. A view without a behavior saves null under its
   * key, which restoreViewState then skips.
   */
  override fun saveState(): Bundle = bundleOf(
    getAppBarLayoutSavedScrollStateKey() to (
        (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams)
          .behavior)?.onSaveInstanceState(binding.coordinator, binding.appBar),
    getViewPagerSavedScrollStateKey() to (
        (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams)
          .behavior)?.onSaveInstanceState(binding.coordinator, binding.viewPager)
  ).apply {
    putSparseParcelableArray(
      getHeaderStateKey(),
      SparseArray<Parcelable>().also {
        // The header card's whole hierarchy state is collected into the SparseArray keyed by view
        // id.
        binding.headerCardView.saveHierarchyState(it)
      })
  }

  /**
   * Reloads the layout on a later resume when content updates arrived in the meantime.
   */
  private fun lifeCycleActions(): Observable<LayoutAction> =
    lifeCycleRelayEvents
      .filter { it == LifecycleEvent.Resume }.skip(1)
      .let { resume ->
        refreshTrigger()
          .onErrorAndEmpty()
          .mergeWithNever()
          .buffer(resume)
          .flatMapMaybe { contentUpdates ->
            (
              if (contentUpdates.isNotEmpty()) LayoutAction.Refresh(viewState.layoutIdentifier) else null
            ).maybeOrEmpty<LayoutAction>()
          }
      }

  /**
   * Collects display option changes made while paused or stopped and reloads the layout
   * with the latest one on a later resume.
   */
  private fun viewAndLifeCycleActions(): Observable<LayoutAction> =
    lifeCycleRelayEvents
      .filter { it == LifecycleEvent.Resume }.skip(1)
      .let { resume ->
        Observables.combineLatest(displayOptionEvents, lifeCycleRelayEvents)
          .distinctUntilChanged { it.first }
          .filter { it.second is LifecycleEvent.Pause || it.second is LifecycleEvent.Stop }
          .doOnError {
            // Errors from the combined option and lifecycle stream are logged before
            // onErrorAndEmpty handles them, which ends this source without a refresh.
            LogRegistry.debugSink.logThrowable(it)
          }
          .onErrorAndEmpty()
          .buffer(resume)
          .flatMapMaybe { displayOptionUpdates ->
            val identifier = viewState.layoutIdentifier
            (
              if (displayOptionUpdates.isNotEmpty() && identifier is IdLayoutIdentifier) {
                // Only the last buffered option counts, and only id identifiers are refreshed. For
                // example, options A then B changed while paused give one Refresh with B, and a
                // search identifier gets none.
                LayoutAction.Refresh(
                  IdLayoutIdentifier(identifier.id, displayOptionUpdates.last().first.toDisplayOption())
                )
              } else null
            ).maybeOrEmpty<LayoutAction>()
          }
      }

  private fun updateShareMenu(state: LayoutState.LayoutLoaded) {
    // Share data comes from the typed header component, but the content reference comes from the
    // raw header.
    val shareData = state.headerComponent?.let {
      shareMenuItemProvider.toShare(it)
    }
    val contentReference = state.header?.findModelDescriptor()

    // listOfNotNull drops items that don't apply, and nothing is set when no menu helper is
    // present.
    menuHelper?.setMenuItems(
      listOfNotNull(
        buildBookmarkMenuItem(state.header),
        buildShareMenuItem(shareData, contentReference, configuration),
      )
    )
  }

  private val LayoutState.LayoutLoaded.headerComponent: ComponentData<Card2>?
    get() = header as? ComponentData<Card2>

  private fun selectTab(index: Int) {
    // An index with no tab is ignored, since getTabAt returns null.
    binding.tabLayout.getTabAt(index)?.select()
  }

  private fun currentTabIndex() =
    viewState.layoutState.castOrNullKClass(LayoutState.LayoutLoaded::class)?.selectedSectionIndex ?: 0

  /**
   * Loading or Empty adds a bookmark, a known value toggles it, and Updating returns null so
   * clicks during an update do nothing.
   */
  private fun bookmarkAction(
    componentData: ComponentData<*>,
    bookmarkState: StateValue<BookmarkState>
  ): LayoutAction? =
    when (bookmarkState) {
      is StateValue.Loading,
      is StateValue.Empty -> LayoutAction.AddBookmark(componentData)
      is StateValue.Updating -> null
      is StateValue.Value -> if (bookmarkState.data.bookmarked) {
        LayoutAction.RemoveBookmark(componentData)
      } else {
        LayoutAction.AddBookmark(componentData)
      }
    }

  private fun dismissPopup() {
    // Clearing the listener first keeps a programmatic dismiss from emitting Exit; only user
    // dismissals do.
    activePopup?.setOnDismissListener {}
    activePopup?.dismiss()
  }

  private fun showPopupWindow(
    menuItem: MenuItem,
    popupViewState: PopupViewState.PopupShow,
    root: ViewGroup
  ) {
    // Without an action view no popup opens, but any previous popup is still dismissed.
    val anchorView = menuItem.actionView
    dismissPopup()

    anchorView?.let {
      activePopup = createPopup(it)
      activePopup?.showPopup(popupViewState, menuItem.position, root)
    }
  }

  private fun setContentVisible(show: Boolean) {
    val visibility = if (show) View.VISIBLE else View.GONE
    binding.headerCardView.visibility = visibility
    binding.viewPager.visibility = visibility
    binding.viewPager.offscreenPageLimit = configuration.viewPagerOffscreenPageLimit
    // Tabs show only with more than one section, so a single-section layout shows its pager
    // without tabs.
    binding.tabLayout.isVisible = show && pagerAdapter.sections.size > 1
  }

  private fun createPopup(targetView: View): MenuPopupWindow {
    return MenuPopupWindow(activityHelper.getContext(), layoutHelper, targetView).apply {
      // A dismissal of this popup by the user reports Exit.
      setOnDismissListener {
        produceIntent(LayoutAction.Exit)
      }
    }
  }

  // One-based position among the visible toolbar items, counted from the end of the menu
  private val MenuItem.position
    get() = binding.toolbar
      .menu
      .children
      .toList()
      .filter { it.isVisible }
      .reversed()
      .indexOf(this) + 1

  private fun bindSearchClick() {
    // Close button clicks go to searchClearListener, whose ClearQuery events feed
    // searchClearActions.
    binding.searchView.findViewById<ImageView>(R.id.search_close_btn)
      .setOnClickListener(searchClearListener)
  }

  /**
   * Turns off the collapse mode of the header card view.
   */
  private fun resetHeaderLayout() {
    val layoutParams = binding.headerCardView.layoutParams
    // Only params from a CollapsingToolbarLayout parent are changed; requestLayout applies the new
    // collapse mode.
    if (layoutParams is CollapsingToolbarLayout.LayoutParams) {
      layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF
      binding.headerCardView.layoutParams = layoutParams
      binding.headerCardView.requestLayout()
    }
  }

  private fun showSearchState(state: LayoutState.LayoutLoaded) {
    val identifier = entityId
    // Applies only to a SEARCH layout opened with a search identifier; other layouts keep their
    // toolbar as is.
    if (state.type == Layout.LayoutType.SEARCH &&
      identifier is SearchLayoutIdentifier
    ) {
      if (identifier.query.isEmpty()) {
        // The listener is removed before clearing the text so clearing does not emit a query;
        // showSearchBar attaches it again.
        binding.searchView.setOnQueryTextListener(null)
        binding.searchView.setQuery("", false)
      }
      showSearchBar()
      // With no sections the tabs become invisible rather than gone, so they keep their space.
      binding.tabLayout.setVisibleOrInvisible(state.sections.isNotEmpty())
    }
  }

  private fun showSearchBar() {
    binding.toolbar
      .makeVisible()
    resetHeaderBehavior()
    bindSearchClick()
    binding.searchView.also {
      // Focus is requested only when the bar is first revealed, so later renders don't move focus
      // back to it.
      if (it.visibility != View.VISIBLE) {
        it.makeVisible()
        it.requestFocus()
      }
      it.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        .setTextAppearance(R.style.SearchViewText)
      // Reattaching the listener on each render restores it after showSearchState removed it.
      it.setOnQueryTextListener(searchViewOnQueryTextListener)
    }
  }

  private fun renderDownloadDialog(headerData: ComponentData<*>) {
    val availableSpaceDialog =
      materialAlertModal.showDownloadSize()
    availableSpaceDialog
      .result
      .flatMap<LayoutAction> {
        // Negative reports ClearError. Positive reports Start first when the dialog's checkbox is
        // checked, then Download with its flag set to true; concat keeps that order.
        when (it) {
          DialogResult.Negative -> Observable.just(LayoutAction.ClearError)
          DialogResult.Positive -> Observable.concat<LayoutAction>(
            if (availableSpaceDialog.checkedStateValue) {
              Observable.just(LayoutAction.Start)
            } else {
              Observable.empty()
            },
            Observable.just(LayoutAction.Download(headerData, true))
          )
        }
      }
      .observeIntents(availableSpaceDialog.lifecycle)
  }

  private fun searchClearActions(): Observable<LayoutAction> =
    searchClearListener
      .clicks
      .filter {
        // Only ClearQuery events lead to navigation.
        it is QueryEvent.ClearQuery
      }
      .flatMapMaybe {
        // Clearing navigates to a search URI with an empty query and false; a builder result of
        // null or empty emits nothing.
        entityDeeplinkFactory.buildSearchUri("", false).maybeOrEmpty().map<LayoutAction> { LayoutAction.Navigate(it) }
      }

  private fun searchQueryActions(): Observable<LayoutAction> =
    searchViewOnQueryTextListener.debouncedQueries.flatMapMaybe {
      // Each debounced query becomes a navigation to a search URI built with that query and true.
      entityDeeplinkFactory.buildSearchUri(it.query, true).maybeOrEmpty().map<LayoutAction> { LayoutAction.Navigate(it) }
    }

  private fun subscribeHeaderActions(headerData: ComponentData<Card2>) {
    // The previous subscription is dropped first so only the latest header data produces actions.
    headerDisposable.dispose()

    headerDisposable = headerPresenter?.loadDetails(headerData)?.subscribe { handleHeaderAction(headerData, it) }
      ?: Disposables.disposed()
  }

  private fun handleHeaderAction(headerData: ComponentData<Card2>, action: ComponentAction) {
    // Known card URIs map to dedicated intents.
    when (action.uri) {
      getFollowUri() ->
        produceIntent(LayoutAction.AddFollow(headerData))
      getUnfollowUri() ->
        produceIntent(LayoutAction.RemoveFollow(headerData))
      getAddBookmarkUri() ->
        produceIntent(LayoutAction.AddBookmark(headerData))
      getRemoveBookmarkUri() ->
        produceIntent(LayoutAction.RemoveBookmark(headerData))
      getSelectUri() ->
        produceIntent(LayoutAction.Download(headerData, false))
      getCancelDownloadUri() ->
        produceIntent(LayoutAction.CancelDownload(headerData))
      getDeleteDownloadUri() ->
        produceIntent(LayoutAction.DeleteDownload(headerData))
      getMarkProgressCompletedUri() ->
        produceIntent(LayoutAction.MarkProgressCompleted(headerData))
      getRemoveProgressUri() ->
        produceIntent(LayoutAction.RemoveProgress(headerData))
      getShareUri() -> {
        // Share only records the lead click, with a null title, and produces no intent.
        courier.dispatch(EntityLeadClickedEvent(action.componentData, null))
      }
      getOverflowUri() -> {
        produceIntent(LayoutAction.Pause)
      }
      else -> {
        // Any other URI is recorded with the action's title and then navigated to directly.
        courier.dispatch(
          EntityLeadClickedEvent(
            action.componentData,
            action.action.title
          )
        )
        produceIntent(LayoutAction.Navigate(action.uri))
      }
    }
  }

  private fun subscribeTabSelection() {
    // rxbinding's selections emits the already selected tab on subscribe, and skip(1) drops it so
    // only later user or programmatic selections report SectionSelected.
    tabDisposable =
      binding
        .tabLayout
        .selections()
        .skip(1)
        .subscribe {
          produceIntent(
            LayoutAction.SectionSelected(
              it.position,
              it.tag.toString()
            )
          )
        }
  }

  /**
   * Both disposables start disposed so the first dispose calls in subscribe and bind methods are
   * harmless.
   */
  private var headerDisposable: Disposable = Disposables.disposed()
  private var tabDisposable: Disposable = Disposables.disposed()

  /**
   * Placeholder with an empty id until restoreState supplies the real state; the lifecycle refresh
   * sources read it when they emit.
   */
  private var viewState = EntityLayoutViewState(IdLayoutIdentifier(""), LayoutState.LayoutLoading)

  /**
   * Menu click intents are pushed here and reach the base class through createIntentSources with
   * throttleFirst2.
   */
  private val viewActions = PublishSubject.create<LayoutAction>()

  val relay: EventHandler = object : EventHandler {
    // Only ScreenTapped is handled; any other event returns false.
    override fun handle(event: MviMarker) = if (event is ScreenTapped) handleRelayEvent(event) else false
  }

  private fun handleRelayEvent(event: ScreenTapped): Boolean {
    // The tap is offered to the current section's fragment when it is a HandlerProvider; no
    // fragment or no handler counts as not handled.
    val handled = pagerAdapter.findSectionFragment(currentTabIndex())
      ?.letIfKClassInstance(HandlerProvider::class) {
        it.getHandler()?.handle(event) == true
      }
    if (handled == true) {
      // Maximize the appbar if section fragment handles the action
      expandAppBar()
    }
    return handled == true
  }

  private fun expandAppBar() = binding.appBar.setExpanded(true, true)

  private fun bindTabs(state: LayoutState.LayoutLoaded) {
    tabDisposable.dispose()
    // The mediator is attached only when the pager had no adapter, so rebinding never attaches a
    // second one.
    val create = binding.viewPager.adapter == null
    // Detaching before updating sections and attaching again makes the pager rebuild its pages
    // from the new list.
    binding.viewPager.adapter = null

    pagerAdapter.sections = state.sections
    binding.viewPager.adapter = pagerAdapter
    binding.tabLayout.isVisible = pagerAdapter.sections.size > 1
    binding.tabLayout.configureTabLayout()

    binding.viewPager.isUserInputEnabled = configuration.allowSwipeBetweenSections

    if(create) {
      TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
        tab.text = pagerAdapter.sections[position].title
        tab.view.applyAccessibilityHeading()
      }.attach()
    }
    // Selection happens before subscribing so this programmatic select does not report
    // SectionSelected.
    selectTab(currentTabIndex())
    subscribeTabSelection()
  }

  private fun TabLayout.configureTabLayout() {
    tabMode = configuration.tabMode
    tabGravity = configuration.tabGravity
    val padding = layoutHelper.getDimensionPixelSize(R.dimen.tab_layout_edge_padding)
    // Edge padding goes on the start of the first child and the end of the last. With a single
    // child, both are set on the same view.
    val first: View = getChildAt(0)
    first.setPadding(padding, first.paddingTop, first.paddingEnd, first.paddingBottom)
    val last: View = getChildAt(binding.tabLayout.childCount - 1)
    last.setPadding(last.paddingStart, last.paddingTop, padding, last.paddingBottom)
  }

  private fun buildShareMenuItem(
    share: ShareData?,
    contentReference: ModelReference.TypedReference<*>?,
    configuration: EntityLayoutConfiguration
  ) = if (share != null &&
    contentReference != null &&
    configuration.showShare
  ) {
    // The item stays registered but is hidden when the share text is null or blank.
    MenuItemProperties(
      id = R.id.share,
      showItem = !share.text.isNullOrBlank(),
      clickListener = {
        onShareMenuClick(
          share,
          contentReference
        )
      }
    )
  } else null

  private fun buildBookmarkMenuItem(
    headerData: ComponentData<*>?
  ): MenuItemProperties? {
    val bookmarkStateValue = headerData?.findPersonalizationState(BookmarkStateKey)
    // Shown only when the configuration lets the header drive the toolbar and the header carries a
    // bookmark state.
    return if (configuration.updateToolbarFromHeader && headerData != null && bookmarkStateValue != null ) {
      MenuItemProperties(
        id = R.id.bookmark,
        showItem = true,
        clickListener = {
          onBookmarkMenuClick(
            headerData,
            bookmarkStateValue) },
        drawableOverload = bookmarkStateValue.bookmarkIconRes(),
        title = if (bookmarkStateValue.getPersonalizationValue()?.bookmarked == true) {
          stringHelper.getString(R.string.remove_bookmark)
        } else stringHelper.getString(R.string.add_bookmark),
        showProgressBar = bookmarkStateValue is StateValue.Updating
      )
    } else null
  }

  private fun StateValue<BookmarkState>.bookmarkIconRes(): Int? {
    // No icon override while loading, empty or updating; a known value picks the filled or outline
    // icon.
    return when (this) {
      is StateValue.Loading,
      is StateValue.Empty,
      is StateValue.Updating -> null
      is StateValue.Value -> when (data.bookmarked) {
        true -> R.drawable.ic_bookmark_filled
        else -> R.drawable.ic_bookmark
      }
    }
  }

  private fun onBookmarkMenuClick(
    headerData: ComponentData<*>,
    bookmarkValue: StateValue<BookmarkState>
  ): Boolean {
    // Returns true so the click counts as consumed even when Updating yields no action.
    bookmarkAction(headerData, bookmarkValue)?.also {
      viewActions.onNext(it)
    }
    return true
  }

  private fun onShareMenuClick(
    share: ShareData,
    contentReference: ModelReference.TypedReference<*>
  ): Boolean {
    // Always consumed, and the share intent goes through the throttled viewActions stream.
    viewActions.onNext(
      LayoutAction.ShareEntity(
        share,
        contentReference
      )
    )
    return true
  }

  /**
   * True only for a STANDARD layout with an empty section list, which triggers the full-height
   * header layout.
   */
  private fun LayoutState.LayoutLoaded.isStandardEmpty() =
    type == Layout.LayoutType.STANDARD && sections.isEmpty()
}
