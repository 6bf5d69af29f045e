/*
 * Binds card models onto Android views: images sized by aspect ratio, a progress bar, media, live,
 * availability and title badges, bullet-joined tag strings, and inline action buttons. Most
 * binders show their target view when there is something to display and hide it (gone) otherwise.
 * An inline action button is handled in two parts. The bind functions set its title, follow icon
 * and idle state. The observe functions turn button clicks into a stream of ComponentAction that
 * shows a spinner on each emission and restores the button five seconds after the latest click.
 * Both parts wrap their binding's views in an InlineActionView, so the same private helpers serve
 * the small and the large button.
 */
package com.evtetec.prism.cards.ui.helper

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.BadgeType
import com.evtetec.model.core.Image2
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.MetadataTag2
import com.evtetec.model.core.Progress2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.DeviceAspectRatio
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.prism.cards.ImageResources
import com.evtetec.prism.cards.PrismCardsIds
import com.evtetec.prism.cards.StringResources
import com.evtetec.prism.cards.databinding.LoadingButtonBinding
import com.evtetec.prism.cards.databinding.ProgressButtonBinding
import com.evtetec.prism.cards.databinding.TitleBinding
import com.evtetec.ui.widgets.unison.loadWithPlaceholder
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Percentages inside this range keep the bar visible. By default 0 and 100 fall outside it, so a
 * bar with no progress or a finished bar is not shown.
 */
private val defaultProgressRange = 1..99

fun TextView.setMaxLinesByChoice(choice: Boolean, firstValue: Int, secondValue: Int) {
    this.maxLines = if (choice) firstValue else secondValue
}

@DrawableRes
private fun getExclusiveBadgeIcon(isCentered: Boolean) = if (isCentered) ImageResources.familyBundleBadgeCentered else ImageResources.familyBundleBadge

@DrawableRes
private fun getAvailabilityBadgeIcon(isCentered: Boolean) = if (isCentered) ImageResources.subscriptionRequiringBadgeCentered else ImageResources.subscriptionRequiringBadge

/**
 * For a Ratio, sets a height-constrained ConstraintLayout ratio, so the height follows the width;
 * for example, width 16 and height 9 give "H,16:9". Fit leaves the layout params untouched. The
 * view's params must be ConstraintLayout.LayoutParams, or the cast throws.
 */
fun View.applyAspectRatio(aspectRatio: AspectRatio) {
    when (aspectRatio) {
        is AspectRatio.Ratio -> {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "H,${aspectRatio.width}:${aspectRatio.height}"
            // Assigning layoutParams back makes the view request a new layout, so the new ratio
            // takes effect.
            this.layoutParams = layoutParams
            return
        }
        is AspectRatio.Fit -> return
    }


}

/**
 * The ratio is applied before loading so the view is already sized for the image; fallbackImage is
 * the resource used when loading fails.
 */
fun ImageView.loadImageWithAspectRatio(
        url: String?,
        aspectRatio: AspectRatio,
        @DrawableRes fallbackImage: Int = ImageResources.placeholderImage
) {
    applyAspectRatio(aspectRatio)
    loadWithPlaceholder(
            url,
            errorResourceId = fallbackImage
    )
}

fun ImageView.loadThumbnail(thumbnail: Image2?, deviceAspectRatio: DeviceAspectRatio) {
    // A boolean resource chooses between the wide-screen ratio and the regular one. The chosen
    // ratio both picks the thumbnail URL and sizes the view, so the two always match. A null
    // thumbnail passes a null URL.
    val thumbNailAspectRatio = when (resources.getBoolean(PrismCardsIds.wideScreenThumbnailsId)) {
        true -> deviceAspectRatio.wideScreen
        else -> deviceAspectRatio.aspectRatio
    }
    loadImageWithAspectRatio(
            url = thumbnail?.getUrlFor(thumbNailAspectRatio),
            aspectRatio = thumbNailAspectRatio
    )
}

/**
 * Only a StateValue.Value shows progress; any other state, or null, hides the bar.
 */
fun LinearProgressIndicator.bindProgress(progressState: StateValue<Progress2>?,
                                         range : IntRange = defaultProgressRange,
                                         onMaxProgressReached : () -> Unit = {})
{
	if (progressState is StateValue.Value) {
		val fraction = progressState.data.fraction
		// The fraction becomes a truncated whole percent, so 0.456 gives 45. Fractions above 1.0
		// count as 0 and hide the bar, and negative ones fall outside the range. A fraction of
		// exactly 1.0 gives 100: the bar hides under the default range, yet onMaxProgressReached
		// still runs.
		val progress = if (fraction <= 1.0) (fraction * 100).toInt() else 0

		setVisibilityWithCallback(progress in range)

		// A max of 100 lets the percent be used directly as the progress value.
		max = 100
		this.progress = progress
		this.contentDescription = "$progress% Progress"

		if(progress >= 100) onMaxProgressReached.invoke()
	} else {
		makeGone()
	}
}

/**
 * Small variant: wraps the loading button's button and spinner. It differs from the large variant
 * only in which binding views it uses.
 */
fun LoadingButtonBinding.bindInlineActionSmall(inlineActionData: InlineAction?) {
    bindInlineAction(
            inlineActionData = inlineActionData,
            inlineActionView = InlineActionView(
                    root = this.root,
                    inlineButton = button,
                    inlineProgressIndicator = progressIndicator
            )
    )
}

fun ProgressButtonBinding.bindInlineActionLarge(inlineActionData: InlineAction?) {
    bindInlineAction(
            inlineActionData = inlineActionData,
            inlineActionView = InlineActionView(
                    root = this.root,
                    inlineButton = actionButton,
                    inlineProgressIndicator = progressIndicator
            )
    )
}

/**
 * Null data hides the whole action. Otherwise the title and follow icon are set and the idle state
 * is forced before the root is shown, so a view bound again with new data does not keep a spinner
 * from an earlier click.
 */
private fun bindInlineAction(
        inlineActionData: InlineAction?,
        inlineActionView: InlineActionView
) {
    if (inlineActionData == null) {
        inlineActionView.root.makeGone()
        return
    }

    inlineActionView.inlineButton.text = inlineActionData.title
    inlineActionView.inlineButton.applyFollowState(inlineActionData)
    inlineActionView.setLoading(isLoading = false)
    inlineActionView.root.makeVisible()
}

/**
 * Loading disables clicks and shows the spinner in the button's place; the idle state reverses
 * both.
 */
private fun InlineActionView.setLoading(isLoading: Boolean) {
    inlineButton.isClickable = !isLoading
    inlineButton.setVisibleOrInvisible(!isLoading)
    inlineProgressIndicator.setVisibleOrInvisible(isLoading)
}

/**
 * The badge is made visible first and then given an icon for its media type; NONE hides it again,
 * so the final visibility depends only on the type.
 */
fun bindMediaBadge(mediaBadge: MediaBadge, immersiveBadge: MaterialButton) {

    immersiveBadge.makeVisible()

    when (mediaBadge.type) {

        MediaBadge.MediaBadgeType.VIDEO -> immersiveBadge.setIconResource(ImageResources.videoIcon)

        MediaBadge.MediaBadgeType.IMAGE -> immersiveBadge.setIconResource(ImageResources.imageIcon)

        MediaBadge.MediaBadgeType.PHOTO -> immersiveBadge.setIconResource(ImageResources.photoIcon)

        MediaBadge.MediaBadgeType.PHOTO_GALLERY -> immersiveBadge.setIconResource(ImageResources.photoGalleryIcon)

        MediaBadge.MediaBadgeType.NONE -> immersiveBadge.makeGone()
    }
}

/**
 * Only LIVE shows the title row, with the live icon on the left of the text and the live label;
 * every other status hides it.
 */
fun TitleBinding.bindStateBadge(stateBadge: LiveStatus) {
    when (stateBadge) {

        LiveStatus.LIVE -> {
            titleText.setCompoundDrawablesWithIntrinsicBounds(ImageResources.liveIcon, 0, 0, 0)
            titleText.text = root.resources.getText(StringResources.liveLabel)
            root.makeVisible()
        }
        else -> {
            root.makeGone()
        }
    }
}

/**
 * Subscription-requiring and family-bundle badges each set their own icon, centered or not, and an
 * accessibility description before the view is shown. TITLE, LOCAL_RESOURCE and a null badge hide
 * the view; TITLE badges are shown by bindTitleBadge instead.
 */
fun bindAvailabilityBadge(availabilityBadge: AvailabilityBadge2?, subscriberExclusiveBadge: ImageView, isCentered: Boolean = false) {
    when (availabilityBadge?.badgeType) {

        BadgeType.SUBSCRIPTION_REQUIRING -> {
            subscriberExclusiveBadge.setImageResource(getAvailabilityBadgeIcon(isCentered))
            subscriberExclusiveBadge.contentDescription =
                    subscriberExclusiveBadge.resources.getText(StringResources.subscriptionRequiringDescription)
            subscriberExclusiveBadge.makeVisible()
        }

        BadgeType.FAMILY_BUNDLE -> {
            subscriberExclusiveBadge.setImageResource(getExclusiveBadgeIcon(isCentered))
            subscriberExclusiveBadge.contentDescription =
                    subscriberExclusiveBadge.resources.getText(StringResources.familyBundleDescription)
            subscriberExclusiveBadge.makeVisible()
        }
        BadgeType.TITLE, BadgeType.LOCAL_RESOURCE -> {
            subscriberExclusiveBadge.makeGone()
        }
        null -> subscriberExclusiveBadge.makeGone()
    }
}

/**
 * Only a TITLE badge passes its title to setTextAndVisibility; any other type, or a null badge,
 * hides the view.
 */
fun bindTitleBadge(availabilityBadge: AvailabilityBadge2?, titleBadge: MaterialTextView) {
    when (availabilityBadge?.badgeType) {
        BadgeType.TITLE -> titleBadge.setTextAndVisibility(availabilityBadge.title)
        else -> titleBadge.visibility = View.GONE
    }
}

/**
 * Maps the icon key to an icon and a selected state. The checked key selects the button, while the
 * add key and unknown keys leave it unselected. Unknown keys pass 0, which clears the icon.
 */
private fun MaterialButton.applyFollowState(data: InlineAction) {
    val (iconId, isSelected) = when (data.icon) {
        "follow-add" -> ImageResources.followAddIcon to false
        "follow-checked" -> ImageResources.followCheckedIcon to true
        else -> 0 to false
    }

    setIconResource(iconId)
    this.isSelected = isSelected
}

/**
 * Skips tags whose title is null, empty or blank, so an empty or all-blank list gives an empty
 * string.
 */
fun joinTagNames(delimiter: String, tags: List<MetadataTag2>) : String
{
    return tags.asSequence().filter{!it.title.isNullOrBlank()}.map { it.title }.joinToString(delimiter)
}

fun joinNonBlankTags(delimiter: String, tags: List<String>) : String
{
    // Blank strings are skipped, so ["HD", " ", "5.1"] joined with " • " gives "HD • 5.1" without
    // a doubled delimiter.
    return tags.asSequence().filter{it.isNotBlank()}.toList().joinToString(delimiter)
}

/**
 * Every card variant joins its tags with a bullet surrounded by spaces.
 */
fun Card2.CardVariant.EnhancedCard.delimitedMetaDataTags(): String {
    return joinTagNames(" \u2022 ", metadataTags)
}

fun Card2.CardVariant.RegularCard.delimitedMetaDataTags(): String {
    return joinTagNames(" \u2022 ", metadataTags)
}

fun Card2.CardVariant.CondensedCard.delimitedDetailTags(): String {
    return joinNonBlankTags(" \u2022 ", detailTags)
}

fun Card2.CardVariant.EnhancedCard.delimitedDetailTags(): String {
    return joinNonBlankTags(" \u2022 ", detailTags)
}

fun Card2.CardVariant.RegularCard.delimitedDetailTags(): String {
    return joinNonBlankTags(" \u2022 ", detailTags)
}

/**
 * By default, view updates run on the Android main thread and the five-second reset timer runs on
 * the computation scheduler.
 */
fun LoadingButtonBinding.observeInlineActionSmall(
        inlineActionData: InlineAction?,
        cardData: ComponentData<*>,
        mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
        timerScheduler: Scheduler = Schedulers.computation()
): Observable<ComponentAction> = createInlineActionStream(
        inlineActionData,
        cardData,
        InlineActionView(root, button, progressIndicator),
        mainThreadScheduler,
        timerScheduler
)


fun ProgressButtonBinding.observeInlineActionLarge(
        inlineActionData: InlineAction?,
        cardData: ComponentData<*>,
        mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
        timerScheduler: Scheduler = Schedulers.computation()
): Observable<ComponentAction> = createInlineActionStream(
        inlineActionData,
        cardData,
        InlineActionView(root, actionButton, progressIndicator),
        mainThreadScheduler,
        timerScheduler
)

/**
 * Null data gives an empty stream, so clicks are never observed. Each click builds a fresh timed
 * stream, and switchMap disposes the previous one along with its pending reset. A second click
 * within five seconds therefore restarts the countdown.
 */
private fun createInlineActionStream(
        inlineActionData: InlineAction?,
        cardData: ComponentData<*>,
        inlineActionView: InlineActionView,
        mainThreadScheduler: Scheduler,
        timerScheduler: Scheduler
): Observable<ComponentAction> {
    if (inlineActionData == null) return Observable.empty()

    // RxBinding's clicks() must be subscribed on the main thread. Emissions are moved back to the
    // main thread before doOnNext touches the views.
    return inlineActionView.inlineButton.clicks()
            .switchMap { createTimedLoadingObservable(inlineActionData, cardData, timerScheduler, mainThreadScheduler, inlineActionView) }
            .observeOn(mainThreadScheduler)
            .doOnNext { onInlineActionClick(inlineActionView, it) }
}

// Emits the action right away and clears the loading state five seconds later.
private fun createTimedLoadingObservable(
        inlineActionData: InlineAction,
        cardData: ComponentData<*>,
        timerScheduler: Scheduler,
        mainThreadScheduler: Scheduler,
        inlineActionView: InlineActionView
): Observable<ComponentAction> {
    // The action string is parsed into a Uri and paired with the card's data.
    val action = ComponentAction.Action(inlineActionData.title, Uri.parse(inlineActionData.action))
    // The timer emits no items and only completes, so downstream receives exactly one action per
    // click, while the reset runs on the main thread.
    return Observable.just(ComponentAction(action, cardData))
            .mergeWith(
                    Completable.timer(5, TimeUnit.SECONDS, timerScheduler)
                            .observeOn(mainThreadScheduler)
                            .doOnComplete { inlineActionView.resetLoadingState() }
            )
}

/**
 * Runs when the timer completes; it never runs if switchMap disposed the timer for a newer click.
 */
private fun InlineActionView.resetLoadingState() = setLoading(isLoading = false)


/**
 * Runs for every action that reaches the main thread, replacing the button with the spinner.
 */
private fun onInlineActionClick(inlineActionView: InlineActionView, action: ComponentAction) =
        inlineActionView.setLoading(isLoading = true)
