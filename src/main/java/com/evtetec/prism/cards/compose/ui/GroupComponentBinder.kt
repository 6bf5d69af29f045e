/*
 * Renders a group card as a vertical column with an optional header row, the inner list of child
 * cards built through the shelf factory, and an optional centered footer button. The header and
 * footer each read only the first inline action of their section. That action becomes interactive
 * only when it has a title and a parsed link other than Uri.EMPTY. A click wraps the title, the
 * link and the group's component data into a ComponentAction and passes it to the one handler
 * given to the binder. Sizes, paddings and colors come from the feed theme's progress style and
 * group color scheme, and the header's padding depends on the group's orientation.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.GroupCardSectionStyle
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.maxScreenWidth
import com.evtetec.prism.cards.compose.ui.lists.InnerList
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import com.evtetec.prism.compose.cards.CardColors2
import kotlinx.collections.immutable.ImmutableList

/**
 * The binder receives children that are already built and hands their layout to InnerList; besides
 * the factory and the handler it holds no state.
 */
class GroupComponentBinder(
    private val listFactory: ShelfFactory,
    private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.CompositeCardRenderer<Card2.CardVariant.Group2> {

    @Composable
    override fun Render(
        componentData: ComponentData<Card2.CardVariant.Group2>,
        children: ImmutableList<CardItem<Card2>>
    ) {
        // Children appear in the order header, inner list, footer, and a null header or footer is
        // skipped, so a group without either still shows its inner list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("groupCardParent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header (optional)
            componentData.detail.header?.let { header ->
                GroupCardSectionHeaderContent(
                    section = header,
                    componentData = componentData,
                    onAction = actionHandler
                )
            }

            // list of inner components
            InnerList(listFactory, children, componentData.detail.prismContentConfiguration)

            // footer (optional)
            componentData.detail.footer?.let { footer ->
                GroupCardSectionFooterContent(
                    groupSection2 = footer,
                    componentData = componentData,
                    onAction = actionHandler
                )
            }
        }
    }
}

@Composable
private fun GroupCardSectionFooterContent(
	groupSection2: GroupCardSection2,
	componentData: ComponentData<Card2.CardVariant.Group2>,
	onAction: (ComponentAction) -> Unit
) {
	// Any further inline actions are ignored; null actions, a null inline list or an empty list
	// all leave this null.
	val firstInlineAction = groupSection2.actions?.inline?.firstOrNull()
	val actionTitle = firstInlineAction?.title
	val actionLink = firstInlineAction?.action
	// A missing link falls back to an empty string before parsing, so the Uri is never null and
	// the check below only compares it against Uri.EMPTY.
	val actionUri = Uri.parse(actionLink ?: "")
	// Without both a title and a link the footer emits nothing, not even its top padding; unlike
	// the header, a blank but non-null title passes here.
	if (actionTitle == null || actionUri == Uri.EMPTY) {
		return
	}
	val style = CuentoComponentFeedThemeAccessor.style.progressStyle
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = style.footerButtonTopPadding),
		contentAlignment = Alignment.Center,
	) {
		// The minimum width and height keep a short title from shrinking the button below the
		// themed size.
		CuentoButton(
			modifier = Modifier
				.widthIn(min = style.footerButtonMinWidth)
				.heightIn(min = style.footerButtonMinHeight)
				.testTag("groupCardSectionFooterActionButton"),
			buttonType = ButtonContent.TextContent(actionTitle),
			onClick = { onAction(ComponentAction(ComponentAction.Action(actionTitle, actionUri), componentData)) })
	}
}

/**
 * Draws the header's link as the title text followed by a tinted icon, and the whole row is the
 * click target.
 */
@Composable
private fun GroupCardSectionHeaderAction(
	title: String?,
	linkString: String,
	action: ComponentData<Card2.CardVariant.Group2>,
	onAction: (ComponentAction) -> Unit
) {
	val linkUri = Uri.parse(linkString)
	// When this returns early the header shows only its title and the spacer.
	if (title.isNullOrBlank() || linkUri == Uri.EMPTY) {
		return
	}
	val style = CuentoComponentFeedThemeAccessor.style.progressStyle
	val colors = CuentoComponentFeedThemeAccessor.colorScheme.groupComponentColorScheme
	// IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height, which
	// the icon can follow when it has no fixed size.
	Row(
		modifier = Modifier
			.height(IntrinsicSize.Min)
			.clickable { onAction(ComponentAction(ComponentAction.Action(title, linkUri), action)) }
			.testTag("groupCardSectionHeaderAction"),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		cuentoStringText(text = title, style = style.headerAction, color = colors.headerAction)
		val iconStyle = style.headerActionIcon
		// A themed size fixes the icon box; an unspecified size lets the icon take the row's
		// height, which is set by the text.
		var iconModifier: Modifier = if (iconStyle.size != Dp.Unspecified) Modifier.size(iconStyle.size) else  Modifier.height(IntrinsicSize.Max)
		// Padding comes after the size, so it is taken from inside that box: with a 24dp size and
		// 4dp padding on each side, 16dp is left for the icon.
		iconModifier = iconModifier.padding(iconStyle.iconPadding)
		// The icon is decorative, since the title text beside it already carries the meaning.
		Icon(
			painter = painterResource(CardColors2.IconResId),
			contentDescription = null,
			modifier = iconModifier,
			tint = colors.headerAction
		)
	}
}

@Composable
private fun GroupCardSectionHeaderContent(
	section: GroupCardSection2,
	componentData: ComponentData<Card2.CardVariant.Group2>,
	onAction: (ComponentAction) -> Unit
) {
	// The title below is read from componentData.detail.header, which Render passes in as section,
	// so both name the same header.
	val firstInlineAction = section.actions?.inline?.firstOrNull()
	val style = CuentoComponentFeedThemeAccessor.style.progressStyle
	val colors = CuentoComponentFeedThemeAccessor.colorScheme.groupComponentColorScheme
	Row(
		modifier = Modifier
			.groupStylePadding(
				style = style,
				groupStyle = componentData.detail.prismContentConfiguration.groupStyle
			)
			.testTag("groupCardSectionHeaderRow"),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		GroupCardSectionHeaderMetadataContent(
			text = componentData.detail.header?.primaryText,
			style = style.title,
			color = colors.title,
			testTag = "groupCardSectionHeaderTitle"
		)
		// The weighted spacer takes all the free width, so the action sits at the row's end even
		// though the arrangement is Center.
		Spacer(modifier = Modifier.weight(1f))
		GroupCardSectionHeaderAction(
			title = firstInlineAction?.title,
			linkString = firstInlineAction?.action ?: "",
			action = componentData,
			onAction = onAction
		)
	}
}

/**
 * Horizontal groups get maxScreenWidth plus start and end padding; every other orientation fills
 * the width and only adds bottom padding.
 */
private fun Modifier.groupStylePadding(
	style: GroupCardSectionStyle,
	groupStyle: GroupStyle
): Modifier {
	return when (groupStyle.orientation) {
		// Horizontal groups span the maximum screen width with side padding
		GroupStyle.GroupOrientation.HORIZONTAL -> {
			maxScreenWidth().padding(
				start = style.headerHorizontalPadding,
				end = style.headerHorizontalPadding,
				bottom = style.titleBottomPadding
			)
		}

		else -> {
			fillMaxWidth().padding(bottom = style.titleBottomPadding)
		}
	}
}
