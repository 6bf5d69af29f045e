/*
 * Renders a photo gallery screen from ImageGalleryViewState and turns user input back into
 * GalleryAction intents. restoreState sends content either to bindContent or to showError.
 * bindContent fills the pager, caption, counter, metering banner, action menu, grid sheet and
 * recirculation sheet from one Success state. Intents come from card taps, the menu publisher,
 * caption events, viewEvents and grid selections, plus direct produceIntent calls. A main-looper
 * Handler holds three delayed runnables for showing and hiding the toolbar chrome, and
 * cancelPendingCallbacks clears them before each chrome change, on error and on stop.
 */
package com.evtetec.gallery.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.bold
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.evtetec.NetworkStatus
import com.evtetec.courier.EventChainNode
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setExpandableTextAndVisibility
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisibleOrGone
import com.evtetec.extensions.toStyleableText
import com.evtetec.gallery.ImageGalleryDialog
import com.evtetec.gallery.R
import com.evtetec.gallery.data.BookmarkMenuData
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.data.MenuAction
import com.evtetec.gallery.databinding.ActivityImageGalleryBinding
import com.evtetec.gallery.telemetry.GalleryTelemetryEvent
import com.evtetec.gallery.viewmodel.BookmarkState
import com.evtetec.gallery.viewmodel.ContentState
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import com.evtetec.gallery.viewmodel.MeteringState
import com.evtetec.gallery.viewmodel.ProcessingState
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ColorProvider
import com.evtetec.helper.app.DrawableProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.appendLink
import com.evtetec.helper.app.appendSpace
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo
import com.evtetec.model.core.roleLabel
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper.MenuItemProperties
import com.evtetec.navigation.SectionDisplayMode
import com.evtetec.pinwheel.adapter.CardListAdapter
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.Event
import com.evtetec.recirculation.create
import com.evtetec.widget.expandabletext.ExpandableTextEvent
import com.evtetec.widget.styleabletext.StylingInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The view holds no content state of its own beyond sheet references and a pager listener. Each
 * bind reapplies the whole screen from the given state, so rebinding the same state is expected to
 * be harmless.
 */
class ImageGalleryView(
    private val mainAdapter: CardListAdapter,
    private val gridAdapter: CardListAdapter,
    private val gridAdapterDelegate: ClassKeyedAdapterDelegate,
    private val stringHelper: StringHelper,
    private val colorHelper: ColorProvider,
    private val drawableHelper: DrawableProvider,
    private val menuHelper: MenuItemsHelper,
    private val toolbarHelper: ActivityToolbarHelper,
    private val fragmentManager: FragmentManager,
    private val menuItemEventPublisher: PublishSubject<GalleryAction>,
    private val activityHelper: ActivityHelper,
    private val itemId: String,
    private val showRecirculation: Boolean,
    private val connectivityService: NetworkStatus,
    private val bookmarkPredicate: GalleryPredicate,
    private val imageGalleryBookmarkMessaging: MenuAction,
    private val courier: EventChainNode,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: ((throwable: Throwable) -> Unit)
) : BindingMviView<ActivityImageGalleryBinding, GalleryAction, ImageGalleryViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    override val bindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> ActivityImageGalleryBinding =
        ActivityImageGalleryBinding::inflate

    /**
     * Carries intents raised from plain click listeners (retry, banner tap and close), which have
     * no stream of their own; it is one of the intent sources.
     */
    private val viewEvents = PublishSubject.create<GalleryAction>()
    /**
     * Kept so the recirculation sheet is created at most once per view and shown again from the
     * same instance.
     */
    private var recirculationSheet: BottomSheetDialogFragment? = null
    /**
     * Bound to the main looper so the delayed runnables touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val sendHideEventRunnable = Runnable { sendHideEvent() }
    /**
     * Lazy so the tag lookup runs on first use, which reuses a grid sheet already registered with
     * the fragment manager instead of adding a second one.
     */
    private val gridGallerySheetLazy = lazy { findOrCreateSheet() }
    private val showProgressRunnable = Runnable { showProgressIndicator() }
    private val toggleSystemUiRunnable = Runnable { toggleSystemUi() }

    /**
     * Other content states bind nothing here.
     */
    override fun restoreState(viewState: ImageGalleryViewState, savedState: Bundle?) {
        when (viewState.content) {
            is ContentState.Success -> bindContent(viewState.content)
            is ContentState.Error -> showError(viewState.content)
        }
    }

    /**
     * Calling gridGallerySheet() here resolves the lazy sheet, so the grid selection stream exists
     * before any state asks to show the sheet. Card taps do not navigate; they only toggle the
     * chrome through mapScrollEvent.
     */
    override fun createIntentSources(): List<Observable<out GalleryAction>> = listOf(
        mainAdapter.onCardEvent
            .ofType(Event.CardTappedEvent::class.java)
            .map { mapScrollEvent(it) },
        menuItemEventPublisher,
        binding.caption.observeEvents().map { mapCaptionToggle(it) },
        viewEvents,
        gridGallerySheet().selectedImageEvents()
    )

    /**
     * Stops delayed show or low-profile work from running after the view has stopped.
     */
    override fun onViewStopped() {
        cancelPendingCallbacks()
    }

    private fun setupPager() = mainAdapter.run {
        with(binding.viewPager) {
            // Keeps two pages on each side of the current one created, so neighbours are ready
            // when swiping.
            offscreenPageLimit = 2
            adapter = mainAdapter
            registerPageListener()
        }
    }

    private fun registerPageListener() = with(binding.viewPager) {
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at 0, and isAtLastPage rejects position 0, so a one-photo gallery never asks
            // for recirculation.
            private var selectedPosition = 0
            private var lastScrollState = 0

            // Uses the last index of the pager adapter, or 0 when there is no adapter. With 5
            // items and selectedPosition 4, the check is 4 >= 4, which gives true, provided
            // recirculation is enabled and the device is connected.
            private fun isAtLastPage(): Boolean {
                return showRecirculation && connectivityService.isConnected() &&
                    selectedPosition != 0 &&
                    selectedPosition >= binding.viewPager.adapter?.itemCount?.minus(1) ?: 0
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPosition = position
                produceIntent(GalleryAction.SaveState(position))
            }

            // A swipe that lands on a new page normally goes DRAGGING, then SETTLING, then IDLE.
            // Only a drag that ends with no page change goes straight from DRAGGING to IDLE. On
            // the last page, that is a swipe past the end, which requests the recirculation sheet.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (isAtLastPage()) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE &&
                        lastScrollState == ViewPager2.SCROLL_STATE_DRAGGING
                    ) {
                        produceIntent(GalleryAction.RecirculationBottomSheet(true))
                    }
                }
                // Saved after the check so the next callback compares against the previous state.
                lastScrollState = state
            }
        })
    }

    /**
     * The pager is set up here and not in the constructor because it needs the inflated binding.
     */
    override fun onBindingReady() {
        binding.toolbar.title = null
        toolbarHelper.enableHomeAsUp()
        setupPager()
    }

    /**
     * Uses the app bar's visibility as the record of whether the chrome is shown. A tap while it
     * is visible hides the chrome; any other visibility shows it.
     */
    private fun mapScrollEvent(it: Event.CardTappedEvent<*>): GalleryAction =
        when (binding.appBar.visibility) {
            View.VISIBLE -> GalleryAction.HideMainUi
            else -> GalleryAction.ShowMainUi
        }

    // The current intents hold no caption ones: Previous ends as the result that expands the
    // caption in the state; Next changes no state, so a collapse stays in the caption view alone.
    private fun mapCaptionToggle(it: ExpandableTextEvent): GalleryAction = when (it) {
        is ExpandableTextEvent.Collapsed -> GalleryAction.Next
        is ExpandableTextEvent.Expanded -> GalleryAction.Previous
    }

    /**
     * Removing a runnable that was never posted does nothing, so this can be called at any time.
     */
    private fun cancelPendingCallbacks() {
        handler.removeCallbacks(sendHideEventRunnable)
        handler.removeCallbacks(showProgressRunnable)
        handler.removeCallbacks(toggleSystemUiRunnable)
    }

    /**
     * Posted by hideChrome to run once the exit animations have had HIDE_TOOLBAR_DELAY_TIME.
     */
    private fun toggleSystemUi() {
        activityHelper.applyLowProfile(true)
    }

    /**
     * The photo list is submitted before the pager position is set, so the position refers to the
     * list just bound. Items that are not GalleryPhotoCardData leave the screen as it is, apart
     * from the hidden error view.
     */
    private fun bindContent(content: ContentState.Success) {
        hideErrorView()
        when (val selectedItem = content.selectedItem) {
            is GalleryPhotoCardData -> {
                mainAdapter.submitList(content.photoList)

                bindPhoto(selectedItem, content.collapseCaption)

                bindPageCounter(content)

                showRecirculationSheet(content)

                // Skips the jump when the pager already shows the position, for example after a
                // user swipe that reported it through SaveState. Otherwise the jump is made
                // without animation.
                if (binding.viewPager.currentItem != content.selectedItemPosition) {
                    binding.viewPager.setCurrentItem(content.selectedItemPosition, false)
                }

                if (content.showMainUI) {
                    showChrome()
                } else {
                    hideChrome()
                }

                setBanner(content.bannerState, content.id)
                bindActionMenu(content)
                setupBottomSheet(content)

                // The cast holds because shouldShowToast is true only when the messaging is a
                // ShowToast. The snack is shown first, then the Close intent is produced.
                if (shouldShowToast(content)) {
                    showBookmarkSnack(content.bookmarkState,
                        imageGalleryBookmarkMessaging as MenuAction.ShowToast)
                    produceIntent(GalleryAction.Close)
                }
            }
        }
    }

    /**
     * The caption is bound first. A null photo then hides the title and passes an empty
     * contributor list.
     */
    private fun bindPhoto(
        selectedItem: GalleryPhotoCardData,
        isCollapseCaption: Boolean
    ) {
        if (isCollapseCaption) collapseCaption(selectedItem) else expandCaption(selectedItem)
        val photo = selectedItem.toPhoto()
        binding.photoTitle.setTextOrGone(photo?.title)
        binding.contributor.setTextOrGone(formatContributors(photo?.metadata?.contributors ?: emptyList()))
        // Copied after the contributor text is bound, so the divider follows whatever visibility
        // setTextOrGone chose.
        binding.contributorDivider.visibility = binding.contributor.visibility
        // Shown only when the photo exists and its flags contain that exact string.
        binding.disclaimer.setVisibleOrGone(photo != null && photo.metadata.flags.contains("disclaimer:yourshot"))
    }

    // Groups contributors by role: "Role Name1, Name2. Other Name3"
    private fun formatContributors(contributor: List<Contributor>): String =
        contributor.groupBy { it.contribution }.entries.joinToString(". ") { (key, contributors) ->
            val names = contributors.asSequence().map { it.name }.joinToString(", ")
            // groupBy keeps the roles in first-appearance order, and OTHER names get no label. For
            // example, A and B as one role followed by C as OTHER gives "<label> A, B. C". An
            // empty list gives "".
            if (key != ContributionType.OTHER) "${key.roleLabel()} $names" else names
        }

    /**
     * Collapsed state: a half-screen guideline and a scroll area that does not fill its viewport.
     */
    private fun collapseCaption(selectedItem: GalleryPhotoCardData) {
        bindCaption(
            drawableID = R.drawable.caption_overlay_collapsed,
            isFillViewport = false,
            guidelinePercent = 0.5f,
            isCollapse = true,
            photo = selectedItem.toPhoto()
        )
    }

    /**
     * Expanded state: the guideline moves to the top and the scroll area fills the viewport,
     * giving the caption the full height.
     */
    private fun expandCaption(selectedItem: GalleryPhotoCardData) {
        bindCaption(
            drawableID = R.drawable.caption_overlay_expanded,
            isFillViewport = true,
            guidelinePercent = 0f,
            isCollapse = false,
            photo = selectedItem.toPhoto()
        )
    }

    /**
     * Each style span becomes a StylingInfo covering its start and length, and tapping it produces
     * OpenLink with that span's url. Null styles become an empty list, so the caption shows
     * unstyled.
     */
    private fun bindCaption(
        drawableID: Int,
        isFillViewport: Boolean,
        guidelinePercent: Float,
        isCollapse: Boolean,
        photo: Photo?,
    ) {
        binding.captionOverlayView.background = drawableHelper.getDrawable(drawableID)
        binding.scrollableCaptionArea.isFillViewport = isFillViewport
        if (isCollapse) binding.caption.collapse() else binding.caption.expand()
        binding.caption.setExpandableTextAndVisibility(
            photo?.caption,
            photo?.styles?.map { span ->
                StylingInfo(
                    styling = span.toStyleableText {
                        produceIntent(GalleryAction.OpenLink(span.url))
                    },
                    startIndex = span.start,
                    length = span.length
                )
            } ?: emptyList()
        )
        // Applied last, after the caption text and collapse state are set.
        binding.middleScreenGuideline.updateGuidePercent(guidelinePercent)
    }

    private fun GalleryPhotoCardData.toPhoto(): Photo? {
        val target = entity
        // Only a loaded target (an instance) holds a Photo. Anything else gives null, which the
        // callers turn into hidden or empty fields.
        return if (target is ModelTarget.Instance<*>) target.value as Photo? else null
    }

    /**
     * The fade transition starts before the visibility change so showing or hiding the banner card
     * animates.
     */
    private fun setBanner(bannerState: MeteringState, galleryId: String) {
        TransitionManager.beginDelayedTransition(binding.bannerCard, Fade())
        when (bannerState) {
            is MeteringState.Metered -> {
                binding.bannerContent.bannerText.text = when (bannerState) {
                    is MeteringState.Metered.ContentMetering -> buildRemainingText(bannerState.remaining)
                    is MeteringState.Metered.Exhausted -> buildLimitReachedText()
                }
                binding.bannerCard.makeVisible()
                // Dispatched on every bind with a metered state, not only the first time the
                // banner appears.
                courier.dispatch(GalleryTelemetryEvent.Viewed)
            }
            is MeteringState.Unrestricted -> binding.bannerCard.makeGone()
        }
        // Both listeners are set again on every bind, so they capture the current bannerState and
        // gallery id.
        binding.bannerCard.setOnClickListener { onBannerClicked(bannerState, this@ImageGalleryView, galleryId) }
        binding.bannerContent.bannerCloseButton.setOnClickListener { onBannerCloseClicked(bannerState, this@ImageGalleryView) }
    }

    /**
     * A sheet is created only when this view holds none and no fragment is registered under
     * itemId. A null title becomes "".
     */
    private fun showRecirculationSheet(content: ContentState.Success) {
        if (content.showRecirculation) {
            val fragment = fragmentManager.findFragmentByTag(itemId)
            if (recirculationSheet == null && fragment == null) {
                recirculationSheet = create(SectionDisplayMode.FULL, itemId, title = content.title ?: "")
            }
            recirculationSheet?.show(fragmentManager.beginTransaction(), itemId)
        }
    }

    /**
     * Pending hide work is cancelled first so a quick show after a hide does not end in
     * low-profile mode. The enter animations are posted only when the app bar is not visible, so
     * repeated shows while visible do nothing.
     */
    private fun showChrome() {
        cancelPendingCallbacks()
        activityHelper.applyFitSystemWindows(false)

        if (binding.appBar.visibility != View.VISIBLE) {
            handler.postDelayed(showProgressRunnable, HIDE_TOOLBAR_DELAY_TIME)
        }
    }

    /**
     * Acts only when the app bar is visible. CaptionHideListener hides the views when the exit
     * animation ends, and low profile is applied after HIDE_TOOLBAR_DELAY_TIME (300 ms).
     */
    private fun hideChrome() {
        cancelPendingCallbacks()
        if (binding.appBar.visibility == View.VISIBLE) {
            val hideAppBarAnimation = loadHideAnimation(binding.appBar, R.anim.app_bar_exit)
            val hideCardAnimation = loadHideAnimation(binding.galleryProgressIndicatorView, R.anim.progress_indicator_exit)
            binding.galleryProgressIndicatorView.startAnimation(hideCardAnimation)
            binding.appBar.startAnimation(hideAppBarAnimation)
            handler.postDelayed(toggleSystemUiRunnable, HIDE_TOOLBAR_DELAY_TIME)
        }
    }

    /**
     * PROCESSING takes priority over the bookmark state, so a pending request shows the processing
     * title even if the item is bookmarked. listOfNotNull drops the bookmark and view-all items
     * when their builders return null.
     */
    private fun bindActionMenu(content: ContentState.Success) {
        val menuData = when {
            content.bookmarkProcessingState == ProcessingState.PROCESSING ->
                BookmarkMenuData(stringHelper.getString(R.string.gallery_action_bookmark_processing))
            content.bookmarkState == BookmarkState.BOOKMARKED ->
                BookmarkMenuData(
                    stringHelper.getString(R.string.gallery_action_remove_from_bookmark),
                    R.drawable.ic_bookmark_remove,
                    stringHelper.getString(R.string.content_description_remove_from_bookmark)
                )
            else ->
                BookmarkMenuData(
                    stringHelper.getString(R.string.gallery_action_add_to_bookmark),
                    R.drawable.ic_bookmark_add,
                    stringHelper.getString(R.string.content_description_add_to_bookmark)
                )
        }

        menuHelper.setMenuItems(
            listOfNotNull(
                MenuItemProperties(
                    id = R.id.action_share,
                    showItem = !content.shareUrl.isNullOrEmpty(),
                    clickListener = textMenuClickListener(content)
                ),
                buildBookmarkMenuItem(content, menuData),
                buildViewAllMenuItem(content)
            )
        )
    }

    /**
     * The item exists only when the predicate passes or the content type is exactly "gallery";
     * otherwise null removes it from the menu.
     */
    private fun buildBookmarkMenuItem(
        content: ContentState.Success,
        bookmarkMenuData: BookmarkMenuData
    ): MenuItemProperties? = if (bookmarkPredicate.invoke() || content.type == "gallery") {
        MenuItemProperties(
            id = R.id.action_bookmark,
            showItem = content.showBookmark,
            clickListener = menuClickListener(toBookmarkEvent(content)),
            title = bookmarkMenuData.title,
            drawableOverload = bookmarkMenuData.icon,
            showProgressBar = content.bookmarkProcessingState == ProcessingState.PROCESSING,
            contentDescription = bookmarkMenuData.contentDescription
        )
    } else {
        null
    }

    // Done is the intent that opens the grid gallery (its result shows the grid).
    private fun viewAllMenuClickListener() = menuClickListener(GalleryAction.Done)

    /**
     * View all is offered only when there is more than one photo.
     */
    private fun buildViewAllMenuItem(content: ContentState.Success) = if (content.photoListSize > 1) {
        MenuItemProperties(
            id = R.id.action_view_all,
            showItem = true,
            clickListener = viewAllMenuClickListener()
        )
    } else {
        null
    }

    private fun textMenuClickListener(content: ContentState.Success) =
            if (content.shareUrl != null) {
                menuClickListener(GalleryAction.Share(content.title, content.shareUrl, content.id))
            } else {
                noOpMenuClick
            }

    private fun shouldShowToast(content: ContentState.Success) =
        content.showToastMessage && imageGalleryBookmarkMessaging is MenuAction.ShowToast

    /**
     * Returns true to mark the click as handled after pushing the intent into the shared menu
     * publisher.
     */
    private fun menuClickListener(intent: GalleryAction) = MenuItem.OnMenuItemClickListener {
        menuItemEventPublisher.onNext(intent)
        true
    }

    /**
     * Returns false, so the click is left unhandled.
     */
    private val noOpMenuClick = MenuItem.OnMenuItemClickListener { false }

    private fun showBookmarkSnack(
        bookmarkState: BookmarkState,
        messaging: MenuAction.ShowToast
    ) {
        messaging.snackBarHelper.showSnackBar(
            binding.snackContainer,
            if (bookmarkState == BookmarkState.BOOKMARKED) {
                messaging.addBookmarkText
            } else {
                messaging.removeBookmarkText
            }
        )
    }

    /**
     * While a request is PROCESSING, a tap sends Refresh instead of a second bookmark change.
     * Otherwise the tap toggles the current state.
     */
    private fun toBookmarkEvent(content: ContentState.Success): GalleryAction = when {
        content.bookmarkProcessingState == ProcessingState.PROCESSING -> GalleryAction.Refresh
        content.bookmarkState == BookmarkState.BOOKMARKED ->
            GalleryAction.DeleteBookmark(content.id, content.type)
        else ->
            GalleryAction.Bookmark(content.id, content.type)
    }

    /**
     * Adapters and photos are set before showing, so the sheet opens with content. When the grid
     * should not show, it is dismissed only if its dialog exists and is showing.
     */
    private fun setupBottomSheet(content: ContentState.Success) {
        if (content.showGridGallery) {
            gridGallerySheet().setAdapters(gridAdapter, gridAdapterDelegate)
            gridGallerySheet().showPhotos(content.title.orEmpty(), content.photoList)
            showSheetIfNeeded(gridGallerySheet(), GRID_GALLERY_BOTTOM_SHEET_TAG, fragmentManager)
        } else {
            val dialog = gridGallerySheet().dialog
            if (dialog != null && dialog.isShowing) {
                gridGallerySheet().dismiss()
            }
        }
    }

    /**
     * The isAdded check keeps the same fragment instance from being added to the fragment manager
     * twice on repeated binds.
     */
    private fun showSheetIfNeeded(sheet: BottomSheetDialogFragment, tag: String, fragmentManager: FragmentManager) {
        if (!sheet.isAdded && !sheet.isVisible) {
            sheet.show(fragmentManager, tag)
        }
    }

    /**
     * Returns the registered sheet when one exists under the tag and is an ImageGalleryDialog;
     * otherwise a new, unattached dialog.
     */
    private fun findOrCreateSheet(): ImageGalleryDialog =
        fragmentManager.findFragmentByTag(GRID_GALLERY_BOTTOM_SHEET_TAG) as? ImageGalleryDialog ?: ImageGalleryDialog()

    private fun gridGallerySheet() =
        gridGallerySheetLazy.value

    /**
     * Format arguments are passed in the order displayPosition, then photoListSize.
     */
    private fun bindPageCounter(content: ContentState.Success) {
        binding.photoCounter.text = stringHelper.getString(
            R.string.gallery_photo_counter,
            content.displayPosition,
            content.photoListSize
        )
    }

    /**
     * A null amount counts as 0. The count is used both to choose the plural form and as its
     * format argument. The text is assembled as prefix, space, bold count, space, suffix, space,
     * colored link.
     */
    private fun buildRemainingText(amount: Int?): CharSequence {
        val remaining = amount ?: 0

        val builder = SpannableStringBuilder(stringHelper.getString(R.string.metering_banner_remaining_prefix)).appendSpace()
        builder.bold {
            append(stringHelper.getQuantityString(R.plurals.metering_banner_remaining_count, remaining, remaining))
        }
        return builder.appendSpace()
            .append(stringHelper.getString(R.string.metering_banner_remaining_suffix))
            .appendSpace()
            .appendLink(
                colorHelper.getColor(R.color.metering_banner_link),
                stringHelper.getString(R.string.metering_banner_subscribe)
            )
    }

    /**
     * Two spaces separate the message from the colored subscribe link.
     */
    private fun buildLimitReachedText(): CharSequence {
        return SpannableStringBuilder(stringHelper.getString(R.string.metering_banner_limit_reached))
            .appendSpace()
            .appendSpace()
            .appendLink(
                colorHelper.getColor(R.color.metering_banner_link),
                stringHelper.getString(R.string.metering_banner_limit_subscribe)
            )
    }

    /**
     * The listener makes the view visible when the animation starts, since callers set it
     * invisible first.
     */
    private fun loadShowAnimation(view: View, @AnimRes animRes: Int): Animation {
        return AnimationUtils.loadAnimation(view.context, animRes).apply {
            setAnimationListener(CaptionShowListener(view))
        }
    }

    /**
     * The listener hides the view only when the animation ends, so the exit animation stays
     * visible while it plays.
     */
    private fun loadHideAnimation(view: View, @AnimRes animRes: Int): Animation {
        return AnimationUtils.loadAnimation(view.context, animRes).apply {
            setAnimationListener(CaptionHideListener(view))
        }
    }

    /**
     * Shows the app bar with the error view so navigation stays available even when the chrome was
     * hidden.
     */
    private fun restoreOverlays() {
        binding.errorView.root.makeVisible()
        binding.appBar.makeVisible()
    }

    private fun hideErrorView() {
        binding.errorView.root.makeGone()
    }

    /**
     * Pending chrome callbacks are cancelled so a delayed show or low-profile step does not run
     * over the error screen. The retry button appears only when retry is enabled, and it sends
     * Retry with the state's initializeContent flag.
     */
    private fun showError(content: ContentState.Error) {
        cancelPendingCallbacks()
        with(binding.errorView.errorViewButton) {
            setVisibleOrGone(content.config.retryEnabled)
            setOnClickListener {
                viewEvents.onNext(
                    GalleryAction.Retry(
                        initializeContent = content.initializeContent,
                    )
                )
            }
        }
        binding.errorView.errorViewTitle.text = stringHelper.getString(content.config.primaryText)
        binding.errorView.errorViewMessage.text = stringHelper.getString(content.config.secondaryText)
        restoreOverlays()
    }

    /**
     * Both views are made invisible before the enter animations start. CaptionShowListener then
     * makes them visible at animation start, which avoids a frame where they appear before
     * animating.
     */
    private fun showProgressIndicator() {
        with(binding) {
            galleryProgressIndicatorView.makeInvisible()
            appBar.makeInvisible()
            val showCardAnimation = loadShowAnimation(galleryProgressIndicatorView, R.anim.progress_indicator_enter)
            val showAppBarAnimation = loadShowAnimation(appBar, R.anim.app_bar_enter)
            galleryProgressIndicatorView.startAnimation(showCardAnimation)
            appBar.startAnimation(showAppBarAnimation)
        }
    }

    /**
     * Produces the same HideMainUi intent that a tap on the visible chrome produces.
     */
    private fun sendHideEvent() {
        produceIntent(GalleryAction.HideMainUi)
    }

    /**
     * The params are assigned back so the new percent is applied through a layout request. Without
     * a ConstraintLayout params object, nothing changes.
     */
    private fun Guideline.updateGuidePercent(percent: Float) {
        (this.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.guidePercent = percent
            layoutParams = it
        }
    }

    /**
     * Besides the animated view, it also shows the caption overlay and scroll area, which
     * hideChrome's listener had hidden.
     */
    private inner class CaptionShowListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            with(view) { makeVisible() }
            with(binding.captionOverlayView) { makeVisible() }
            with(binding.scrollableCaptionArea) { makeVisible() }
        }

        override fun onAnimationEnd(animation: Animation) = Unit

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    /**
     * At the end it also hides the caption overlay, the scroll area and the banner card, so hiding
     * the chrome clears every overlay.
     */
    private inner class CaptionHideListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            with(view) { makeGone() }
            with(binding.captionOverlayView) { makeGone() }
            with(binding.scrollableCaptionArea) { makeGone() }
            with(binding.bannerCard) { makeGone() }
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    private companion object {
        /**
         * Only an exhausted limit sends the Closed telemetry event. The same flag goes into
         * DismissBanner.
         */
        fun onBannerCloseClicked(bannerState: MeteringState, view: ImageGalleryView) {
            val isAtBound = bannerState is MeteringState.Metered.Exhausted
            if (isAtBound) {
                view.courier.dispatch(GalleryTelemetryEvent.Closed)
            }
            view.viewEvents.onNext(GalleryAction.DismissBanner(isAtBound))
        }

        /**
         * An exhausted limit sends the Opened telemetry event and opens the paywall with the
         * gallery id and true. Any other state opens it with default arguments.
         */
        fun onBannerClicked(bannerState: MeteringState, view: ImageGalleryView, galleryId: String) {
            if (bannerState is MeteringState.Metered.Exhausted) {
                view.courier.dispatch(GalleryTelemetryEvent.Opened)
                view.viewEvents.onNext(GalleryAction.Paywall(galleryId, true))
            } else {
                view.viewEvents.onNext(GalleryAction.Paywall())
            }
        }

        /**
         * Tag used both to show the grid sheet and to find an existing one in findOrCreateSheet.
         */
        const val GRID_GALLERY_BOTTOM_SHEET_TAG = "GridGalleryViewerBottomSheetFragment"

        /**
         * Delay in milliseconds used both before the enter animations in showChrome and before low
         * profile in hideChrome.
         */
        const val HIDE_TOOLBAR_DELAY_TIME: Long = 300
    }
}
