/*
 * Renders a follow-style action button that moves between unselected, selected and in-progress
 * looks. The composable builds its starting look from the action's icon name and keeps the current
 * look in remembered state. On click it switches to the in-progress look, calls the supplied
 * handler and starts a timer that restores the starting look. The private helper maps an action
 * and a progress flag to one of the three transition states.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.cuentoTransitionButton
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.cards.ImageResources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Composable
fun InlineActionButton(
    inlineAction: InlineAction?,
    modifier: Modifier = Modifier,
    style: TransitionButtonColors = CuentoApplicationThemeAccessor.colorScheme.transitionButton,
    onClick: () -> Unit,
) {
    // A null action renders nothing, so no state is remembered for it.
    if (inlineAction != null) {
        val selectState = ImageVector.vectorResource(ImageResources.followCheckedIcon)
        val unselectState = ImageVector.vectorResource(ImageResources.followAddIcon)
        val startingState =
            createActionState(
                inlineActionData = inlineAction,
                unselectedIcon = unselectState,
                selectedIcon = selectState,
                inProgress = false,
            )
        // The state is keyed on the starting content, so a new title or icon from the action
        // rebuilds it and discards any in-progress look still showing.
        var transitionState by
        remember(startingState.data) { mutableStateOf<TransitionState<ButtonContent>>(startingState) }
        cuentoTransitionButton(
            modifier = modifier
                .widthIn(max = 215.dp)
                .heightIn(max = 32.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            buttonState = transitionState,
            transitionColors = style,
        ) {
            // The in-progress look is set before the handler runs, so the change shows as soon as
            // the click is handled.
            transitionState =
                createActionState(
                    inlineActionData = inlineAction,
                    unselectedIcon = unselectState,
                    selectedIcon = selectState,
                    inProgress = true,
                )
            onClick.invoke()
            // Fall back to the starting state after five seconds.
            Completable
                .timer(5L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete { transitionState = startingState }
                .subscribe()
        }
    }
}

/**
 * With inProgress false, icon "follow-add" gives the unselected look and "follow-checked" gives
 * the selected look with the checked icon. Any other icon, or inProgress true, gives the
 * in-progress look, which reuses the unselected icon.
 */
private fun createActionState(
    inlineActionData: InlineAction,
    unselectedIcon: ImageVector,
    selectedIcon: ImageVector,
    inProgress: Boolean,
): TransitionState<ButtonContent> {
    // A missing title becomes empty text. For example, a null title with icon "follow-checked" and
    // inProgress false yields a selected state with empty text.
    val title = inlineActionData.title ?: ""
    return when {
        !inProgress &&
            inlineActionData.icon == "follow-add" -> TransitionState.UnSelectedState(
            data =
                ButtonContent.IconTextContent(
                    icon = unselectedIcon,
                    text = title,
                ),
        )
        !inProgress &&
            inlineActionData.icon == "follow-checked" -> TransitionState.SelectedState(
            data =
                ButtonContent.IconTextContent(
                    icon = selectedIcon,
                    text = title,
                ),
        )
        else ->
            TransitionState.InProgressState(
                data =
                    ButtonContent.IconTextContent(
                        icon = unselectedIcon,
                        text = title,
                    ),
            )
    }
}
