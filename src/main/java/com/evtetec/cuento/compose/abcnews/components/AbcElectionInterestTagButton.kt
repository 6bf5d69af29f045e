/*
 * Renders the follow or following tag button for an election interest card and decides what a tap
 * dispatches. The follow flag comes from the card's FollowStateKey personalization state. That
 * flag picks the label and icon, is wrapped in a selected or unselected TransitionState, and
 * drives the accessibility semantics. On tap, the card's follow action is dispatched when
 * notifications are allowed. Otherwise an information-dialog action built by buildAlertCard is
 * dispatched, pointing back to the URI from uriFactory.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.Edge
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.cuentoTransitionButton
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.extensions.withQueryParameters
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.practical.DimensionConstraint
import com.evtetec.prism.card.getInformationDialogUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.helper.UriProvider

@Composable
fun AbcElectionInterestTagButton(
    stringHelper: Stabilizer<StringHelper>,
    actionHandler: (ComponentAction) -> Unit,
    componentData: ComponentData<out Card2>,
    minAndMaxWidth: DimensionConstraint,
    notificationHelper: Stabilizer<NotificationPermissions>,
    uriFactory: UriProvider
) {
    // The follow state is read once per composition. Label, icon, button state, semantics and the
    // tap branch all derive from this one value, so they stay consistent with each other.
    val isFollowed = componentData.isFollowedCard()
    val (buttonText, icon) = if (isFollowed) {
        Pair(
            stringHelper.actual.getString(StringResources.followingLabel),
            ImageVector.vectorResource(id = AbcResources.followingIcon)
        )
    } else Pair(
        stringHelper.actual.getString(StringResources.followLabel),
        ImageVector.vectorResource(id = AbcResources.followIcon)
    )
    val buttonState = createTagButtonModel(
        followed = isFollowed,
        buttonText = buttonText,
        icon = icon,
        buttonTextStyle = AbcNewsThemeAccessor.style.tagButton.title.textStyle
    )
    // Width is clamped between the constraint's minimum and maximum, and height comes from the
    // theme's tag button style.
    val modifier = Modifier
        .widthIn(minAndMaxWidth.minimum, minAndMaxWidth.maximum)
        .height(AbcNewsThemeAccessor.style.tagButton.height)
        .semantics(mergeDescendants = false) {
            selected = isFollowed
            stateDescription = formatFollowLabel(stringHelper.actual, isFollowed, buttonText)
        }
        .testTag("ELECTION_INTEREST_TAG")

    cuentoTransitionButton(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        buttonState = buttonState,
        transitionColors = AbcNewsThemeAccessor.colorScheme.interestButtonV2,
        shape = AbcNewsThemeAccessor.style.tagButton.shape
    ) {
        // Without notification permission this tap dispatches only the alert dialog action, not
        // the follow action.
        if (notificationHelper.actual.areNotificationsAllowed()) {
            // followAction is given the current state, so for a followed card it receives true.
            actionHandler(componentData.followAction(isFollowed))
        } else {
            actionHandler(componentData.buildAlertCard(stringHelper.actual, uriFactory))
        }
    }
}

/**
 * Maps the follow flag to the selected or unselected transition state. Both states carry the same
 * icon-and-text content, with the icon at the end edge.
 */
private fun createTagButtonModel(
    followed: Boolean,
    buttonText: String,
    icon: ImageVector,
    buttonTextStyle: TextStyle
): TransitionState<ButtonContent> {
    val buttonContent = ButtonContent.IconTextContent(
        icon = icon,
        text = StyledText(buttonText, buttonTextStyle),
        iconAlign = Edge.END,
    )
    return if (followed) {
        TransitionState.SelectedState<ButtonContent>(buttonContent)
    } else {
        TransitionState.UnSelectedState<ButtonContent>(buttonContent)
    }
}

/**
 * Returns false when no follow state is stored or when the stored state is not a loaded Value.
 * When a Value is present, its followed flag is the result.
 */
fun ComponentData<out Card2>.isFollowedCard(): Boolean {
    val key = FollowStateKey
    return if (personalization.containsKey(key)) {
        // containsKey was checked first, so null here means the key exists but no state was found.
        // That case throws IllegalArgumentException instead of returning false.
        val stateValue = findPersonalizationState(key)
            ?: throw IllegalArgumentException("Required value was null.")
        if (stateValue is StateKey.StateValue.Value) {
            stateValue.data.followed
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * Builds a card action that opens an information dialog. Message, title, button text, dismiss text
 * and the action URI are passed as query parameters on the dialog URI.
 */
fun ComponentData<out Card2>.buildAlertCard(
    stringHelper: StringHelper,
    uriFactory: UriProvider
): ComponentAction {
    // The alert subject string is formatted into both the message and the title.
    val buttonTitle = stringHelper.getString(StringResources.alertSubject)
    return toCard(
        getInformationDialogUri()
            .withQueryParameters(
                mapOf(
                    "message" to stringHelper.getString(StringResources.alertMessage, buttonTitle),
                    "title" to stringHelper.getString(StringResources.alertTitle, buttonTitle),
                    "buttonText" to stringHelper.getString(StringResources.alertButtonText),
                    "dismissText" to stringHelper.getString(StringResources.alertDismissText),
                    "actionUri" to uriFactory.uri.toString()
                )
            )
    )
}
