/*
 * Builds the default collapsing app bar actions as Compose lambdas. The bookmark, share, back and
 * more builders each return a composable that draws a circular IconButton tinted from the appBar
 * action icon colors of LayoutThemeAccessor. Those colors are read when the lambda composes, not
 * when the builder is called. Play and download return null. Share data comes from the injected
 * LayoutShareSource, and the two constructor values are returned unchanged by isCollapsible and
 * getColumnCount.
 */
package com.evtetec.cuento.entity.layout.view

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.indeterminateCuentoCircularProgressIndicator
import com.evtetec.cuento.entity.EntityDrawables
import com.evtetec.cuento.entity.StringIds
import com.evtetec.cuento.entity.layout.data.LayoutShareSource
import com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.share.ShareData

/**
 * Default behavior for collapsing app bar actions.
 */
class DefaultComposeCollapsingAppBarHelper (
    private val canNavigateBack: Boolean = false,
    context: Context,
    private val appBarHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        56f,
        context.resources.displayMetrics
    )
        .toInt(),
    private val shareMenuItemProvider: LayoutShareSource,
) : EntityHeaderActions {
    /**
     * The returned lambda captures this bookmarkState, so showing a newer state needs a new call
     * to this method.
     */
    override fun bookmarkButton(
        bookmarkState: StateValue<BookmarkState>,
        onClick: () -> Unit,
    ): @Composable () -> Unit {
        return {
            val pState = bookmarkState.getPersonalizationValue()
            // Counts as bookmarked only when a personalization value exists and its bookmarked
            // field equals true; a null value or a field that is not true shows the empty icon
            // with the add description.
            val bookmarked = pState != null && true == pState.bookmarked
            val colors = LayoutThemeAccessor.colorScheme.appBar.actionIcon
            IconButton(
                onClick = onClick,
                modifier = Modifier.background(colors.background, shape = CircleShape),
                enabled = bookmarkState !is StateValue.Updating,
                content = {
                    if (bookmarkState is StateValue.Updating) {
                        // While the state is Updating the button is disabled and shows a 20.dp,
                        // 2.5.dp progress indicator instead of the icon, so taps do nothing until
                        // the update finishes.
                        indeterminateCuentoCircularProgressIndicator(
                            20.dp,
                            2.5.dp,
                            LayoutThemeAccessor.colorScheme.appBar.circularProgressIndicator.color,
                            LayoutThemeAccessor.colorScheme.appBar.circularProgressIndicator.track,
                        )
                    } else {
                        // The drawable and the description switch together: bookmarked gives the
                        // filled drawable with the remove text, and otherwise the border drawable
                        // with the add text.
                        Icon(
                            imageVector = ImageVector.vectorResource(
                                if (bookmarked) EntityDrawables.bookmarkFilled
                                else EntityDrawables.bookmarkBorder
                            ),
                            contentDescription =
                                stringResource(
                                    if (bookmarked) StringIds.removeBookmarkDescription
                                    else StringIds.addBookmarkDescription
                                ),
                            tint = colors.foreground
                        )
                    }
                },
            )
        }
    }

    /**
     * No enabled flag is passed, so the button is always clickable; the actual sharing is left to
     * the caller's onClick.
     */
    override fun shareButton(onClick: () -> Unit): @Composable () -> Unit {
        return {
            val buttonColors = LayoutThemeAccessor.colorScheme.appBar.actionIcon
            IconButton(
                onClick = onClick,
                modifier = Modifier.background(
                    buttonColors.background,
                    shape = CircleShape
                ),
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(EntityDrawables.share),
                        contentDescription = stringResource(StringIds.shareDescription),
                        tint = buttonColors.foreground
                    )
                },
            )
        }
    }

    /**
     * Uses the same circular styling as the share button, with the back arrow drawable.
     */
    override fun backButton(onClick: () -> Unit): @Composable () -> Unit {
        return {
            val buttonColors = LayoutThemeAccessor.colorScheme.appBar.actionIcon
            IconButton(
                onClick = onClick,
                modifier = Modifier.background(
                    buttonColors.background,
                    shape = CircleShape
                ),
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(EntityDrawables.backArrow),
                        contentDescription = "Localized description back",
                        tint = buttonColors.foreground
                    )
                },
            )
        }
    }

    /**
     * The overflow action uses the settings drawable and description.
     */
    override fun moreButton(onClick: () -> Unit): @Composable () -> Unit {
        return {
            val buttonColors = LayoutThemeAccessor.colorScheme.appBar.actionIcon
            IconButton(
                onClick = onClick,
                modifier = Modifier.background(
                    buttonColors.background,
                    shape = CircleShape
                ),
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(EntityDrawables.settings),
                        contentDescription = stringResource(StringIds.settingsDescription),
                        tint = buttonColors.foreground
                    )
                },
            )
        }
    }

    /**
     * A null header gives null without calling the share source; otherwise the method returns
     * whatever toShare produces for it.
     */
    override fun createShareAction(header: ComponentData<*>?): ShareData? {
        return header?.let { shareMenuItemProvider.toShare(it) }
    }

    /**
     * The default app bar has no play or download action.
     */
    override fun playButton(onClick: () -> Unit): (@Composable () -> Unit)? = null

    /**
     * As with playButton, null means this bar offers no download action.
     */
    override fun downloadButton(onClick: () -> Unit): (@Composable () -> Unit)? = null

    override fun isCollapsible(): Boolean {
        // Collapsing follows the constructor flag, which defaults to false, so a helper built
        // without that flag reports a bar that does not collapse.
        return canNavigateBack
    }

    override fun getColumnCount(): Int {
        // Returns the stored height in pixels; by default that is 56dp times the display density,
        // truncated, e.g. 56 × 2.625 = 147.0 gives 147.
        return appBarHeight
    }
}
