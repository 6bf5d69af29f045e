/*
 * Renders a follow toggle button for a content tag and works out which state it shows.
 * AbcInterestTagButton asks buildFollowButtonState for a transition state and a followed flag.
 * That function reads the component's FollowStateKey personalization and, through
 * followStateResult, returns a selected state only when the value is present and marked followed.
 * The same flag drives the button's accessibility semantics, through formatFollowLabel. It also
 * drives the click, where followAction turns it into an unfollow or follow URI.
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
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.cuentoTransitionButton
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.interest.FollowLabels
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.ModelReference
import com.evtetec.practical.DimensionConstraint
import com.evtetec.prism.card.getFollowUri
import com.evtetec.prism.card.getUnfollowUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.FollowState
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.StateKey
import java.util.Locale

@Composable
fun AbcInterestTagButton(
    stringHelper: Stabilizer<StringHelper>,
    actionHandler: (ComponentAction) -> Unit,
    componentData: ComponentData<out Card2>,
    content: ModelReference.InstanceReference<ContentTag>,
    minAndMaxWidth: DimensionConstraint
) {
    // The follow icon is drawn in the unselected state, and the followed icon is passed on as the
    // selected-state icon.
    val followIcon = ImageVector.vectorResource(AbcResources.followIcon)
    val followIconSmall = ImageVector.vectorResource(AbcResources.followedIcon)

    val interestTagText = content.value.title
    // The returned flag is true only when the follow state is present and followed, and both the
    // semantics and the click handler below read it.
    val (buttonStateToShow, followed) =
        componentData.buildFollowButtonState(
            interestTagText,
            followIcon,
            followIconSmall,
            AbcNewsThemeAccessor.style.tagButton.title.textStyle
        )
    val modifier =
        Modifier
            .widthIn(
                min = minAndMaxWidth.minimum,
                max = minAndMaxWidth.maximum
            )
            .height(AbcNewsThemeAccessor.style.tagButton.height)
            .semantics {
                // Marking the node selected when followed lets accessibility services report the
                // toggle state, with the tag title filled into the state description text.
                this.selected = followed
                this.stateDescription =
                    formatFollowLabel(
                        stringHelper.actual,
                        followed,
                        interestTagText
                    )
            }
            .testTag("interestActionButton")

    cuentoTransitionButton(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        buttonState = buttonStateToShow,
        shape = AbcNewsThemeAccessor.style.tagButton.shape
    ) {
        // The captured flag decides the action: a followed tag sends an unfollow action, and an
        // unfollowed tag sends a follow action.
        actionHandler(componentData.followAction(followed))
    }
}

/**
 * Both labels are looked up on every call, and following picks the follow text over the unfollow
 * text. The result is formatted with the default locale and args, so args must cover the chosen
 * string's placeholders or String.format throws.
 */
fun formatFollowLabel(stringHelper: StringHelper, following: Boolean, vararg args: String): String {
    val followLabels = FollowLabels(
        followText = stringHelper.getString(StringResources.followLabel),
        unfollowText = stringHelper.getString(StringResources.unfollowLabel)
    )

    return if (following) {
        String.format(Locale.getDefault(), followLabels.followText, *args)
    } else {
        String.format(Locale.getDefault(), followLabels.unfollowText, *args)
    }
}

/**
 * Only a StateValue.Value whose data.followed is true gives a selected state paired with true. Any
 * other variant, or followed false, returns the unchanged default state with false. The selected
 * state keeps the same text and only swaps the icon.
 */
private fun StateKey.StateValue<FollowState>.followStateResult(
    defaultState: TransitionState.UnSelectedState<ButtonContent>,
    selectedIcon: ImageVector,
    buttonText: StyledText
): Pair<TransitionState<ButtonContent>, Boolean> = if (this is StateKey.StateValue.Value && data.followed) {
    TransitionState.SelectedState<ButtonContent>(ButtonContent.IconTextContent(icon = selectedIcon, text = buttonText)) to true
} else {
    defaultState to false
}

/**
 * For example, followAction(true) wraps getUnfollowUri() and followAction(false) wraps
 * getFollowUri(), each paired with this component data.
 */
fun ComponentData<out Card2>.followAction(following: Boolean): ComponentAction {
    val actionUri = if (following) {
        getUnfollowUri()
    } else {
        getFollowUri()
    }
    return ComponentAction(actionUri, this)
}

fun ComponentData<out Card2>.buildFollowButtonState(
    buttonText: String,
    defaultIcon: ImageVector,
    selectedIcon: ImageVector,
    buttonTextStyle: TextStyle
): Pair<TransitionState<ButtonContent>, Boolean> {
    // One StyledText is shared by the unselected and selected states, so toggling changes the icon
    // and selection but not the label.
    val followUnfollowText = StyledText(buttonText, buttonTextStyle)

    val defaultState = TransitionState.UnSelectedState<ButtonContent>(
        ButtonContent.IconTextContent(
            icon = defaultIcon,
            text = followUnfollowText
        )
    )

    // The follow state is only read when the component carries one.
    return if (personalization.containsKey(FollowStateKey)) {
        // The key was just checked, so requireNotNull throws IllegalArgumentException only if
        // findPersonalizationState still returns null for it.
        requireNotNull(findPersonalizationState(FollowStateKey)).followStateResult(
            defaultState,
            selectedIcon,
            followUnfollowText
        )
    } else {
        // A component with no follow personalization always shows as unfollowed.
        defaultState to false
    }
}
